/*
 * Keeps one context for two unrelated jobs. As an Action1 it starts fused location updates for the
 * Rx emitter it is given. As a SQLite open helper factory it rebuilds each configuration and
 * delegates to the framework factory.
 */
package com.norvirel.crewMobile.location;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import rx.Emitter;
import rx.functions.Action1;

// Also serves as a database open helper factory that uses the no backup directory.
public final class FusedLocationSubscriber implements Action1, SupportSQLiteOpenHelper.Factory {

    public final Context context;

    public FusedLocationSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = this.context;
        String name = configuration.name;

        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();

        // In SupportSQLiteOpenHelper a null name means an in-memory database, which has no file
        // that could be placed in a directory, so null and "" are both rejected.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }

        // Only the name and callback are copied into the new configuration, and the context stored
        // here is used instead of the one in the incoming configuration.
        return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback)
                .noBackupDirectory(true).build());
    }

    /**
     * The callback must be an rx.Emitter, otherwise the cast throws ClassCastException.
     */
    @Override
    public void call(Object callback) {
        // Observable.create runs this once for each subscription, passing that subscriber's
        // emitter.
        FusedLocationProvider.startLocationUpdates(context, (Emitter) callback);
    }
}
