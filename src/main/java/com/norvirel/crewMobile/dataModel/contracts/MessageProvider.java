/*
 * Extends the unread-message contract with lists of general and personal messages, each
 * unread-first, and a list of read messages.
 */
package com.norvirel.crewMobile.dataModel.contracts;

import com.norvirel.crewMobile.dataModel.MessageType;

import java.util.List;

public interface MessageProvider extends UnreadMessageProvider {

    List<MessageType> getAllGeneralMessagesUnreadFirst();

    List<MessageType> getAllPersonalMessagesUnreadFirst();

    List<MessageType> getAllReadMessages();
}
