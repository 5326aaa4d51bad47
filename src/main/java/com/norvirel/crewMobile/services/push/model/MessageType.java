/*
 * Kinds of push message: two refresh commands and a text notification.
 */
package com.norvirel.crewMobile.services.push.model;

public enum MessageType {
    COMMAND_REFRESH_ALL, COMMAND_REFRESH_SHIFT_AND_MESSAGE, NOTIFICATION_TEXT
}
