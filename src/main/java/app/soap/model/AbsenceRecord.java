/*
 * A bare data holder with public fields and no behaviour; its parser fills it after calling the
 * constructor with any int.
 */
package app.soap.model;

/**
 * A requested absence as AbsenceList2 reads it from an absence element; dates stay as received.
 */
public class AbsenceRecord {

    public String fromDate;
    public String toDate;
    public String absenceName;

    /**
     * Creates an empty instance; the argument is ignored.
     */
    public AbsenceRecord(int unused) {
    }
}
