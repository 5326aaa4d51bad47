/*
 * Message categories from a numeric type: 0 is General, 1 is Personal, and anything else is
 * Unknown.
 */
package com.norvirel.crewMobile.dataModel;

public enum MessageTypeEnum {
    General, Personal, Unknown;

    public static MessageTypeEnum createMessageType(int type) {
        if(type == 0) return General;
        else if(type == 1) return Personal;
        return Unknown;
    }
}
