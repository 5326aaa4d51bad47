/*
 * Reads a time registration reply into a TimeRegistrationStatus, which holds an integer state and
 * a button name.
 */
package com.norvirel.crewMobile.services.marshallers;

import com.norvirel.crewMobile.dataModel.TimeRegistrationStatus;

import org.ksoap2.serialization.SoapObject;

import app.soap.model.ResultParser;

public class TimeRegistrationStatusMarshaller implements ResultParser {

    private TimeRegistrationStatus timeRegistrationResult;

    @Override
    public TimeRegistrationStatus getResult() {
        return timeRegistrationResult;
    }

    @Override
    public Integer marshall(final SoapObject soapObject) {
        String buttonName = soapObject.getPropertyAsString("buttonName");
        // A non-integer "state" throws NumberFormatException, so the previous result stays in
        // place.
        int state = Integer.parseInt(soapObject.getPropertyAsString("state"));

        timeRegistrationResult = new TimeRegistrationStatus(state, buttonName);
        return 0;
    }
}
