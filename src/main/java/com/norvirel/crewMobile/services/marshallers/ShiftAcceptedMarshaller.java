/*
 * Reads property 0 as an integer flag: any nonzero value, such as 1 or -3, means accepted, and 0
 * means not accepted.
 */
package com.norvirel.crewMobile.services.marshallers;

import org.ksoap2.serialization.SoapObject;

import app.soap.model.ResultParser;

public class ShiftAcceptedMarshaller implements ResultParser {

    private Boolean isAccepted;

    @Override
    public Boolean getResult() {
        return isAccepted;
    }

    @Override
    public Boolean marshall(SoapObject soap) {
        isAccepted = Integer.parseInt(soap.getProperty(0).toString()) != 0;
        return isAccepted;
    }
}
