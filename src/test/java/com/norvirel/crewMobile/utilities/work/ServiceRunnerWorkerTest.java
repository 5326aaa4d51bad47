/*
 * Runs the two background download jobs through the WorkManager that CrewServerRule installs. Each
 * test schedules its job, starts the queued request by hand with runQueued, and waits for the
 * request that run queues behind itself. Results are compared with the server's state: messages
 * through the content provider's rows, shifts through the app's ShiftHolder read by HolderReader,
 * and the next request's initial delay in milliseconds against the period in minutes.
 */
package com.norvirel.crewMobile.utilities.work;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.database.Cursor;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.dataModel.MessageRefreshPeriodSet;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.ShiftType;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.db.CrewAppContentProvider;
import com.norvirel.crewMobile.notification.NotificationHelper;
import com.norvirel.crewMobile.services.background.ShiftsBackgroundDownloadService;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;
import com.norvirel.crewMobile.testing.CrewServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static com.norvirel.crewMobile.testing.QueuedWork.awaitNextQueued;
import static com.norvirel.crewMobile.testing.QueuedWork.initialDelay;
import static com.norvirel.crewMobile.testing.QueuedWork.runQueued;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background downloads as WorkManager runs them: each run does its job against crew-server
 * and queues the next one after the user's refresh period.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceRunnerWorkerTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void messageDownloadStoresUnreadMessagesAndNotifies() throws Exception {
        UserData user = crew.storeUser("alice", "alice123");
        // The stored period and the scheduled period are both 30, so the next delay should be 30
        // minutes whichever of the two the worker reads.
        user.setMessageRefreshPeriod(MessageRefreshPeriodSet.create(30));
        UserData.saveUserData(user, app);
        // Robolectric starts no providers, so CrewAppContentProvider is registered under its
        // authority for the run's inserts and storedMessageIds' query to reach it.
        Robolectric.setupContentProvider(CrewAppContentProvider.class, CrewAppContentProvider.AUTHORITY);

        WorkManagerUtils.scheduleMessagesDownloadTask(30);
        String first = runQueued("MESSAGES_BACKGROUND_DOWNLOADworker");
        String next = awaitNextQueued("MESSAGES_BACKGROUND_DOWNLOADworker", first);

        // The expected list is the ids of the server's unread messages, sorted ascending to match
        // the _id order of the query.
        List<Integer> unread = crew.server.state().user("alice").messages().stream()
                .filter(message -> !message.read).map(message -> message.id).sorted().collect(Collectors.toList());
        assertEquals(unread, storedMessageIds());
        // The notification with id 32 must exist and be posted on the app's channel.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(32);
        assertNotNull(notification);
        assertEquals(NotificationHelper.CHANNEL_ID, notification.getChannelId());
        // 30 minutes is 1,800,000 milliseconds.
        assertEquals(TimeUnit.MINUTES.toMillis(30), initialDelay(next));

        // A check with nothing new leaves the notification of the earlier one.
        awaitNextQueued("MESSAGES_BACKGROUND_DOWNLOADworker", runQueued("MESSAGES_BACKGROUND_DOWNLOADworker"));
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(32));
    }

    @Test
    public void shiftDownloadFillsTheHolderAndTellsTheScreens() throws Exception {
        crew.storeUser("alice", "alice123");

        WorkManagerUtils.scheduleShiftsDownloadTask(15);
        String first = runQueued("SHIFTS_BACKGROUND_DOWNLOADworker");
        String next = awaitNextQueued("SHIFTS_BACKGROUND_DOWNLOADworker", first);

        List<Integer> held = new ArrayList<>();
        // HolderReader reads the same holder the worker filled.
        for (ShiftType shift : new HolderReader().shiftHolder()) {
            held.add(shift.getId());
        }
        List<Integer> served = crew.server.state().user("alice").shifts().stream()
                .map(shift -> shift.id).collect(Collectors.toList());
        // The held ids must match the server's ids in the server's order.
        assertEquals(served, held);
        // Robolectric records sent broadcasts on the application's shadow; any one carrying the
        // update action passes.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> ShiftsDownloader.BROADCAST_ACTION_UPDATE_SHIFTS.equals(intent.getAction())));
        // 15 minutes is 900,000 milliseconds, matching both the scheduled period and the one
        // storeUser saved.
        assertEquals(TimeUnit.MINUTES.toMillis(15), initialDelay(next));
    }

    private List<Integer> storedMessageIds() {
        List<Integer> ids = new ArrayList<>();
        try (Cursor cursor = app.getContentResolver().query(CrewAppContentProvider.CONTENT_URI,
                new String[]{"_id"}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        }
        return ids;
    }

    /** The graph's one ShiftHolder, injected as into the legacy shift service (the graph has no getter). */
    private static class HolderReader extends ShiftsBackgroundDownloadService {
        List<ShiftType> shiftHolder() {
            // inject sets the shiftHolder field declared in ShiftsBackgroundDownloadService from
            // the graph.
            CrewMobileApplication.component().inject(this);
            ShiftHolder holder = shiftHolder;
            return holder.getShifts();
        }
    }
}
