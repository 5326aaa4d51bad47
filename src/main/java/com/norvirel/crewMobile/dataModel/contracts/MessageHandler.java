/*
 * Declares the message actions callers can request: mark one message read, reload one folder's
 * messages, delete every message.
 */
package com.norvirel.crewMobile.dataModel.contracts;

import com.norvirel.crewMobile.dataModel.MessageType;
import com.norvirel.crewMobile.dataModel.MessagesCode;

public interface MessageHandler {

    void markMessageAsRead(MessageType message);

    void reloadMessages(MessagesCode folder);

    void deleteAllMessages();
}
