// Stand-in for com.onesignal.OSDeviceState of the OneSignal 4.x SDK (not served here): only the user id
// the app reads.
package com.onesignal;

public class OSDeviceState {

    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
