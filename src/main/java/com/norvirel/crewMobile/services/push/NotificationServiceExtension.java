/*
 * Receives OneSignal remote notifications, reads each one's additional-data JSON into a
 * BasePushMessage and, if the message passes the user check, passes it to the handler that the
 * injected HandlerFactory picks for its type. The constructor asks the application component to
 * inject userData and handlerFactory, and both fields are then read for every notification. The
 * event is completed in every case, whether the message was handled, rejected or had no data.
 */
package com.norvirel.crewMobile.services.push;

import android.content.Context;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;
import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.push.handlers.HandlerFactory;
import com.norvirel.crewMobile.services.push.model.BasePushMessage;
import com.norvirel.crewMobile.services.push.model.MessageType;
import com.norvirel.crewMobile.services.push.model.MessageTypeSupervisor;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Notification service extension.
 * Used to handle incoming notifications.
 */
public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {

    /**
     * Logged-in user state; its login is compared with the message's userLogin for targeted
     * message types.
     */
    @Inject
    UserData userData;

    @Inject
    HandlerFactory handlerFactory;

    public NotificationServiceExtension() {
        CrewMobileApplication.component().inject(this);
    }

    /*
        Handle incoming push notification
     */
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent receivedEvent) {
        OSNotification notification = receivedEvent.getNotification();
        JSONObject additionalData = notification.getAdditionalData();
        // A notification without additional data is neither parsed nor handled, but it is still
        // completed below.
        if (additionalData != null) {
            BasePushMessage pushMessage = parseAdditionalData(additionalData);
            if (isValid(pushMessage)) {
                // The type may be null here; with HandlerFactoryImpl a null or unmapped type gets
                // a handler that does nothing.
                handlerFactory.getHandler(pushMessage.type).handle(pushMessage);
            }
        }
        // The SDK waits for this before it shows the notification
        receivedEvent.complete(notification);
    }

    private boolean isValid(BasePushMessage pushMessage) {
        if (pushMessage != null) {
            // A targeted message is rejected when nobody valid is logged in or the logins differ.
            // Untargeted types pass whatever userLogin holds.
            if (MessageTypeSupervisor.shouldTargetUser(pushMessage.type) && isForOtherUser(pushMessage.userLogin)) {
                Timber.e("Received message targeted for other user!(" + pushMessage.userLogin + ")");
            } else {
                return true;
            }
        } else {
            Timber.e("Delivered push message is null");
        }
        return false;
    }

    // Returns true when there is no valid logged-in user or the login differs from the given one
    private boolean isForOtherUser(String userLogin) {
        // The checks short-circuit, so getLogin is only called on a non-null, valid user. Example:
        // logged in as "crew01" with userLogin "crew02" gives true, and the message is rejected; a
        // missing userLogin (null) also gives true, because equals(null) is false.
        return userData == null
                || !userData.isValid()
                || !userData.getLogin().equals(userLogin);
    }

    /**
     * Each key is read on its own, so a missing or malformed key sets only that field to null and
     * never fails the whole message. Example: {"type":"NOTIFICATION_TEXT"} yields that type, with
     * body, id and userLogin all null.
     */
    private BasePushMessage parseAdditionalData(JSONObject additionalData) {
        BasePushMessage pushMessage = new BasePushMessage();
        try {
            pushMessage.body = additionalData.getString("body");
        } catch (JSONException e) {
            pushMessage.body = null;
        }
        try {
            // valueOf needs the exact constant name, case included; an unknown name throws
            // IllegalArgumentException, which turns into a null type.
            pushMessage.type = MessageType.valueOf(additionalData.getString("type"));
        } catch (JSONException | IllegalArgumentException e) {
            pushMessage.type = null;
        }
        try {
            // org.json accepts a number or a numeric string here; any other value, or no "id" key,
            // throws JSONException.
            pushMessage.id = additionalData.getInt("id");
        } catch (JSONException | IllegalArgumentException e) {
            pushMessage.id = null;
        }
        try {
            pushMessage.userLogin = additionalData.getString("userLogin");
        } catch (JSONException | IllegalArgumentException e) {
            pushMessage.userLogin = null;
        }
        return pushMessage;
    }

}
