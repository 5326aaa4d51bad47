/*
 * Holds one absence record: a name and from and to dates kept as unparsed strings, set once in the
 * constructor and exposed only through getters.
 */
package com.norvirel.crewMobile.dataModel;

public class Absence {

    private String fromDate;
    private String toDate;
    private String absenceName;

    public Absence(String fromDate, String toDate, String absenceName) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.absenceName = absenceName;
    }

    public String getAbsenceName() {
        return absenceName;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }
}
