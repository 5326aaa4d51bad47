/*
 * Builds a SignResponseType from a signing reply: the result code, the server's message and, when
 * allowed, an automatic sign-out moment.
 */
package com.norvirel.crewMobile.services.marshallers;

import com.norvirel.crewMobile.dataModel.SignResponseType;
import com.norvirel.crewMobile.utilities.TimeParser;

import org.joda.time.DateTime;
import org.ksoap2.serialization.SoapObject;

import app.soap.model.ResultParser;

public class SignResponseMarshaller implements ResultParser {

    private SignResponseType response;
    /**
     * Fixed at construction, so each instance either always or never builds the sign-out moment.
     */
    private final boolean autoSignOffEnable;

    public SignResponseMarshaller(boolean autoSignOffEnable) {
        this.autoSignOffEnable = autoSignOffEnable;
    }

    @Override
    public SignResponseType getResult() {
        return response;
    }

    @Override
    public Integer marshall(final SoapObject soapObject) {
        // The result code is read by position, while the remaining fields are read by name.
        int resultCode = Integer.parseInt(soapObject.getPropertyAsString(0));
        String errorMessage = soapObject.getPrimitivePropertyAsString("responsemessage");
        DateTime signOutDateTime = null;
        String signOutTime = null;
        String signOutDate = null;

        // Any exception while reading this optional property is swallowed, so a reply without it
        // leaves signOutTime null.
        try {
            signOutTime = soapObject.getPropertyAsString("signOutTime");
        } catch (Exception ignored) {
        }

        try {
            signOutDate = soapObject.getPropertyAsString("signOutDate");
        } catch (Exception ignored) {
        }

        // Combines the two parts only when auto sign-off is on and both are present; otherwise
        // null is passed on. Example: flag true with a date but no time gives null. The time is
        // parsed as an integer, and the date with YMD_FORMATTER.
        if (autoSignOffEnable && signOutTime != null && signOutDate != null) {
            signOutDateTime = TimeParser.createTime(Integer.valueOf(signOutTime),
                    DateTime.parse(signOutDate, TimeParser.YMD_FORMATTER), false);
        }

        response = new SignResponseType(resultCode, errorMessage, signOutDateTime);
        return 0;
    }
}
