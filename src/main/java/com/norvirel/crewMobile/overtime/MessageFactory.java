package com.norvirel.crewMobile.overtime;

import android.content.Context;

import com.norvirel.crewMobile.R;

/**
 * Creates Message Strings for Error Codes.
 */
public class MessageFactory {

    private Context ctx;

    /**
     * @param ctx Context to load the messages from.
     */
    public MessageFactory(final Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Gets the message for the given code.
     *
     * @param code the code sent from the backend.
     * @return the message for the given code.
     */
    public String getMessageForErrorCode(final int code) {
        int msgId;
        switch (code) {
            //CHECKSTYLE:OFF
            case 0:
                msgId = R.string.overtime_request_successfully;
                break;
            case 1:
                msgId = R.string.overtime_not_possible_on_this_day;
                break;
            case 2:
                msgId = R.string.registration_already_exists;
                break;
            case 3:
                msgId = R.string.request_overlaps_other_work;
                break;
            default:
                msgId = R.string.overtime_request_failed_with_code;
                break;
            //CHECKSTYLE:ON
        }

        // The text is loaded from the context given at construction, so it follows that context's
        // locale.
        return ctx.getString(msgId);
    }
}
