/*
 * Reads an absence request reply into a RequestAbsenceResponse, which getResult returns
 * afterwards.
 */
package com.norvirel.crewMobile.services.marshallers;

import com.norvirel.crewMobile.dataModel.RequestAbsenceResponse;

import org.ksoap2.serialization.SoapObject;

import app.soap.model.ResultParser;

public class ResponseAbsenceMarshaller implements ResultParser {
    private RequestAbsenceResponse response;

    @Override
    public RequestAbsenceResponse getResult() {
        return response;
    }

    @Override
    public Integer marshall(SoapObject soapObject) {
        Integer responseCode = Integer.valueOf(soapObject.getPropertyAsString(0));
        String message = soapObject.getPropertyAsString(1);
        // The constructor takes the message first, although the reply holds the code at index 0
        // and the message at index 1.
        response = new RequestAbsenceResponse(message, responseCode);
        return 0;
    }
}
