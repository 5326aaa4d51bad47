package com.norvirel.crewMobile.messages;

import com.norvirel.crewMobile.services.BackendContract;

import rx.functions.Action1;

/**
 * Links backend calls to a MessageDetailsActivity: apply fetches the document and call reports a
 * download error.
 */
public final class MessageDetailsCallback implements Action1 {
    public final MessageDetailsActivity activity;

    public MessageDetailsCallback(MessageDetailsActivity activity) {
        this.activity = activity;
    }

    public Object apply(Object backend) {
        return MessageDetailsActivity.fetchDocument(this.activity, (BackendContract)backend);
    }

    /**
     * The argument must be a Throwable.
     */
    public void call(Object error) {
        MessageDetailsActivity.onDownloadError(this.activity, (Throwable)error);
    }
}
