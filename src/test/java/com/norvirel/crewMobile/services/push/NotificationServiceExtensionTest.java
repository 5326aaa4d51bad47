/*
 * Robolectric tests of pushes handed to the app through OneSignal.receiveNotification, against the
 * local crew server. Before each test the app's content provider is registered and alice is stored
 * as the user. A text push for alice opens the alert screen whose OK marks message 12 read on the
 * server; a push for another login starts nothing. A refresh push reloads messages and shifts into
 * the local store and replaces the queued periodic message check. message looks a message up by id
 * in the server state.
 */
package com.norvirel.crewMobile.services.push;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.norvirel.crewMobile.alert.DialogActivity;
import com.norvirel.crewMobile.db.CrewAppContentProvider;
import com.norvirel.crewMobile.db.MessagesProviderHelper;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;
import com.norvirel.crewMobile.testing.CrewServerRule;
import com.norvirel.crewMobile.utilities.work.WorkManagerUtils;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import crewserver.CrewState;

import static com.norvirel.crewMobile.testing.QueuedWork.awaitNextQueued;
import static com.norvirel.crewMobile.testing.QueuedWork.queued;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes as OneSignal hands them to the app's notification extension. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceExtensionTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Registered so MessagesProviderHelper and the app can read and write the local message
        // store.
        Robolectric.setupContentProvider(CrewAppContentProvider.class, CrewAppContentProvider.AUTHORITY);
        crew.storeUser("alice", "alice123");
    }

    @Test
    public void textPushOpensTheAlertWhoseOkAcknowledgesIt() throws Exception {
        OneSignal.receiveNotification(application, textPush("alice"));

        // The push starts the alert screen; the test builds it from that intent so it gets the
        // push's text.
        Intent alert = shadowOf(application).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), alert.getComponent().getClassName());
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class, alert).setup().get();
        assertEquals("Please read the roster change", ((TextView) activity.findViewById(android.R.id.text1)).getText());

        // button1 is the dialog's OK, which sends the acknowledgement.
        activity.findViewById(android.R.id.button1).performClick();
        CrewServerRule.await(activity::isFinishing);

        // Message 12 is the id the push carried.
        assertTrue(message(12).read);
        assertEquals("Acknowledgement sent.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textPushForAnotherUserDoesNothing() throws Exception {
        // bob is not the stored user, so the push starts nothing and acknowledges nothing.
        OneSignal.receiveNotification(application, textPush("bob"));

        assertNull(shadowOf(application).getNextStartedActivity());
        assertFalse(message(12).read);
    }

    @Test
    public void refreshPushReloadsMessagesAndShifts() throws Exception {
        // The main screen hears of new shifts through this broadcast.
        AtomicBoolean shiftsUpdated = new AtomicBoolean();
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                shiftsUpdated.set(true);
            }
        }, new IntentFilter(ShiftsDownloader.BROADCAST_ACTION_UPDATE_SHIFTS), Context.RECEIVER_NOT_EXPORTED);

        WorkManagerUtils.scheduleMessagesDownloadTask(30);
        // The id of the periodic check queued now, to tell it apart from the one queued after the
        // refresh.
        String queuedCheck = queued("MESSAGES_BACKGROUND_DOWNLOADworker").get(0).getId().toString();

        OneSignal.receiveNotification(application,
                new JSONObject().put("type", "COMMAND_REFRESH_SHIFT_AND_MESSAGE"));

        // All six of alice's messages reach the local store, four of them unread.
        MessagesProviderHelper store = new MessagesProviderHelper(application);
        // Two read and four unread make alice's six messages; the receiver flag shows the shifts
        // reloaded too.
        CrewServerRule.await(() -> shiftsUpdated.get() && store.getAllReadMessages().size() == 2);
        assertEquals(4, store.getAllUnreadMessages().size());
        // The reload takes the place of the queued periodic check, which goes on after it.
        awaitNextQueued("MESSAGES_BACKGROUND_DOWNLOADworker", queuedCheck);
    }

    private static JSONObject textPush(String login) throws Exception {
        return new JSONObject().put("type", "NOTIFICATION_TEXT").put("body", "Please read the roster change")
                .put("id", 12).put("userLogin", login);
    }

    private CrewState.Message message(int id) {
        for (CrewState.Message m : crew.server.state().user("alice").messages()) {
            if (m.id == id) {
                return m;
            }
        }
        // Null when no message has this id, so reading a field of the result would throw.
        return null;
    }
}
