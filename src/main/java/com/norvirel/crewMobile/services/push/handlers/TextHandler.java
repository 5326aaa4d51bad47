/*
 * Shows a text push message as a dialog activity launched from the application context. A null
 * message, or one with no body, is only logged.
 */
package com.norvirel.crewMobile.services.push.handlers;

import android.content.Intent;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.alert.DialogActivity;
import com.norvirel.crewMobile.services.push.model.BasePushMessage;

import timber.log.Timber;

public class TextHandler implements Handler {

    private void showDialog(BasePushMessage message) {
        // The message is passed to DialogActivity.buildIntent, which turns it into the launch
        // intent.
        Intent dialogActivity = DialogActivity.buildIntent(CrewMobileApplication.getContext(), message);
        CrewMobileApplication.getContext().startActivity(dialogActivity);
    }

    @Override
    public void handle(BasePushMessage message) {
        if (message != null && message.body != null) {
            showDialog(message);
        } else {
            // String concatenation prints "null" when the message itself is null.
            Timber.e("Incorrect message to handle by Text Handler " + message);
        }
    }

}
