/*
 * Converts a list of IdNameItem entries into OvertimeReason objects with the same id and name,
 * keeping their order; a null input yields an empty list.
 */
package com.norvirel.crewMobile.dataModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.soap.model.IdNameItem;
import app.soap.model.OvertimeReasonList2;

public class OvertimeReasonList extends ArrayList<OvertimeReason> {

    private static OvertimeReason convertOvertimeReason(IdNameItem idName) {
        OvertimeReason or = new OvertimeReason();
        or.setId(idName.id);
        or.setName(idName.name);
        return or;
    }

    public static OvertimeReasonList from(OvertimeReasonList2 idNameList) {
        OvertimeReasonList data = new OvertimeReasonList();

        if (idNameList == null)
            return data;

        // The raw iterator needs a cast per element; an element that is not an IdNameItem throws
        // ClassCastException.
        Iterator iterator = idNameList.iterator();
        while (iterator.hasNext()) {
            data.add(convertOvertimeReason((IdNameItem) iterator.next()));
        }

        return data;
    }
}
