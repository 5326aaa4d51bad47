/*
 * A plain two-field holder, an id and the message text, with a getter and a setter for each and no
 * checks on either.
 */
package com.norvirel.crewMobile.dataModel;

import java.io.Serializable;

/**
 * One delay reason the user can send. Serializable so the confirm dialog can keep it in its
 * arguments.
 */
public class DelayMessageType implements Serializable {

    private int id;
    private String message;

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
