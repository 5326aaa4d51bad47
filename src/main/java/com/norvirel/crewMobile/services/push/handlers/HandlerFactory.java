/*
 * Maps a message type, which may be null, to the Handler that will process it.
 */
package com.norvirel.crewMobile.services.push.handlers;

import com.norvirel.crewMobile.services.push.model.MessageType;

public interface HandlerFactory {
    Handler getHandler(MessageType type);
}
