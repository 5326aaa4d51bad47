/*
 * Rx Action1 that MessageManager uses as both the success and the error callback of acknowledge
 * and delete requests. It keeps the message id so that the static handlers know which message a
 * reply or failure belongs to.
 */
package com.norvirel.crewMobile.services.messages;

import rx.functions.Action1;

public final class MessageResultHandler implements Action1 {

    public final int kind;
    public final MessageManager manager;
    public final int messageId;

    /**
     * The kind decides both the target handler and the expected argument type, so result kinds
     * must be subscribed as onNext and error kinds as onError.
     */
    public MessageResultHandler(MessageManager messageManager, int messageId, int kind) {
        this.kind = kind;
        this.manager = messageManager;
        this.messageId = messageId;
    }

    // kind 0/1: delete result/error, 2/other: acknowledge result/error
    @Override
    public final void call(Object obj) {
        switch (this.kind) {
            case 0:
                // Result kinds cast the argument to Integer and error kinds cast it to Throwable,
                // so a handler placed in the wrong slot throws ClassCastException.
                MessageManager.onDeleteResponse(this.manager, this.messageId, (Integer) obj);
                return;
            case 1:
                MessageManager.onDeleteError(this.manager, this.messageId, (Throwable) obj);
                return;
            case 2:
                MessageManager.onAcknowledgeResponse(this.manager, this.messageId, (Integer) obj);
                return;
            default:
                MessageManager.onAcknowledgeError(this.manager, this.messageId, (Throwable) obj);
                return;
        }
    }
}
