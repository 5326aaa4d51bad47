/*
 * Picks one of three injected handlers by MessageType and falls back to a no-op handler for a null
 * or unlisted type. Because of that fallback, getHandler never returns null from here, and callers
 * can call handle on its result directly. Handlers are picked anew on each call, but the instances
 * are fixed at construction.
 */
package com.norvirel.crewMobile.services.push.handlers;

import com.norvirel.crewMobile.services.push.model.BasePushMessage;
import com.norvirel.crewMobile.services.push.model.MessageType;

import javax.inject.Inject;

import timber.log.Timber;

public class HandlerFactoryImpl implements HandlerFactory {

    /**
     * Method reference to the no-op below; returned for null and unmapped types.
     */
    private Handler emptyHandler = HandlerFactoryImpl::handleEmptyMessage;
    private Handler textHandler;
    private Handler refreshHandler;
    private Handler allHandler;

    /**
     * All three parameters share the Handler type, so only their positions tell them apart; the
     * injection binding must supply text, refresh and refresh-all in that order.
     */
    @Inject
    public HandlerFactoryImpl(Handler textHandler,
                              Handler refreshHandler,
                              Handler allHandler) {

        this.textHandler = textHandler;
        this.refreshHandler = refreshHandler;
        this.allHandler = allHandler;
    }

    // Ignores messages without a matching handler
    private static void handleEmptyMessage(BasePushMessage message) {
    }

    @Override
    public Handler getHandler(MessageType messageType) {
        if (messageType == null) {
            Timber.e("Push notification message type is null");
            // A null type (for example, an unknown "type" string in the push data) is logged and
            // then ignored.
            return emptyHandler;
        }

        switch (messageType) {
            case NOTIFICATION_TEXT:
                return textHandler;
            case COMMAND_REFRESH_SHIFT_AND_MESSAGE:
                return refreshHandler;
            case COMMAND_REFRESH_ALL:
                return allHandler;
            // Any MessageType constant other than the three above falls through to the no-op
            // handler.
            default:
                return emptyHandler;
        }
    }
}
