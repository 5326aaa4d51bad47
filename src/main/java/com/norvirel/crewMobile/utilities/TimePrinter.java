/*
 * Formats Joda times and dates for display: times always as 24-hour HH:mm, and dates in the
 * pattern of the user's LanguageSet, read fresh on every call so a new language applies at once.
 */
package com.norvirel.crewMobile.utilities;

import android.content.Context;

import com.norvirel.crewMobile.CrewMobileApplication;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Times as HH:mm; dates in the pattern of the language chosen at login (LanguageSet).
 */
public class TimePrinter {
    private static final String TIME_PATTERN = "HH:mm";

    public static String printTime(DateTime dateTime) {
        // This is a 24-hour pattern, so 15:05 prints as "15:05", not "3:05".
        return DateTimeFormat.forPattern(TIME_PATTERN).print(dateTime);
    }

    public static String printLocalDate(Context context, DateTime dateTime) {
        return DateTimeFormat.forPattern(datePattern()).print(dateTime);
    }

    public static String printLocalDateAndTime(Context context, DateTime dateTime) {
        return printLocalDate(context, dateTime) + " " + printTime(dateTime);
    }

    /**
     * For dates the backend sends as text (yyyy-MM-dd).
     */
    public static String printLocalStringDate(Context context, String date) {
        // Joda throws IllegalArgumentException when the text is not yyyy-MM-dd; the date becomes
        // midnight in the default zone.
        return printLocalDate(context, DateTime.parse(date, TimeParser.YMD_FORMATTER));
    }

    /**
     * An end time at midnight belongs to the day that ends, so it reads 24:00.
     */
    public static String displayMidnightAs24(String time) {
        // Only the exact text "00:00" changes; "0:00" is returned as it is.
        return "00:00".equals(time) ? "24:00" : time;
    }

    private static String datePattern() {
        // Read from UserData on every call, not cached.
        return CrewMobileApplication.component().userData().getLanguage().getDateFormat();
    }
}
