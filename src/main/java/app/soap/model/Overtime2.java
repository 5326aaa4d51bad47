/*
 * A raw holder for one parsed overtime with public fields and no logic.
 */
package app.soap.model;

/**
 * A previously requested overtime as OvertimeList reads it from an overtime element; type, reason
 * and account arrive as names, the times as ints.
 */
public class Overtime2 {

    public String date;
    /**
     * The times stay the ints the element gives; nothing converts them here.
     */
    public int fromTime;
    public int toTime;
    public String overtimeType;
    public String overtimeReason;
    public String account;

    /**
     * Creates an empty instance; the argument is ignored.
     */
    public Overtime2(int unused) {
    }
}
