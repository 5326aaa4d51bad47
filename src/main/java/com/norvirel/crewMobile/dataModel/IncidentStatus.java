/*
 * Three incident states with their numeric codes, plus a lookup from the backend's code to a
 * state.
 */
package com.norvirel.crewMobile.dataModel;

public enum IncidentStatus {
    NEW(0),
    PENDING(1),
    COMPLETED(2);

    private final int code;

    IncidentStatus(int code) {
        this.code = code;
    }

    public static IncidentStatus fromIncidentStatusCode(int incidentStatusCode) {
        // Accepts only 0, 1 and 2. For example, fromIncidentStatusCode(3) throws an
        // IllegalArgumentException instead of returning a default.
        switch (incidentStatusCode) {
            case 0:
                return NEW;
            case 1:
                return PENDING;
            case 2:
                return COMPLETED;
            default:
                throw new IllegalArgumentException("Incident status code received from the backendProvider is not valid(" + incidentStatusCode + ")");
        }
    }
}
