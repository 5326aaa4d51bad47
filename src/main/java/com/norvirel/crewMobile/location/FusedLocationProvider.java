/*
 * Wraps the fused location client in an RxJava 1 Observable. subscribeToLocationUpdates hands a
 * FusedLocationSubscriber to Observable.create, whose call passes each subscriber's emitter to
 * startLocationUpdates. That method registers a LocationCallback which pushes fixes into the
 * emitter and turns unavailability or a null fix into an error. Each subscription registers its
 * own request.
 */
package com.norvirel.crewMobile.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.norvirel.crewMobile.absence.activity.MultiTaskDispatcher;

import rx.Emitter;
import rx.Observable;

public class FusedLocationProvider {

    /**
     * Requests up to three high-accuracy fixes. Each non-null fix goes to callback.onNext. A null fix,
     * or a report that location is unavailable, goes to callback.onError.
     */
    public static void startLocationUpdates(Context context, final Emitter callback) {
        // A null looper makes the client deliver callbacks on the calling thread's looper, so the
        // subscribing thread needs one.
        Task<Void> task = LocationServices.getFusedLocationProviderClient(context)
                .requestLocationUpdates(getLocationRequest(), new LocationCallback() {
                    @Override
                    public void onLocationAvailability(LocationAvailability locationAvailability) {
                        super.onLocationAvailability(locationAvailability);
                        // After onError the Rx stream is terminated, so fixes arriving later in
                        // the same request are no longer delivered.
                        if (!locationAvailability.isLocationAvailable()) {
                            callback.onError(new LocationUnavailableException("Location unavailable"));
                        }
                    }

                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        // A result can hold several fixes; only the most recent one is emitted.
                        Location location = locationResult.getLastLocation();
                        if (location != null) {
                            location.toString();
                            callback.onNext(locationResult.getLastLocation());
                        }
                        else {
                            callback.onError(new LocationUnavailableException("Location unavailable - returned null"));
                        }
                    }
                }, null /* looper */);


        // A failure of the registration task itself, as opposed to a failed fix, is handed to a
        // MultiTaskDispatcher built with the same emitter.
        task.addOnFailureListener(new MultiTaskDispatcher(6, callback));
    }

    private static LocationRequest getLocationRequest() {
        // The request ends on its own after three fixes, requested about 1000 ms apart.
        return LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                  .setNumUpdates(3)
                                  .setInterval(1000);
    }

    /**
     * No permission check happens here. The caller must already hold location permission when it
     * subscribes, or the request is refused with a SecurityException.
     */
    @SuppressLint("MissingPermission")
    public static Observable<Location> subscribeToLocationUpdates(Context context) {
        FusedLocationSubscriber locationSubscriber = new FusedLocationSubscriber(context);
        // BUFFER keeps fixes that arrive before the subscriber requests them instead of dropping
        // them.
        return Observable.create(locationSubscriber, Emitter.BackpressureMode.BUFFER);
    }
}
