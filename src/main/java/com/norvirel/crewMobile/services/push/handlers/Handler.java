/*
 * Contract for acting on one parsed push message, with one implementation per message type.
 */
package com.norvirel.crewMobile.services.push.handlers;

import com.norvirel.crewMobile.services.push.model.BasePushMessage;

public interface Handler {
    void handle(BasePushMessage message);
}
