package com.norvirel.crewMobile.services.messages;

import rx.functions.Action1;

/**
 * Routes a backend result or error for one message id to MessageManager. The kind decides the cast
 * of obj.
 */
public final class MessageResultHandler implements Action1 {

    public final int kind;
    public final MessageManager manager;
    public final int messageId;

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
                int messageId = this.messageId;
                Integer data = (Integer) obj;
                MessageManager.onDeleteResponse(this.manager, messageId, data);
                return;
            case 1:
                int messageId2 = this.messageId;
                Throwable error = (Throwable) obj;
                MessageManager.onDeleteError(this.manager, messageId2, error);
                return;
            case 2:
                int messageId3 = this.messageId;
                Integer data2 = (Integer) obj;
                MessageManager.onAcknowledgeResponse(this.manager, messageId3, data2);
                return;
            default:
                int messageId4 = this.messageId;
                Throwable error2 = (Throwable) obj;
                MessageManager.onAcknowledgeError(this.manager, messageId4, error2);
                return;
        }
    }
}
