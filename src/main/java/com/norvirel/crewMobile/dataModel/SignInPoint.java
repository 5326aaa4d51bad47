/*
 * An immutable sign-on area: a centre given by latitude and longitude plus a whole-number radius,
 * all fixed by the constructor and read only through getters, with no check on their ranges.
 */
package com.norvirel.crewMobile.dataModel;

/**
 * Where automatic sign-on is allowed: a centre and a radius around it.
 */
public class SignInPoint {

    private final double latitude;
    private final double longitude;
    private final int radius;

    public SignInPoint(double latitude, double longitude, int radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }
}
