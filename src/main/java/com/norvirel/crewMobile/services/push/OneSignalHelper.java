/*
 * Static helpers that set OneSignal tags and keep the device token in one static cache shared by
 * every caller. fetchDeviceTokenAndCall uses the cache when it holds a non-empty token and
 * otherwise reads the SDK's device state.
 */
package com.norvirel.crewMobile.services.push;

import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import rx.functions.Action1;
import timber.log.Timber;

/**
 * This class provides static methods for sending and removing OneSignal tags, and
 * retrieving the current device token.
 */
public class OneSignalHelper {
    private static final String USER_TAG = "userLogin";
    private static final String DEVICE_TOKEN_TAG = "deviceToken";
    /**
     * Set by sendDeviceTokenTag and by fetchDeviceTokenAndCall; the "" written by
     * clearDeviceTokenTag counts as no token.
     */
    private static String deviceToken;

    public static void clearDeviceTokenTag() {
        sendDeviceTokenTag("");
    }

    public static void clearUserLoginTag() {
        sendUserLoginTag("");
    }

    public static void fetchDeviceTokenAndCall(final Action1 callback) {
        // The callback runs at once on the calling thread; an empty cached token counts as
        // missing.
        if (deviceToken != null && !deviceToken.isEmpty()) {
            callback.call(deviceToken);
            return;
        }

        OSDeviceState deviceState = OneSignal.getDeviceState();
        // A null device state or a null user id leaves the cache null, and the callback is skipped
        // with only a warning.
        deviceToken = deviceState != null ? deviceState.getUserId() : null;
        if (deviceToken != null){
            callback.call(deviceToken);
        }
        else {
            Timber.w("DeviceToken not found");
        }
    }

    public static void sendDeviceTokenTag(String deviceToken) {
        OneSignal.sendTag(DEVICE_TOKEN_TAG, deviceToken);
        // The cache is updated after the tag is sent, so later fetches reuse this value.
        OneSignalHelper.deviceToken = deviceToken;
    }

    public static void sendUserLoginTag(String userLogin) {
        OneSignal.sendTag(USER_TAG, userLogin);
    }
}
