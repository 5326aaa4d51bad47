// Stand-in for com.google.android.gms.location.LocationServices of Google Play services (not served
// here; the Play services app, their host, is not here either): only the client the app asks for.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
