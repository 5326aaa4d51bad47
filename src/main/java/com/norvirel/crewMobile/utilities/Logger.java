/*
 * Writes each message as a debug line through Timber, to whatever trees the app has planted.
 */
package com.norvirel.crewMobile.utilities;

import timber.log.Timber;

/**
 * Trace of the auto sign on/off flow, which runs from alarms with no screen to show it.
 */
public class Logger {
    public static void send(String message) {
        Timber.d(message);
    }
}
