/*
 * A holder for one parsed shift piece with public fields and no logic or checks.
 */
package app.soap.model;

/**
 * One piece of a shift as ShiftDetailList reads it from a shiftDetailType element.
 */
public class ShiftDetail {

    public String workContent;
    public int id;
    public String name;
    public String date;
    /**
     * The start and end stay ints as the element gives them; no conversion happens here.
     */
    public int startTime;
    public int endTime;
    public String signonPoint;
    public String signoffPoint;
    public String comments;

    /**
     * Creates an empty instance; the argument is ignored.
     */
    public ShiftDetail(int unused) {
    }
}
