/*
 * Serializable value object for one overtime entry: the day it starts, its from and to times,
 * reason, type, shift and account. All fields are set through plain setters with no checks, so any
 * of them may be null.
 */
package com.norvirel.crewMobile.dataModel;

import java.io.Serializable;

import org.joda.time.DateTime;

public class Overtime implements Serializable {

    /**
     * Class.toString adds a "class " prefix, so the key is "class " plus the fully qualified class
     * name plus "_SAVE_INSTANCE_KEY".
     */
    public static final String KEY = Overtime.class + "_SAVE_INSTANCE_KEY";

    private Account account;
    private DateTime fromTime;
    private OvertimeReason overtimeReason;
    private OvertimeType overtimeType;
    private ShiftType shift;
    private DateTime startDay;
    private DateTime toTime;

    public Account getAccount() {
        return account;
    }

    public DateTime getFromTime() {
        return fromTime;
    }

    public OvertimeReason getOvertimeReason() {
        return overtimeReason;
    }

    public OvertimeType getOvertimeType() {
        return overtimeType;
    }

    public ShiftType getShift() {
        return shift;
    }

    public DateTime getStartDay() {
        return startDay;
    }

    public DateTime getToTime() {
        return toTime;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setFromTime(DateTime fromTime) {
        this.fromTime = fromTime;
    }

    public void setOvertimeReason(OvertimeReason overtimeReason) {
        this.overtimeReason = overtimeReason;
    }

    public void setOvertimeType(OvertimeType overtimeType) {
        this.overtimeType = overtimeType;
    }

    public void setShift(ShiftType shift) {
        this.shift = shift;
    }

    public void setStartDay(DateTime startDay) {
        this.startDay = startDay;
    }

    public void setToTime(DateTime toTime) {
        this.toTime = toTime;
    }

    /**
     * Prints the shift by its id, or -1 when no shift is set; account and startDay are left out.
     */
    @Override
    public String toString() {
        return String.format("Overtime{fromTime=%s, toTime=%s, overtimeReason=%s, overtimeType=%s, shift=%d}",
                fromTime, toTime, overtimeReason, overtimeType, shift != null ? shift.getId() : -1);
    }

}
