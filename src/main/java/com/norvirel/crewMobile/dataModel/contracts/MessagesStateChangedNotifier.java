/*
 * Declares how message-state events are published: listeners register or unregister, and each
 * notify method takes the same arguments as the matching MessageStateListener callback.
 */
package com.norvirel.crewMobile.dataModel.contracts;

public interface MessagesStateChangedNotifier {

    void notifyMessageAcknowledged(int messageId, boolean success);

    void notifyMessageReceived();

    void notifyMessagesCountChanged();

    void notifyMessageDeleted(int messageId, boolean success);

    void registerObserver(MessageStateListener listener);

    void unregisterObserver(MessageStateListener listener);

    void onChange();
}
