/*
 * Holds the current shifts and answers lookups over them: by calendar date, by id, first entry,
 * size, and how many start today. Every lookup scans the list linearly and returns the first
 * match, or null when none matches.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.utilities.TimeParser;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class ShiftHolder {
    /**
     * Never null: it starts empty and setShifts replaces a null argument with a new empty list.
     */
    private List<ShiftType> shifts = new ArrayList<ShiftType>();

    public ShiftType fetchShiftForDate(DateTime date) {
        for (ShiftType shift : getShifts()) {
            // Matching uses the end time, not the start, and compares only day-of-year and year,
            // so the time of day is ignored.
            DateTime shiftDate = shift.getEndTime();
            if ((shiftDate.getDayOfYear() == date.getDayOfYear()) && (shiftDate.getYear() == date.getYear())) {
                return shift;
            }
        }

        return null;
    }

    public ShiftType getFirstShift() {
        if ((shifts != null) && (shifts.size() > 0)) {
            return shifts.get(0);
        } else {
            return null;
        }
    }

    public ShiftType getShift(int id) {
        for (ShiftType shift : shifts) {
            if (shift.getId() == id) {
                return shift;
            }
        }
        return null;
    }

    /**
     * Returns the held list itself, so a caller's changes change this holder.
     */
    public List<ShiftType> getShifts() {
        return shifts;
    }

    public int getSize() {
        return shifts != null ? shifts.size() : 0;
    }

    public int getTodayShiftsCount() {
        int sum = 0;
        for (ShiftType shift : shifts) {
            // Unlike fetchShiftForDate, this count goes by each shift's start time.
            if (TimeParser.isToday(shift.getStartTime())) {
                ++sum;
            }
        }
        return sum;
    }

    public void setShifts(List<ShiftType> shifts) {
        this.shifts = shifts != null ? shifts : new ArrayList<ShiftType>();
    }
}
