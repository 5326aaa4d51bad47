package com.norvirel.crewMobile.dataModel.contracts;

/**
 * Callbacks fired when the message store changes.
 */
public interface MessageStateListener {

    void onMessagesReceived();

    void onMessagesCountReceived();

    /**
     * messageId is the message the delete was for; success tells whether the delete succeeded.
     */
    void onMessageDeleted(int messageId, boolean success);

    /**
     * success tells whether the acknowledgement of that message succeeded.
     */
    void onMessageAcknowledge(int messageId, boolean success);
}
