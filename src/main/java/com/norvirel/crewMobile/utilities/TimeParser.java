/*
 * Converts between the backend's date text plus minute ints and Joda DateTimes in the device's
 * zone. createTime reads the minutes, getDateToBackendFormat and getTimeToBackendFormat write the
 * UTC pair, and the remaining methods classify a time against today's midnight or a day's length.
 */
package com.norvirel.crewMobile.utilities;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Dates and times as the backend sends and takes them. A date is text (yyyy-MM-dd, preferences
 * yyyyMMdd); a time is an int, minutes after midnight of the date that comes with it, where 1440
 * and more fall on the following day.
 */
public class TimeParser {
    public static final DateTimeFormatter YMD_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd");
    public static final DateTimeFormatter YMD_FORMATTER_NO_DASHES = DateTimeFormat.forPattern("yyyyMMdd");

    /**
     * Minutes after today's midnight, local time (the sign-in interval).
     */
    public static DateTime createTime(int minutes) {
        // The date is the current instant in the default zone, so the day is today's local day.
        return createTime(minutes, DateTime.now(), false);
    }

    /**
     * utc: the time and its date are UTC, as for shifts, shift details, overtime and incidents (the
     * app sends incident times the same way, see getTimeToBackendFormat); otherwise local, as for
     * preferences and the sign-off time. The result is in the local zone.
     */
    public static DateTime createTime(int minutes, DateTime date, boolean utc) {
        // Only the zone that the day's midnight is counted from changes; the result is always
        // converted back to the default zone.
        DateTimeZone zone = utc ? DateTimeZone.UTC : DateTimeZone.getDefault();
        // The day is read from date in its own zone. For example, minutes 1500 with utc false give
        // local midnight plus 25 hours, which is 01:00 the next day on a day without a clock
        // change. With utc true in a zone one hour ahead, 90 gives 01:30 UTC, shown as 02:30.
        return date.toLocalDate()
                .toDateTimeAtStartOfDay(zone)
                .plusMinutes(minutes)
                .withZone(DateTimeZone.getDefault());
    }

    /**
     * The UTC date that goes with getTimeToBackendFormat.
     */
    public static String getDateToBackendFormat(DateTime dateTime) {
        // Near midnight this can differ from the local day: 00:30 local in a zone two hours ahead
        // falls on the previous UTC date.
        return YMD_FORMATTER.print(dateTime.withZone(DateTimeZone.UTC));
    }

    /**
     * Minutes after UTC midnight; read back with createTime(minutes, date, true).
     */
    public static int getTimeToBackendFormat(DateTime dateTime) {
        // For example, 23:30 local two hours ahead of UTC is 21:30 UTC, which gives 1290.
        return dateTime.withZone(DateTimeZone.UTC).getMinuteOfDay();
    }

    /**
     * From today's midnight on, i.e. not in the past days.
     */
    public static boolean isAfterYesterday(DateTime dateTime) {
        // Exactly midnight today counts, and so does any later time.
        return !dateTime.isBefore(TimeUtils.startOfDay());
    }

    public static boolean isToday(DateTime dateTime) {
        // The date of dateTime is taken in its own zone, while today's date comes from the default
        // zone.
        return dateTime.toLocalDate().equals(LocalDate.now());
    }

    /**
     * Absences come in the shift list as entries spanning whole days (0 to 1440 minutes), unlike
     * any shift.
     */
    public static boolean isVacation(DateTime start, DateTime end) {
        // A whole-day entry from 0 to 1440 ends exactly one day after its start and counts. A
        // night shift from 22:00 to 06:00 ends 16 hours short of a day and does not.
        return !end.isBefore(start.plusDays(1));
    }
}
