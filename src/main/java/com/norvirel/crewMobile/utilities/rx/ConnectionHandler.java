/*
 * Moves backend calls to the secondary server and schedules the work that pings the primary. It is
 * created anew for each connection error and takes the shared BackendProvider from the
 * application's component.
 */
package com.norvirel.crewMobile.utilities.rx;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.utilities.work.WorkManagerUtils;

/**
 * Fails over to the secondary server when the primary cannot be reached. PrimaryServerPinger
 * switches back once the primary answers again.
 */
public class ConnectionHandler {
    /**
     * Minutes until the first ping of the primary, the same as between later pings.
     */
    private static final int PINGER_DELAY = 1;

    private final BackendProvider backendProvider;

    public ConnectionHandler() {
        backendProvider = CrewMobileApplication.component().backendProvider();
    }

    /**
     * False when there is nothing to switch to: no secondary server, or it is already in use.
     */
    public boolean switchToSecondaryServer() {
        // The switch needs both a secondary server and the primary currently in use. A false
        // result leaves connectionErrorHandler without a retry, so calls do not keep bouncing.
        if (!backendProvider.isSecondaryServerAvailable() || !backendProvider.isPrimaryServerUsed()) {
            return false;
        }

        backendProvider.enableSecondary(true);
        // The pinger is scheduled only after the switch is made, so it runs only while the
        // secondary is in use.
        WorkManagerUtils.schedulePingerTask(PINGER_DELAY);
        return true;
    }
}
