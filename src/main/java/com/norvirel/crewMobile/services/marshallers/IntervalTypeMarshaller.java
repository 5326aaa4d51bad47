/*
 * Turns a SOAP reply holding two integer minute counts into an IntervalType, which getResult
 * returns after marshall succeeds.
 */
package com.norvirel.crewMobile.services.marshallers;

import com.norvirel.crewMobile.dataModel.IntervalType;

import org.ksoap2.serialization.SoapObject;

import app.soap.model.ResultParser;

public class IntervalTypeMarshaller implements ResultParser {

    private IntervalType intervalType;

    @Override
    public IntervalType getResult() {
        return intervalType;
    }

    @Override
    public Integer marshall(SoapObject soap) {
        // Reads by position: index 0 is the work interval and index 1 the connecting interval. A
        // non-numeric value throws before the stored result is replaced.
        int workIntervalInMinutes = Integer.parseInt(soap.getPropertyAsString(0));
        int connectingIntervalInMinutes = Integer.parseInt(soap.getPropertyAsString(1));
        intervalType = new IntervalType(workIntervalInMinutes, connectingIntervalInMinutes);

        return 0;
    }
}
