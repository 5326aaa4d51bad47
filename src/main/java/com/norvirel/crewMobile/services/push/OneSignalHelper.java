package com.norvirel.crewMobile.services.push;

import android.content.Context;

import com.onesignal.OSSubscriptionState;
import com.onesignal.r3_2;
import com.onesignal.r4_2;
import com.onesignal.t0_2;
import com.onesignal.v3_2;
import com.onesignal.x1_2;
import com.onesignal.y2_2;

/**
 * This class provides static methods for sending and removing OneSignal tags, and
 * retrieving the current device token.
 */
public class OneSignalHelper {
    /**
     * Tag keys; USER_TAG matches the userLogin key that incoming push payloads are checked
     * against.
     */
    private static final String USER_TAG = "userLogin";
    private static final String DEVICE_TOKEN_TAG = "deviceToken";
    /**
     * Cached token shared by all callers; sendDeviceTokenTag overwrites it, so clearing sets it to
     * an empty string.
     */
    private static String deviceToken;

    public static void clearDeviceTokenTag() {
        // Sending an empty value clears the tag and also empties the cached token.
        sendDeviceTokenTag("");
    }

    public static void clearUserLoginTag() {
        sendUserLoginTag("");
    }

    /**
     * Calls back synchronously, and only when a token is found; otherwise only a warning is logged
     * and the callback never runs.
     */
    public static void fetchDeviceTokenAndCall(final o7.b_2 callback) {
        // An empty cached token counts as absent, so after clearing the token is looked up again.
        if (deviceToken != null && !deviceToken.isEmpty()) {
            callback.call(deviceToken);
            return;
        }

        Context context = r4_2.b;

        final t0_2 deviceState;
        // Without an initialised context no device state exists and the lookup ends with no token.
        if (context == null) {
            r4_2.q.getClass();
            y2_2.b("OneSignal.initWithContext has not been called. Could not get OSDeviceState");
            deviceState = null;

        }else {
            //Get device state
            OSSubscriptionState subscriptionState =r4_2.l(context);
            r3_2 notificationJobsState = r4_2.j(r4_2.b);
            x1_2 changeTagsJobsState = r4_2.i(r4_2.b);
            v3_2 externalUserIdJobsState =r4_2.k(r4_2.b);
            deviceState = new t0_2(subscriptionState, notificationJobsState, changeTagsJobsState, externalUserIdJobsState);
        }
        // A null result is cached too, so the next call retries the lookup.
        deviceToken = deviceState != null ? (String) deviceState.a : null;
        if (deviceToken != null){
            callback.call(deviceToken);
        }
        else {
            c8.a_2.a.w("DeviceToken not found");
        }
    }

    public static void sendDeviceTokenTag(String deviceToken) {
        r4_2.L(DEVICE_TOKEN_TAG, deviceToken);
        OneSignalHelper.deviceToken = deviceToken;
    }

    public static void sendUserLoginTag(String userLogin) {
        r4_2.L(USER_TAG, userLogin);
    }
}
