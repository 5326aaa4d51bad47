/*
 * Declares a list type whose static from method takes a SOAP ShiftList.
 */
package com.norvirel.crewMobile.dataModel;

import app.soap.model.ShiftList;

public class ShiftBSAGTypeList {

    public static ShiftBSAGTypeList from(ShiftList soapShiftList) {
        return null;
    }
}
