/*
 * Delivers a result either to Main's sign-response handler or to MessageManager's message handler,
 * chosen by the action code. It passes along a flag fixed at construction.
 */
package com.norvirel.crewMobile.main;

import com.norvirel.crewMobile.dataModel.MessageTypeList;
import com.norvirel.crewMobile.dataModel.SignResponseType;
import com.norvirel.crewMobile.services.messages.MessageManager;

import rx.functions.Action1;

public final class MainResultCallback implements Action1 {
    public final int action;
    /**
     * Typed as Object so one class serves both targets. Action 0 needs a Main and any other code a
     * MessageManager, or the cast fails.
     */
    public final Object target;
    /**
     * Passed unchanged to the handler, which gives it its meaning.
     */
    public final boolean flag;

    public MainResultCallback(Object target, boolean flag, int action) {
        this.action = action;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void call(Object obj) {
        switch (this.action) {
            case 0:
                Main.onSignResponse((Main) this.target, this.flag, (SignResponseType) obj);
                return;
            default:
                MessageManager.onMessagesReceived((MessageManager) this.target, this.flag, (MessageTypeList) obj);
                return;
        }
    }
}
