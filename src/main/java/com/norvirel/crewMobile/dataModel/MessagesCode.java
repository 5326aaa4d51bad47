/*
 * Three message states with no extra data: all, unread and read.
 */
package com.norvirel.crewMobile.dataModel;

public enum MessagesCode {
    ALL, UNREAD, READ;
}
