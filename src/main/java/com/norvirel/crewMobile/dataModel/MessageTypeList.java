/*
 * Converts a SOAP MessageTypeList2 into MessageType objects, one per Message and in order. A null
 * input yields an empty list.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.utilities.StringUtils;

import java.util.ArrayList;

import app.soap.model.Message;
import app.soap.model.MessageTypeList2;

public class MessageTypeList extends ArrayList<MessageType> {

    /**
     * The body, title and url pass through StringUtils.getStringOrEmpty, while the id and the read
     * and acknowledge flags are copied unchanged. The numeric type is mapped by MessageTypeEnum,
     * so codes other than 0 and 1 become Unknown.
     */
    private static MessageType convertMessageType(Message message) {
        MessageType messageType = new MessageType();

        messageType.setBody(StringUtils.getStringOrEmpty(message.body));
        messageType.setId(message.id);
        messageType.setRead(message.isRead);
        messageType.setToBeAcknowledged(message.toBeAcknowledged);
        messageType.setTitle(StringUtils.getStringOrEmpty(message.title));
        messageType.setType(MessageTypeEnum.createMessageType(message.type));
        messageType.setUrl(StringUtils.getStringOrEmpty(message.url));

        return messageType;
    }

    public static MessageTypeList from(MessageTypeList2 messageTypeList2) {

        if (messageTypeList2 == null) {
            return new MessageTypeList();
        }

        MessageTypeList messageTypeList = new MessageTypeList();
        for (Message message : messageTypeList2) {
            messageTypeList.add(convertMessageType(message));
        }

        return messageTypeList;
    }
}
