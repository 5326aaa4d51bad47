/*
 * Adapts Main's static sign-request builders to an Rx Func1 that turns a BackendContract into a
 * request.
 */
package com.norvirel.crewMobile.main;

import android.location.Location;

import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.marshallers.SignResponseMarshaller;

import rx.functions.Func1;

/**
 * Code 0 builds the pre-sign-in request and any other value the sign-out request, both with the
 * captured location and marshaller.
 */
public final class MainSignResponseFunction implements Func1 {
    public final int action;
    /**
     * Captured at construction, so the request uses the location known when the function was
     * built, not when call runs.
     */
    public final Location location;
    public final SignResponseMarshaller marshaller;

    public MainSignResponseFunction(Location location, SignResponseMarshaller marshaller, int action) {
        this.action = action;
        this.location = location;
        this.marshaller = marshaller;
    }

    @Override
    public final Object call(Object obj) {
        // The argument must be a BackendContract or the cast fails, and the built request is
        // returned as a plain Object.
        switch (this.action) {
            case 0:
                return Main.requestPreSignIn(this.location, this.marshaller, (BackendContract) obj);
            default:
                return Main.requestSignOut(this.location, this.marshaller, (BackendContract) obj);
        }
    }
}
