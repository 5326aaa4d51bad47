/*
 * Converts a SOAP ShiftDetailList into ShiftDetailType objects, one per element and in iteration
 * order. Each element is copied field by field. Its date string is parsed once and becomes the day
 * on which TimeParser.createTime places both its start and end time strings.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.utilities.TimeParser;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;

import app.soap.model.ShiftDetail;
import app.soap.model.ShiftDetailList;

public class ShiftDetailTypeList extends ArrayList<ShiftDetailType> {

    private static ShiftDetailType convertShiftType(ShiftDetail soapDetailsShift) {
        ShiftDetailType shiftDetailType = new ShiftDetailType();

        shiftDetailType.setId(soapDetailsShift.id);
        shiftDetailType.setName(soapDetailsShift.name);
        shiftDetailType.setComments(soapDetailsShift.comments);
        // The SOAP date must match TimeParser.YMD_FORMATTER, or Joda parsing throws and the whole
        // conversion stops.
        DateTime shiftDate = DateTime.parse(soapDetailsShift.date, TimeParser.YMD_FORMATTER);
        shiftDetailType.setStartTime(TimeParser.createTime(soapDetailsShift.startTime, shiftDate, true));
        shiftDetailType.setEndTime(TimeParser.createTime(soapDetailsShift.endTime, shiftDate, true));
        shiftDetailType.setSignOffPoint(soapDetailsShift.signoffPoint);
        shiftDetailType.setSignOnPoint(soapDetailsShift.signonPoint);
        shiftDetailType.setWorkContent(soapDetailsShift.workContent);

        return shiftDetailType;
    }

    public static ShiftDetailTypeList from(ShiftDetailList soapShiftList) {
        // A null input yields an empty list rather than null, so callers can iterate the result
        // directly.
        if (soapShiftList == null) {
            return new ShiftDetailTypeList();
        }

        ShiftDetailTypeList shiftList = new ShiftDetailTypeList();
        Iterator iterator = soapShiftList.iterator();
        while (iterator.hasNext()) {
            shiftList.add(convertShiftType((ShiftDetail) iterator.next()));
        }
        return shiftList;
    }

}
