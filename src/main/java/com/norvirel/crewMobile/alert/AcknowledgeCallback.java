/*
 * Adapts DialogActivity's acknowledge flow to Rx: apply builds the backend request for a given
 * contract, and call, used as the subscriber's success action, passes the returned Integer back to
 * the activity.
 */
package com.norvirel.crewMobile.alert;

import com.norvirel.crewMobile.services.BackendContract;

import rx.functions.Action1;

import rx.Observable;

public final class AcknowledgeCallback implements Action1<Integer> {
    public final DialogActivity activity;

    public AcknowledgeCallback(DialogActivity activity) {
        this.activity = activity;
    }

    public Observable apply(BackendContract contract) {
        return DialogActivity.requestAcknowledge(activity, contract);
    }

    @Override
    public void call(Integer result) {
        DialogActivity.handleAcknowledgeResult(activity, result);
    }

}
