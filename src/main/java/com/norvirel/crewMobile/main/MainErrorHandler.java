/*
 * Routes an Rx error to one of Main's static error handlers, chosen by the action code. It passes
 * along the ErrorHandled instance given at construction together with the Throwable.
 */
package com.norvirel.crewMobile.main;

import com.norvirel.crewMobile.utilities.ErrorHandled;

import rx.functions.Action1;

public final class MainErrorHandler implements Action1 {
    public final int action;
    public final Main mainActivity;
    /**
     * The same ErrorHandled object goes to every handler call, so its state is shared with any
     * other code holding that instance.
     */
    public final ErrorHandled handled;

    public MainErrorHandler(Main main, ErrorHandled errorHandled, int action) {
        this.action = action;
        this.mainActivity = main;
        this.handled = errorHandled;
    }

    @Override
    public final void call(Object obj) {
        // Codes 0 to 3 select the request, call, response and service error handlers, and any
        // other code falls to onBackendError. The argument must be a Throwable or the cast fails.
        switch (this.action) {
            case 0:
                Main.onRequestError(this.mainActivity, this.handled, (Throwable) obj);
                return;
            case 1:
                Main.onCallError(this.mainActivity, this.handled, (Throwable) obj);
                return;
            case 2:
                Main.onResponseError(this.mainActivity, this.handled, (Throwable) obj);
                return;
            case 3:
                Main.onServiceError(this.mainActivity, this.handled, (Throwable) obj);
                return;
            default:
                Main.onBackendError(this.mainActivity, this.handled, (Throwable) obj);
                return;
        }
    }
}
