package com.norvirel.crewMobile.dataModel;

import org.joda.time.DateTime;

/**
 * One piece of a shift (a trip, a break ...) as the shift details screen lists it.
 */
public class ShiftDetailType {

    private int id;
    private String name;
    private DateTime startTime;
    private DateTime endTime;
    private String signOnPoint;
    private String signOffPoint;
    private String comments;
    private String workContent;

    public String getComments() {
        return comments;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    // Named with a zero, as the view holder calls it.
    public String getSign0nPoint() {
        return signOnPoint;
    }

    public String getSignOffPoint() {
        return signOffPoint;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public String getWorkContent() {
        return workContent;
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

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }
}
