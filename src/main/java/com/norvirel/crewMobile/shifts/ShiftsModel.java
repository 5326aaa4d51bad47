/*
 * Holds the shifts a screen lists, starting with an empty list so nothing reads null before
 * setShifts is called.
 */
package com.norvirel.crewMobile.shifts;

import com.norvirel.crewMobile.dataModel.ShiftType;

import java.util.ArrayList;
import java.util.List;

/**
 * State of one ShiftsActivity; each activity gets a new one from the graph. It holds the shifts
 * the list shows.
 */
public class ShiftsModel {
    private List<ShiftType> shifts = new ArrayList<ShiftType>();

    public List<ShiftType> getShifts() {
        return shifts;
    }

    /**
     * Keeps the caller's own list rather than a copy, so later changes to it show through
     * getShifts.
     */
    public void setShifts(List<ShiftType> shifts) {
        this.shifts = shifts;
    }
}
