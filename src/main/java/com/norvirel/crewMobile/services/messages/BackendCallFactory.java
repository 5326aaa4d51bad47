/*
 * Func1 that receives a BackendContract and returns the Observable request for one message.
 * MessageManager passes it to backendProvider.call with kind 0 to acknowledge a message and kind 1
 * to delete it.
 */
package com.norvirel.crewMobile.services.messages;

import com.norvirel.crewMobile.services.BackendContract;

import rx.functions.Func1;

public final class BackendCallFactory implements Func1 {

    public final int kind;
    public final int messageId;

    /**
     * The message id comes before the kind here, in the opposite order from the field
     * declarations.
     */
    public BackendCallFactory(int messageId, int kind) {
        this.kind = kind;
        this.messageId = messageId;
    }

    // kind 0 acknowledges the message, any other kind deletes it
    @Override
    public final Object call(Object contract) {
        switch (this.kind) {
            case 0:
                return MessageManager.acknowledgeMessageCall(this.messageId, (BackendContract) contract);
            default:
                return MessageManager.deleteMessageCall(this.messageId, (BackendContract) contract);
        }
    }
}
