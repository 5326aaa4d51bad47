/*
 * A data holder for one message, with setters that fill it and getters that read most fields back.
 * Ordering looks at the id alone, so two messages with the same id compare as 0 even when their
 * other fields differ.
 */
package com.norvirel.crewMobile.dataModel;

import java.io.Serializable;

/**
 * A general or personal message. Serializable so it can travel as an Intent extra; ordered by id,
 * so the newest message is the maximum.
 */
public class MessageType implements Serializable, Comparable<MessageType> {

    private int id;
    private MessageTypeEnum type;
    private String title;
    private String body;
    private String url;
    private boolean read;
    private boolean toBeAcknowledged;

    @Override
    public int compareTo(MessageType other) {
        // Integer.compare avoids the overflow a subtraction of ids could hit; for example, ids 3
        // and 7 give a negative result, so 7 sorts after 3 and a maximum search picks it.
        return Integer.compare(id, other.id);
    }

    public String getBody() {
        return body;
    }

    public int getId() {
        return id;
    }

    public MessageTypeEnum getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isToBeAcknowledged() {
        return toBeAcknowledged;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToBeAcknowledged(boolean toBeAcknowledged) {
        this.toBeAcknowledged = toBeAcknowledged;
    }

    public void setType(MessageTypeEnum type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
