/*
 * Converts a DelayMessageList2 from the SOAP model into a list of DelayMessageType, with one entry
 * per Notice in iteration order.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.utilities.StringUtils;

import java.util.ArrayList;

import app.soap.model.DelayMessageList2;
import app.soap.model.Notice;

public class DelayMessageList extends ArrayList<DelayMessageType> {

    /**
     * Copies messageId unchanged and passes the text through StringUtils.getStringOrEmpty before
     * storing it.
     */
    private static DelayMessageType convertDelayMessage(Notice notice) {
        DelayMessageType delayMessageType = new DelayMessageType();
        delayMessageType.setId(notice.messageId);
        delayMessageType.setMessage(StringUtils.getStringOrEmpty(notice.message));
        return delayMessageType;
    }

    public static DelayMessageList from(DelayMessageList2 delayMessageList2List) {
        // A null input yields an empty list instead of null, so callers can iterate the result
        // without checking it first.
        if (delayMessageList2List == null) {
            return new DelayMessageList();
        }

        DelayMessageList delayMessageList = new DelayMessageList();
        for (Notice delayMessage : delayMessageList2List) {
            delayMessageList.add(convertDelayMessage(delayMessage));
        }

        return delayMessageList;
    }
}
