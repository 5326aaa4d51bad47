/*
 * Holds one absence entry for a date: an id, a Joda DateTime, an integer priority and display
 * text. All four are set in the constructor and only read afterwards; priority is final.
 */
package com.norvirel.crewMobile.dataModel;

import org.joda.time.DateTime;

public class AbsencesType {

    private String id;
    private DateTime date;
    private final int priority;
    private String absenceText;

    public AbsencesType(String id, DateTime date, int priority, String absenceText) {
        this.id = id;
        this.date = date;
        this.priority = priority;
        this.absenceText = absenceText;
    }

    public String getAbsenceText() {
        return absenceText;
    }

    public DateTime getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }
}
