/*
 * Copies a file type and a base64 image string from positions 0 and 1 of a SOAP reply into a Logo.
 * marshall returns null, so the Logo is reached only through getResult.
 */
package com.norvirel.crewMobile.services.marshallers;

import com.norvirel.crewMobile.dataModel.Logo;

import org.ksoap2.serialization.SoapObject;

import app.soap.model.ResultParser;

public class LogoMarshaller implements ResultParser {

    private Logo response;

    @Override
    public Logo getResult() {
        return response;
    }

    @Override
    public String marshall(final SoapObject soapObject) {
        final String fileType = soapObject.getPropertyAsString(0);
        final String base64Image = soapObject.getPropertyAsString(1);
        response = new Logo(fileType, base64Image);
        return null;
    }
}
