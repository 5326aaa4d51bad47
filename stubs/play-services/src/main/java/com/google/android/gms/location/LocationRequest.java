// Stand-in for com.google.android.gms.location.LocationRequest of Google Play services (not served
// here; the Play services app, their host, is not here either): the settings the app makes.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * All three start at 0, where Play services' create() starts at balanced power accuracy with
     * an interval of one hour.
     */
    int priority;
    int numUpdates = Integer.MAX_VALUE;
    long interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Updates stop by themselves after this many fixes.
     */
    public LocationRequest setNumUpdates(int numUpdates) {
        // Any value is taken, where Play services rejects a count of zero or less with an
        // IllegalArgumentException.
        this.numUpdates = numUpdates;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }
}
