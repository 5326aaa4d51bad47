/*
 * Reads a sign-in point, made up of latitude, longitude and a radius, from named SOAP properties.
 * marshall always returns 0.0, and the point itself is reached through getResult.
 */
package com.norvirel.crewMobile.services.marshallers;

import com.norvirel.crewMobile.dataModel.SignInPoint;

import org.ksoap2.serialization.SoapObject;

import app.soap.model.ResultParser;

public class SignInPointMarshaller implements ResultParser {

    private SignInPoint response;

    @Override
    public SignInPoint getResult() {
        return response;
    }

    @Override
    public Double marshall(final SoapObject soapObject) {
        final double latitude = Double.parseDouble(soapObject.getPropertyAsString("latitude"));
        final double longitude = Double.parseDouble(soapObject.getPropertyAsString("longitude"));
        // The radius must be an integer string; a value such as "12.5" throws
        // NumberFormatException.
        final int radius = Integer.parseInt(soapObject.getPropertyAsString("radius"));
        response = new SignInPoint(latitude, longitude, radius);
        return 0.0;
    }
}
