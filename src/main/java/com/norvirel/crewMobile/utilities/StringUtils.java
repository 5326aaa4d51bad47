/*
 * Small null-tolerant string checks, plus resource lookup through the application context.
 */
package com.norvirel.crewMobile.utilities;

import com.norvirel.crewMobile.CrewMobileApplication;

public class StringUtils {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Digits only, so the value can be parsed as an int (vehicle numbers).
     */
    public static boolean isNumericAndNotEmpty(String value) {
        // matches requires the whole string to be digits: "12" passes, while " 12", "-3" and "1.5"
        // fail.
        return !isNullOrEmpty(value) && value.matches("[0-9]+");
    }

    public static String getStringOrEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * For code without a context of its own, such as enum labels.
     */
    public static String getStringFromResources(int resId) {
        // Works only after the application has set up its context.
        return CrewMobileApplication.getContext().getString(resId);
    }
}
