package com.norvirel.crewMobile.services.messages;

import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;

import rx.functions.Action0;

/**
 * Callback that runs when a reload ends, on completion or error, for either a MessageManager or a
 * ShiftsDownloader.
 */
public final class ReloadAction implements Action0 {

    public final int kind;
    public final Object target;
    public final boolean restartAfterReload;

    public ReloadAction(Object target, boolean restartAfterReload, int kind) {
        this.kind = kind;
        this.target = target;
        this.restartAfterReload = restartAfterReload;
    }

    // kind 0 targets a MessageManager, any other kind a ShiftsDownloader
    @Override
    public final void call() {
        switch (kind) {
            case 0:
                MessageManager.onReloadFinished((MessageManager) target, restartAfterReload);
                return;
            default:
                // The target must be a ShiftsDownloader, or the cast fails.
                ShiftsDownloader.restartIfNeeded((ShiftsDownloader) target, restartAfterReload);
                return;
        }
    }
}
