/*
 * Adds one text field to ShiftType; everything else, Serializable included, comes from the parent.
 */
package com.norvirel.crewMobile.dataModel;

/**
 * One piece of a shift (a trip, a break ...) as the shift details screen lists it: the fields of a
 * shift plus its work content.
 */
public class ShiftDetailType extends ShiftType {
    private String workContent;

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }
}
