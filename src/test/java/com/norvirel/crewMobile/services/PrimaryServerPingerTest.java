/*
 * Robolectric test of failover between the primary crew server and a secondary one started for the
 * test. With the primary stopped, a ping retried as the login screen retries it lands on the
 * secondary, and the pinger worker is queued. Each run of the pinger while the primary is down
 * queues another a minute later; once the primary is back, one run moves the calls back, starts
 * incident upload and schedules an immediate alarm refresh. The backend provider and the secondary
 * are shared between the test and its ping helper, and the secondary is stopped after the test.
 */
package com.norvirel.crewMobile.services;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskService;
import com.norvirel.crewMobile.testing.CrewServerRule;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.rx.Rx;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import crewserver.CrewServer;

import static com.norvirel.crewMobile.testing.QueuedWork.awaitNextQueued;
import static com.norvirel.crewMobile.testing.QueuedWork.initialDelay;
import static com.norvirel.crewMobile.testing.QueuedWork.runQueued;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Failover: an unreachable primary moves the calls to the secondary server, and the pinger moves
 * them back once the primary answers again.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimaryServerPingerTest {
    /**
     * Tag of the queued pinger work the QueuedWork helpers look up.
     */
    private static final String PINGER = "SERVER_PINGERworker";

    @Rule
    public CrewServerRule crew = new CrewServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> answers = new ArrayList<>();
    private CrewServer secondary;
    private BackendProvider backendProvider;

    @After
    public void stopSecondary() {
        // Only the secondary is stopped here; the rule's primary is restarted in the test.
        secondary.stop();
    }

    @Test
    public void callsGoToTheSecondaryUntilThePrimaryAnswersAgain() throws Exception {
        secondary = CrewServer.start(0, CrewServer.DEFAULT_DATA_FILE);
        UserData user = crew.storeUser("alice", "alice123");
        // The secondary address is saved in the user data before the primary is stopped, so the
        // failover has a server to move to.
        user.setSecondaryServerName(secondary.address() + "/FailOver");
        UserData.saveUserData(user, app);
        backendProvider = CrewMobileApplication.component().backendProvider();
        // With the primary down, the first ping fails with a connection error and moves the calls
        // to the secondary.
        crew.server.stop();

        ping();
        // The ping helper calls itself again after a connection error, so an answer arrives once
        // the switch is made.
        CrewServerRule.await(() -> answers.contains("pong"));
        assertFalse(backendProvider.isPrimaryServerUsed());

        // The switch queued the pinger; while the primary is down it tries again a minute later.
        String retry = awaitNextQueued(PINGER, runQueued(PINGER));
        // One minute is 60000 ms before the next attempt.
        assertEquals(TimeUnit.MINUTES.toMillis(1), initialDelay(retry));
        assertFalse(backendProvider.isPrimaryServerUsed());

        crew.server.restart();
        // The next pinger run finds the primary answering and switches the calls back.
        runQueued(PINGER);
        CrewServerRule.await(backendProvider::isPrimaryServerUsed);

        // PingerBroadcastReceiver heard PRIMARY_SERVICE_IS_BACK_ONLINE: incident upload and a
        // refresh of the auto sign on/off alarms start now.
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(IncidentUploadTaskService.class.getName(), upload.getComponent().getClassName());
        ShadowAlarmManager.ScheduledAlarm refresh = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals("RESTARTED", shadowOf(refresh.operation).getSavedIntent().getStringExtra("SERVICE_ACTION"));
        // The refresh is due now or earlier, so it goes off at once.
        assertTrue(refresh.triggerAtTime <= System.currentTimeMillis());
    }

    /** A call as the login screen makes it: after a connection error it runs again. */
    private void ping() {
        // A fresh ErrorHandled for each call.
        ErrorHandled<String> handled = new ErrorHandled<>();
        backendProvider.<String>call(BackendContract::ping)
                .compose(Rx.schedulers())
                .compose(Rx.connectionErrorHandler(handled, this::ping))
                .subscribe(answers::add, error -> { });
    }
}
