/*
 * A plain holder with public fields and no logic; the parsing code fills it field by field after
 * calling the constructor with any int.
 */
package app.soap.model;

/**
 * One day of absence as AbsenceList3 reads it from an absencesType element.
 */
public class Absence2 {

    public String date;
    public String absenceText;
    public int priority;
    public String absenceId;

    /**
     * Creates an empty instance; the argument is ignored.
     */
    public Absence2(int unused) {
    }
}
