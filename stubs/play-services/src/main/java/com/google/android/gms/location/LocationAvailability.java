// Stand-in for com.google.android.gms.location.LocationAvailability of Google Play services (not
// served here; the Play services app, their host, is not here either).
package com.google.android.gms.location;

public class LocationAvailability {

    private final boolean locationAvailable;

    LocationAvailability(boolean locationAvailable) {
        this.locationAvailable = locationAvailable;
    }

    public boolean isLocationAvailable() {
        return locationAvailable;
    }
}
