/*
 * Carries one flag per request that tells the subscriber's error callback whether Rx's handlers
 * have already reacted. Passed to compose, it also adds the background schedulers and the
 * connection-error dialog.
 */
package com.norvirel.crewMobile.utilities;

import com.norvirel.crewMobile.utilities.rx.Rx;

import rx.Observable;

/**
 * Shared between a request's error handling in Rx and the caller's own error callback: once Rx
 * has shown an error to the user, the caller skips its generic message. Composed into a request
 * (compose(errorHandled)) it applies Rx.schedulersWithErrorHandling with itself.
 *
 * @param <T> item type of the request
 */
public class ErrorHandled<T> implements Observable.Transformer<T, T> {
    /**
     * Nothing here clears the flag, so once set, isErrorNotHandled stays false for this instance.
     */
    private boolean handled;

    public boolean isErrorNotHandled() {
        return !handled;
    }

    public void setErrorHandled() {
        handled = true;
    }

    /**
     * Returns this same instance, so compose(handle()) equals compose(this).
     */
    public Observable.Transformer<T, T> handle() {
        return this;
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.compose(Rx.schedulersWithErrorHandling(this));
    }
}
