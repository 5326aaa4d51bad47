/*
 * Models a span between two Joda DateTime values. It answers ordering, containment and overlap
 * questions and formats its ends for display. Every check uses strict isAfter/isBefore, so
 * endpoints never count as inside. Fields are not validated; a reversed interval is reported only
 * by isCorrect.
 */
package com.norvirel.crewMobile.dataModel;

import android.content.Context;

import com.norvirel.crewMobile.utilities.TimeParser;
import com.norvirel.crewMobile.utilities.TimePrinter;

import org.joda.time.DateTime;

/**
 * This class represents a time interval of represented by dates or times
 */
public class TimeInterval {
    private DateTime from;
    private DateTime to;


    public TimeInterval(DateTime from, DateTime to) {
        this.from = from;
        this.to = to;
    }

    public TimeInterval(int minutesFrom, int minutesTo) {
        this.from = TimeParser.createTime(minutesFrom);
        this.to = TimeParser.createTime(minutesTo);
    }

    private static String timeToStringLong(Context context, DateTime dateTime) {
        // When TimeParser.isAfterYesterday holds, the local date is appended in parentheses after
        // the time; otherwise only the time is printed.
        if (TimeParser.isAfterYesterday(dateTime)) {
            String date = TimePrinter.printLocalDate(context, dateTime);
            return TimePrinter.printTime(dateTime) + " (" + date + ")";
        }
        return TimePrinter.printTime(dateTime);
    }

    public DateTime getFrom() {
        return from;
    }

    public DateTime getTo() {
        return to;
    }

    public boolean isCorrect() {
        return to.isAfter(from);
    }

    public boolean isCorrectTime(DateTime time) {
        return time.isAfter(from) && time.isBefore(to);
    }

    public boolean isCorrectTime() {
        return isCorrectTime(DateTime.now());
    }

    public boolean isOverlapping(TimeInterval timeInterval) {
        // Touching intervals do not overlap. For 8:00-10:00 against 10:00-12:00, 8:00 is before
        // 12:00 but 10:00 is not after 10:00, so this returns false.
        return (from.isBefore(timeInterval.getTo()) && to.isAfter(timeInterval.getFrom()));
    }

    public boolean isOverlapping(DateTime time) {
        return time.isAfter(from) && time.isBefore(to);
    }

    public String timeFromStringLong(Context context) {
        return timeToStringLong(context, from);
    }

    /**
     * Formats only the end time, with no date, unlike timeFromStringLong, which formats the start
     * through the Context overload.
     */
    public String timeToStringLong() {
        return TimePrinter.displayMidnightAs24(TimePrinter.printTime(to));
    }

    public String toString() {
        return "TimeInterval from " + from + " to " + to;
    }
}
