/*
 * Serializable holder for a push message's type, user login, body and numeric id.
 */
package com.norvirel.crewMobile.services.push.model;

import java.io.Serializable;

public class BasePushMessage implements Serializable {

    public MessageType type;
    public String userLogin;
    public String body;
    public Integer id;
}
