package com.norvirel.crewMobile.location;

import android.content.Context;

import s1.h_2;
import s1.j_2;
import s1.k_2;
import s1.l_2;

// Also serves as a database open helper factory that uses the no backup directory.
public final class FusedLocationSubscriber implements o7.b_2, k_2 {

    public final Context context;

    public FusedLocationSubscriber(Context context) {
        this.context = context;
    }

    /**
     * Builds an open helper whose database is stored in the no backup directory. A null or empty
     * database name throws IllegalArgumentException.
     */
    @Override
    public l_2 a(j_2 configuration) {
        j_2.f.getClass();
        Context context = this.context;
        String name = configuration.b;

        h_2 callback = configuration.c;
        j6.j_2.e(callback, "callback");
        t1.k_2 factory = new t1.k_2();

        String message = "Must set a non-null database name to a configuration that uses the no backup directory.";
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException(message);
        }

        return factory.a(new j_2(context, name, callback, true, true));
    }

    /**
     * The callback must be a k7.a_2, otherwise the cast throws ClassCastException.
     */
    @Override
    public void call(Object callback) {
        FusedLocationProvider.startLocationUpdates(context, (k7.a_2) callback);
    }
}
