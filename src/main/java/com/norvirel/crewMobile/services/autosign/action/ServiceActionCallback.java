/*
 * Adapts one Rx Action1 to five ServiceAction callbacks, chosen by caseIndex. Index 0 stops on a
 * queued intent, 1 and 2 handle the time-interval result and error, and 3 handles the user status
 * result. Every index above 3 goes to the status error handler, and the object is cast to that
 * handler's parameter type.
 */
package com.norvirel.crewMobile.services.autosign.action;

import rx.functions.Action1;

public final class ServiceActionCallback implements Action1 {
    public final ServiceAction action;
    public final int caseIndex;

    public ServiceActionCallback(ServiceAction action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override
    public final void call(Object obj) {
        switch (caseIndex) {
            case 0:
                ServiceAction.stopOnIntent(this.action, (Integer) obj);
                return;
            case 1:
                ServiceAction.onTimeIntervalsUpdated(this.action, (Boolean) obj);
                return;
            case 2:
                ServiceAction.onTimeIntervalsError(this.action, (Throwable) obj);
                return;
            case 3:
                ServiceAction.onUserStatusReceived(this.action, (Integer) obj);
                return;
            default:
                ServiceAction.onUserStatusError(this.action, (Throwable) obj);
                return;
        }
    }
}
