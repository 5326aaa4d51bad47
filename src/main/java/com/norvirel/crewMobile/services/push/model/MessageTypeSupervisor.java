/*
 * Decides for each message type whether a push targets a user; only text notifications do.
 */
package com.norvirel.crewMobile.services.push.model;

public class MessageTypeSupervisor {

    public static boolean shouldTargetUser(MessageType messageType) {
        return messageType == MessageType.NOTIFICATION_TEXT;
    }
}
