/*
 * An immutable pair of ints fixed by the constructor; the values are kept exactly as given, with
 * no conversion.
 */
package com.norvirel.crewMobile.dataModel;

/**
 * The start and end of a sign-in interval as the server sends them.
 */
public class IntervalType {

    private final int startTime;
    private final int endTime;

    public IntervalType(int startTime, int endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStartTime() {
        return startTime;
    }
}
