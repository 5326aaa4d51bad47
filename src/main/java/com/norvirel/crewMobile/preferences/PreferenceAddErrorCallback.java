/*
 * Receives errors from PreferenceAddActivity's requests and passes each Throwable to a static
 * handler picked by kind: 0 for delete, 1 for send, and any other value for fetch. The
 * ErrorHandled given at construction is passed along with it. The value is cast to Throwable, so
 * an instance belongs only in the error slot of a subscribe.
 */
package com.norvirel.crewMobile.preferences;

import com.norvirel.crewMobile.utilities.ErrorHandled;

import rx.functions.Action1;

public final class PreferenceAddErrorCallback implements Action1 {
    public final int kind;
    public final PreferenceAddActivity activity;
    public final ErrorHandled handled;
    public PreferenceAddErrorCallback(PreferenceAddActivity activity, ErrorHandled handled, int kind) {
        this.kind=kind;
        this.activity=activity;
        this.handled=handled;
    }

    @Override
    public final void call( Object value) {
        switch (kind) {
            case 0:
                PreferenceAddActivity.handleDeleteError(activity,handled,(Throwable)value);
                return;
            case 1:
                PreferenceAddActivity.handleSendError(activity,handled,(Throwable)value);
                return;
            default:
                PreferenceAddActivity.handleFetchError(activity,handled,(Throwable)value);
                return;
        }
    }
}
