// Stand-in for com.google.android.gms.location.FusedLocationProviderClient of Google Play services
// (not served here; the Play services app, their host, is not here either). Fixes come from the
// platform LocationManager instead: its GPS provider for high accuracy, and its network provider.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * Each fix of an enabled provider reaches the callback on the looper (the calling thread's when
     * null) until the request's number of updates is reached. With no enabled provider the callback
     * hears that location is unavailable. Without location permission the task fails.
     */
    public Task<Void> requestLocationUpdates(final LocationRequest request, final LocationCallback callback,
                                             Looper looper) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Looper callbackLooper = looper != null ? looper : Looper.myLooper();

        List<String> providers = new ArrayList<>();
        // Every priority but high accuracy, including no power, asks the network provider for its
        // own fixes, where Play services gives no-power requests only fixes that others ask for.
        if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);

        LocationListener listener = new LocationListener() {
            private int updates;

            @Override
            public void onLocationChanged(Location location) {
                // Fixes of a provider still queued after the last update are dropped
                if (updates == request.numUpdates) {
                    return;
                }
                updates++;
                if (updates == request.numUpdates) {
                    locationManager.removeUpdates(this);
                }
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };

        boolean requested = false;
        try {
            for (String provider : providers) {
                if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, request.interval, 0, listener, callbackLooper);
                    requested = true;
                }
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(listener);
            return new Task<>(e);
        }
        if (!requested) {
            new Handler(callbackLooper).post(new Runnable() {
                @Override
                public void run() {
                    callback.onLocationAvailability(new LocationAvailability(false));
                }
            });
        }
        return new Task<>(null);
    }
}
