/*
 * A serializable holder for an absence request: start time, end time, cause and comment. The
 * no-argument constructor sets the range to the whole of tomorrow in the default time zone, from
 * 00:00 to 23:59, and leaves the cause and comment null. The setters change each field on its own,
 * and nothing checks that from comes before to.
 */
package com.norvirel.crewMobile.absence.model;

import com.norvirel.crewMobile.dataModel.AbsenceCause;

import java.io.Serializable;

import org.joda.time.DateTime;

public class AbsenceActivityModel implements Serializable {
    /**
     * A key string taken from this class's fully qualified name.
     */
    public static final String KEY = AbsenceActivityModel.class.getName();
    private DateTime from;
    private DateTime to;
    private AbsenceCause reason;
    private String comment;

    public AbsenceActivityModel() {
        // Rebuilds tomorrow's date without the current time of day. For example, 15:30 on the 10th
        // gives the 11th from 00:00 to 23:59.
        DateTime tomorrow = DateTime.now().plusDays(1);
        from = new DateTime(tomorrow.getYear(), tomorrow.getMonthOfYear(), tomorrow.getDayOfMonth(), 0, 0);
        to = new DateTime(tomorrow.getYear(), tomorrow.getMonthOfYear(), tomorrow.getDayOfMonth(), 23, 59);
    }

    public AbsenceActivityModel(DateTime from, DateTime to, AbsenceCause reason, String comment) {
        this.from = from;
        this.to = to;
        this.reason = reason;
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public DateTime getFrom() {
        return from;
    }

    public AbsenceCause getReason() {
        return reason;
    }

    public DateTime getTo() {
        return to;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFrom(DateTime from) {
        this.from = from;
    }

    public void setReason(AbsenceCause reason) {
        this.reason = reason;
    }

    public void setTo(DateTime to) {
        this.to = to;
    }
}
