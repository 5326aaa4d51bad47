package com.norvirel.crewMobile.log;

import android.util.Log;

import timber.log.Timber;

/**
 * Error logs get an "ERROR: " prefix and are passed to i, which ignores everything. Throwables are
 * dropped before that.
 */
public class CrashlyticsLogTree extends Timber.Tree {
    @Override
    public void e(String message, Object... args) {
        i("ERROR: " + message, args);
    }

    @Override
    public void e(Throwable ex, String message, Object... args) {
        e(message, args);
    }

    public void i(Throwable throwable, String message, Object... args) {
        i(message, args);
    }

    @Override
    public void i(String message, Object... args) {
        // ignore INFO logs
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Crashlytics is not bundled, so what reaches the tree goes to the platform log.
        Log.println(priority, tag, message);
    }
}
