/*
 * An immutable reply, set once in the constructor and read through two getters.
 */
package com.norvirel.crewMobile.dataModel;

/**
 * The server's reply to an absence request: its message and its numeric code.
 */
public class RequestAbsenceResponse {

    private final String message;
    /**
     * An Integer rather than an int; AbsenceActivity treats 0 as a request placed on the waiting
     * list.
     */
    private final Integer code;

    public RequestAbsenceResponse(String message, Integer code) {
        this.message = message;
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
