package com.norvirel.crewMobile.log;

import c8.a_2;

/**
 * Error logs get an "ERROR: " prefix and are passed to i, which ignores everything. Throwables are
 * dropped before that.
 */
public class CrashlyticsLogTree extends a_2.a_3 {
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
}
