// Stand-in for com.onesignal.OSNotification of the OneSignal 4.x SDK (not served here): only the
// additional data the app reads.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {

    private final JSONObject additionalData;

    OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
