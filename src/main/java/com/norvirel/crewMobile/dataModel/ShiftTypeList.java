/*
 * Converts a SOAP ShiftList2 into ShiftType objects in iteration order; a null input gives an
 * empty list. Each ShiftDetail2 is copied field by field, including its approved flag. Its date
 * string, parsed with TimeParser.YMD_FORMATTER, anchors both the start and end time strings
 * through TimeParser.createTime.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.utilities.TimeParser;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;

import app.soap.model.ShiftDetail2;
import app.soap.model.ShiftList2;

public class ShiftTypeList extends ArrayList<ShiftType> {

    public static ShiftTypeList from(ShiftList2 soapShiftList) {
        if (soapShiftList == null) {
            return new ShiftTypeList();
        }

        ShiftTypeList shiftList = new ShiftTypeList();
        Iterator iterator = soapShiftList.iterator();
        while (iterator.hasNext()) {
            // Each element is cast to ShiftDetail2; any other element type throws
            // ClassCastException.
            shiftList.add(translateShiftType((ShiftDetail2) iterator.next()));
        }
        return shiftList;
    }

    private static ShiftType translateShiftType(ShiftDetail2 shiftDetail2) {
        ShiftType shiftType = new ShiftType();
        shiftType.setApproved(shiftDetail2.approved);
        shiftType.setId(shiftDetail2.id);
        shiftType.setName(shiftDetail2.name);
        DateTime date=DateTime.parse(shiftDetail2.date,TimeParser.YMD_FORMATTER);
        shiftType.setStartTime(TimeParser.createTime(shiftDetail2.startTime,date,true));
        shiftType.setEndTime(TimeParser.createTime(shiftDetail2.endTime,date,true));
        shiftType.setSignOnPoint(shiftDetail2.signonPoint);
        shiftType.setSignOffPoint(shiftDetail2.signoffPoint);
        shiftType.setComments(shiftDetail2.comments);

        return shiftType;
    }

}
