/*
 * Runs one of three UI callbacks as a Runnable, chosen by caseId. Cases 0 and 1 cast the listener
 * to MessageDetailsActivity to call updateView or dismissProgressDialog. Any other caseId casts it
 * to MessageActivityStateListener. The listener's class must therefore match the case, or run
 * throws ClassCastException.
 */
package com.norvirel.crewMobile.messages;

import com.norvirel.crewMobile.dataModel.contracts.MessageStateListener;

public final class MessageStateRunnable implements Runnable {
    public final int caseId;
    public final MessageStateListener listener;

    public MessageStateRunnable(MessageStateListener listener, int caseId) {
        this.caseId = caseId;
        this.listener = listener;
    }

    public final void run() {
        // caseId selects which listener callback to run
        switch(this.caseId) {
            case 0:
                MessageDetailsActivity.updateView((MessageDetailsActivity)this.listener);
                break;
            case 1:
                MessageDetailsActivity.dismissProgressDialog((MessageDetailsActivity)this.listener);
                break;
            default:
                MessageActivityStateListener.refreshAfterMessagesReceived((MessageActivityStateListener)this.listener);
        }

    }
}
