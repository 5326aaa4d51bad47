// Stand-in for com.google.android.gms.location.LocationCallback of Google Play services (not served
// here; the Play services app, their host, is not here either): the two calls the app overrides.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
