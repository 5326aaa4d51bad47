/*
 * Converts a list of IdNameOption entries into OvertimeType objects with the same id and name,
 * keeping their order; a null input yields an empty list.
 */
package com.norvirel.crewMobile.dataModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.soap.model.IdNameOption;
import app.soap.model.OvertimeTypeList2;

public class OvertimeTypeList extends ArrayList<OvertimeType> {

    private static OvertimeType convertOvertimeTime(IdNameOption idName) {
        OvertimeType ot = new OvertimeType();
        ot.setId(idName.id);
        ot.setName(idName.name);
        return ot;
    }

    public static OvertimeTypeList from(OvertimeTypeList2 idNameList) {
        OvertimeTypeList data = new OvertimeTypeList();

        if (idNameList == null)
            return data;

        // Each element is cast to IdNameOption; any other element type throws ClassCastException.
        Iterator iterator = idNameList.iterator();
        while (iterator.hasNext()) {
            data.add(convertOvertimeTime((IdNameOption) iterator.next()));
        }

        return data;
    }
}
