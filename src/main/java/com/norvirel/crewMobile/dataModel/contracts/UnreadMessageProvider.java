/*
 * Exposes the unread messages both as a list and as a single count.
 */
package com.norvirel.crewMobile.dataModel.contracts;

import com.norvirel.crewMobile.dataModel.MessageType;

import java.util.List;

public interface UnreadMessageProvider {

    List<MessageType> getAllUnreadMessages();

    int getUnreadMessagesCount();
}
