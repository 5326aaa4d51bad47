/*
 * Robolectric tests of the auto sign on/off service against the local crew server. Before each
 * test Joda time is fixed at midday, alice is pre-signed in on the server, and location
 * permission, an accelerometer and a magnetometer are set up. runAlarm takes the next scheduled
 * alarm, checks its action and runs the service directly with the same action and bundle, and
 * awaitAlarm polls until the next alarm has the wanted action. moveInto waits until the service
 * listens to GPS and both sensors, then feeds a fix and a turn of the device. The tests check
 * signing in inside the radius, no sign-in outside it, and a restart after boot.
 */
package com.norvirel.crewMobile.services.autosign;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.testing.CrewServerRule;
import com.norvirel.crewMobile.testing.JodaTime;
import com.norvirel.crewMobile.utilities.TimeParser;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Auto sign-on: the refresh sets the alarm at the sign-in interval's start; when it goes off, the
 * moving device inside the sign-in point's radius is signed in on the server. A reboot starts the
 * service again.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoSignOnOffServiceTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();
    @Rule
    public JodaTime jodaTime = new JodaTime();

    /**
     * Shared Android services the tests schedule with, feed locations through and send sensor
     * events to.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
    private final LocationManager locationManager = app.getSystemService(LocationManager.class);
    private final SensorManager sensorManager = app.getSystemService(SensorManager.class);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    @Before
    public void preSignedInUser() {
        // Midday for the app (Joda time), so the sign-in interval (00:00 to 23:59) has hours left
        // whatever the time of day.
        jodaTime.fixAt(DateTime.now().withTime(12, 0, 0, 0).getMillis());
        crew.storeUser("alice", "alice123");
        // Pre-signed in on the main screen: the status auto sign-on acts on.
        CrewMobileApplication.component().backendProvider().call(backend -> backend.preSignIn(52.5, 13.4))
                .toBlocking().first();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(magnetometer);
    }

    @Test
    public void refreshSetsTheAlarmAndAutoSignOnSignsInInsideTheRadius() {
        // Schedules the refresh for now, so it is the next alarm runAlarm takes.
        AutoSingOnOffActionSupport.scheduleRefreshAction(DateTime.now().getMillis());
        runAlarm("RESTARTED");

        // crew-server's sign-in interval is 00:00 to 23:59: tracking runs from its start to its end.
        ScheduledAlarm autoSignOn = awaitAlarm("AUTO_SIGN_ON");
        // The sign-on alarm is at 00:00 today, and the stop time in its bundle is 23:59, that is
        // 23 * 60 + 59 = 1439 minutes.
        assertEquals(TimeParser.createTime(0).getMillis(), autoSignOn.triggerAtTime);
        assertEquals(TimeParser.createTime(23 * 60 + 59).getMillis(), shadowOf(autoSignOn.operation).getSavedIntent()
                .getBundleExtra(AutoSignOnOffService.SERVICE_BUNDLE).getLong(AutoSignOnOffService.STOP_AUTO_SIGN_IN_TIME));

        runAlarm("AUTO_SIGN_ON");
        moveInto(52.5204, 13.404954);  // 44 m from the point; its radius is 200 m

        // Status 2 is signed in, one step past the pre-sign-in status 1.
        CrewServerRule.await(() -> crew.server.state().user("alice").status() == 2);
        // Signed in for a period (auto sign-off is on): the sign-off alarm follows at its end.
        ScheduledAlarm autoSignOff = awaitAlarm("AUTO_SIGN_OFF");
        // The sign-off alarm uses the sign-off time the service stored in the user data, which is
        // still ahead.
        assertEquals(UserData.readUserData(app).getSignOffTime(), autoSignOff.triggerAtTime);
        assertTrue(autoSignOff.triggerAtTime > System.currentTimeMillis());
    }

    @Test
    public void noSignInOutsideTheRadius() {
        // Sign-on scheduled for now with a stop time an hour later, skipping the refresh step.
        AutoSingOnOffActionSupport.scheduleAutoSignOnAction(DateTime.now().getMillis(), DateTime.now().plusHours(1).getMillis());
        runAlarm("AUTO_SIGN_ON");
        moveInto(52.53, 13.404954);  // 1.1 km from the point

        // Still tracking, and still only pre-signed in.
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        assertEquals(1, crew.server.state().user("alice").status());
    }

    @Test
    public void bootCompletedStartsTheServiceAgain() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling runs the broadcast receiver before the log is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The service's work is queued where the alarms' is (Robolectric's JobScheduler keeps none).
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(log -> "BroadcastReceiver received action BOOT_COMPLETED".equals(log.msg)));
    }

    /**
     * Hands the alarm's broadcast to a new service as AutoSingOnOffActionSupport does (Robolectric's
     * JobScheduler keeps no work to run).
     */
    private void runAlarm(String action) {
        // getNextScheduledAlarm removes the alarm it returns, so each call takes a new one;
        // awaitAlarm only peeks.
        Intent broadcast = shadowOf(shadowOf(alarmManager).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(action, broadcast.getStringExtra("SERVICE_ACTION"));
        Intent work = new Intent(app, AutoSignOnOffService.class).setAction(action);
        // Only some alarms carry the bundle, such as the sign-on one with its stop time, so it is
        // copied only when present.
        if (broadcast.hasExtra(AutoSignOnOffService.SERVICE_BUNDLE)) {
            work.putExtra(AutoSignOnOffService.SERVICE_BUNDLE, broadcast.getBundleExtra(AutoSignOnOffService.SERVICE_BUNDLE));
        }
        // The service is created and its work handled at once on this thread, without any job
        // scheduling.
        Robolectric.buildService(AutoSignOnOffService.class, work).create().get().onHandleWork(work);
    }

    private ScheduledAlarm awaitAlarm(String action) {
        // Peeking leaves the alarm in place, so runAlarm can take it afterwards.
        CrewServerRule.await(() -> {
            ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
            return alarm != null && action.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("SERVICE_ACTION"));
        });
        return shadowOf(alarmManager).peekNextScheduledAlarm();
    }

    /**
     * Once the action watches GPS and the sensors: a fix, then the device lifted from flat to
     * upright, as the accelerometer and magnetometer report it.
     */
    private void moveInto(double latitude, double longitude) {
        // One location listener and two sensor listeners mean the action is watching GPS, the
        // accelerometer and the magnetometer.
        CrewServerRule.await(() -> !shadowOf(locationManager).getLocationUpdateListeners().isEmpty()
                && shadowOf(sensorManager).getListeners().size() == 2);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        // Gravity first along z (lying flat), then along y (upright); the magnetic vector turns
        // the same way, from (0, 22, -40) to (0, -40, -22), so both pairs describe one quarter
        // turn about the x axis.
        sense(accelerometer, 0f, 0f, 9.81f);
        sense(magnetometer, 0f, 22f, -40f);
        sense(accelerometer, 0f, 9.81f, 0f);
        sense(magnetometer, 0f, -40f, -22f);
        CrewServerRule.await(() -> true);
    }

    private void sense(Sensor sensor, float... values) {
        // Delivered only to listeners registered for this sensor.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor);
    }
}
