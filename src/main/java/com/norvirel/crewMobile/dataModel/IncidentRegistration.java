/*
 * An immutable pair, set once in the constructor and read through two getters.
 */
package com.norvirel.crewMobile.dataModel;

/**
 * The reply to an incident upload: response 0 means registered, errorMessage is the server's text.
 */
public class IncidentRegistration {

    private final int response;
    private final String errorMessage;

    public IncidentRegistration(int response, String errorMessage) {
        this.response = response;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getResponse() {
        return response;
    }
}
