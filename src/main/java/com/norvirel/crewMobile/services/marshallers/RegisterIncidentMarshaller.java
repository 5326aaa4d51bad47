/*
 * Reads an incident registration reply into an IncidentRegistration, which holds the numeric
 * result code and the server's error message.
 */
package com.norvirel.crewMobile.services.marshallers;

import com.norvirel.crewMobile.dataModel.IncidentRegistration;

import org.ksoap2.serialization.SoapObject;

import app.soap.model.ResultParser;

public class RegisterIncidentMarshaller implements ResultParser {
    private IncidentRegistration incidentRegistration;

    @Override
    public IncidentRegistration getResult() {
        return incidentRegistration;
    }

    @Override
    public Integer marshall(SoapObject soapObject) {
        // Reads properties by name rather than by position. A non-integer "response" throws
        // NumberFormatException before incidentRegistration is replaced, so the previous result
        // stays.
        int registerIncidentResultCode = Integer.parseInt(soapObject.getPropertyAsString("response"));
        String errorCodeMessage = soapObject.getPropertyAsString("errorMessage");
        incidentRegistration = new IncidentRegistration(registerIncidentResultCode, errorCodeMessage);
        return 0;
    }
}
