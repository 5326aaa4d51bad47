/*
 * Routes the results of DelayActivity's subscriptions through one Action1 class. $id 0 and 1
 * handle the success and error of sending a delay, 2 delivers the loaded reason list, and any
 * other id handles a failed load.
 */
package com.norvirel.crewMobile.delays;

import com.norvirel.crewMobile.dataModel.DelayMessageList;

import rx.functions.Action1;

public final class DelayActivityCallback implements Action1 {

    public final int $id;
    public final DelayActivity target;

    public DelayActivityCallback(DelayActivity target, int $id) {
        this.$id = $id;
        this.target = target;
    }

    @Override
    public final void call(Object object) {
        // Each branch casts object to the payload type it expects, so an id paired with the wrong
        // stream throws ClassCastException.
        switch ($id) {
            case 0:
                DelayActivity.onSendDelaySuccess(target, (Integer) object);
                break;
            case 1:
                DelayActivity.onSendDelayError(target, (Throwable) object);
                break;
            case 2:
                DelayActivity.showDelayMessages(target, (DelayMessageList) object);
                break;
            default:
                DelayActivity.onGetDelayItemsError(target, (Throwable) object);
        }
    }
}
