/*
 * A data holder for one shift, with a setter for every field and getters for all of them. Nothing
 * is checked, so a shift holds exactly what its filler set. The start and end are Joda DateTime
 * values, which are Serializable, so a saved Overtime carries its shift whole.
 */
package com.norvirel.crewMobile.dataModel;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * One shift of the crew member. Serializable because Overtime, which holds one, is saved into a
 * Bundle.
 */
public class ShiftType implements Serializable {

    private int id;
    private String name;
    /**
     * AbsenceActivity's overlap test reads both the start and the end, so it expects both to be
     * set on every shift in the holder. For example, a shift running from 22:00 to 06:00 the next
     * day overlaps a period ending at 23:59.
     */
    private DateTime startTime;
    private DateTime endTime;
    private String signOnPoint;
    private String signOffPoint;
    private String comments;
    /**
     * Defaults to false until setApproved runs.
     */
    private boolean approved;

    public DateTime getEndTime() {
        return endTime;
    }

    public String getSignOnPoint() {
        return signOnPoint;
    }

    public String getSignOffPoint() {
        return signOffPoint;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setEndTime(DateTime endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignOffPoint(String signOffPoint) {
        this.signOffPoint = signOffPoint;
    }

    public void setSignOnPoint(String signOnPoint) {
        this.signOnPoint = signOnPoint;
    }

    public void setStartTime(DateTime startTime) {
        this.startTime = startTime;
    }
}
