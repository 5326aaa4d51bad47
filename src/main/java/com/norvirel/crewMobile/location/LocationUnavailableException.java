/*
 * Checked exception that FusedLocationProvider passes to the emitter's onError when no usable fix
 * is available.
 */
package com.norvirel.crewMobile.location;

public class LocationUnavailableException extends Exception {
    public LocationUnavailableException(String cause) {
        super(cause);
    }

    public LocationUnavailableException(String cause, Throwable source) {
        super(cause, source);
    }
}
