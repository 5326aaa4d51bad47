/*
 * Builds a lookup from signing result codes to localized, user-facing messages taken from the
 * app's string resources. Each call creates a new HashMap, so a caller can change its copy without
 * affecting other callers.
 */
package com.norvirel.crewMobile.services.exception;

import android.content.res.Resources;

import com.norvirel.crewMobile.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Signing result codes other than 1, all of them failures, and the user-facing strings they map to.
 */
public class ExceptionHelpers {
    public static final int ALREADY_SIGNED_ERROR = -1;
    public static final int TOO_EARLY_ERROR = -2;
    public static final int TOO_LATE_ERROR = -3;
    public static final int OUT_OF_GEOFENCING_RADIUS = -4;
    public static final int CONNECTION_ERROR = -5;
    /**
     * A positive code, unlike the negative failure codes above it.
     */
    public static final int NO_CONNECTING_ERROR = 2;
    public static final int NO_SIGN_REGISTERED = 0;

    /**
     * Maps six of the seven codes. OUT_OF_GEOFENCING_RADIUS has no entry, so get(-4) on the result
     * returns null. The strings come from the Resources passed in, so they follow that object's
     * configuration.
     */
    public static Map<Integer, String> getSigningErrorCodeMap(Resources resources) {
        Map<Integer, String> codeMap = new HashMap<>();
        codeMap.put(TOO_LATE_ERROR, resources.getString(R.string.too_late));
        codeMap.put(TOO_EARLY_ERROR, resources.getString(R.string.too_early));
        codeMap.put(ALREADY_SIGNED_ERROR, resources.getString(R.string.already));
        codeMap.put(NO_SIGN_REGISTERED, resources.getString(R.string.no_sign_registered_));
        codeMap.put(NO_CONNECTING_ERROR, resources.getString(R.string.no_connecting_found));
        codeMap.put(CONNECTION_ERROR, resources.getString(R.string.connection_error));

        return codeMap;
    }
}
