package com.norvirel.crewMobile.dataModel.contracts;

/**
 * Callbacks fired when the message store changes.
 */
public interface MessageStateListener {

    void onMessagesReceived();

    void onMessagesCountReceived();

    /**
     * numberOfUnread is the unread count after the deletion; wasUnread tells whether the deleted
     * message was still unread.
     */
    void onMessageDeleted(int numberOfUnread, boolean wasUnread);

    /**
     * isModifyingInbox tells whether the acknowledgement changed inbox contents.
     */
    void onMessageAcknowledge(int numberOfUnread, boolean isModifyingInbox);
}
