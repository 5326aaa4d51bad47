/*
 * Handles the refresh-all command by first running the wrapped shift-and-message refresh and then
 * raising the shared RefreshFlagHolder flag. The flag is only ever set to true here.
 */
package com.norvirel.crewMobile.services.push.handlers;

import com.norvirel.crewMobile.services.push.RefreshFlagHolder;
import com.norvirel.crewMobile.services.push.model.BasePushMessage;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * This handler represents composite a refresh everything command
 */
public class RefreshAllHandler implements Handler {

    private final Handler refreshShiftAndMessageHandler;
    private final RefreshFlagHolder refreshFlagHolder;

    /**
     * The wrapped handler is taken as a plain Handler, so any implementation can be supplied.
     */
    @Inject
    public RefreshAllHandler(Handler refreshShiftAndMessageHandler, RefreshFlagHolder refreshFlagHolder) {
        this.refreshShiftAndMessageHandler = refreshShiftAndMessageHandler;
        this.refreshFlagHolder = refreshFlagHolder;
    }

    @Override
    public void handle(BasePushMessage message) {
        // Runs first; if it throws, the flag below is never set.
        refreshShiftAndMessageHandler.handle(message);

        Timber.i("Handling refreshing configuration and status");

        // Stays true until some other code calls setRefreshRequired(false).
        refreshFlagHolder.setRefreshRequired(true);
    }

}
