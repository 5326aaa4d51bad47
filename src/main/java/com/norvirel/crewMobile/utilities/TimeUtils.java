/*
 * Today's local midnight, by the device clock and default zone.
 */
package com.norvirel.crewMobile.utilities;

import org.joda.time.DateTime;

public class TimeUtils {
    public static DateTime startOfDay() {
        return DateTime.now().withTimeAtStartOfDay();
    }
}
