/*
 * An immutable result of a sign request, built once by the constructor: the numeric code, the
 * server's message and a Joda DateTime for the planned sign-off. Main reads the sign-off time only
 * when the sign-on was for a period.
 */
package com.norvirel.crewMobile.dataModel;

import org.joda.time.DateTime;

/**
 * The reply to a sign in or out: code 1 means success; signOffDateTime is set only when the
 * server planned an automatic sign-off.
 */
public class SignResponseType {

    private final int code;
    private final String message;
    private final DateTime signOffDateTime;

    public SignResponseType(int code, String message, DateTime signOffDateTime) {
        this.code = code;
        this.message = message;
        this.signOffDateTime = signOffDateTime;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DateTime getSignOffDateTime() {
        return signOffDateTime;
    }
}
