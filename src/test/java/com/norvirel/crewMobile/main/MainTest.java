/*
 * Drives the Main activity under Robolectric against a per-test crew-server and checks both sides:
 * what the screen shows and what the server's state records. Each test opens the screen through
 * startMain, which stores a login, grants location and enables GPS before it builds the activity,
 * and keeps the controller so closeMain can tear the activity down afterwards. Results that arrive
 * asynchronously are polled with CrewServerRule.await rather than read once, and the main looper
 * is advanced by hand for timeouts and location updates. Helpers read back the server's users and
 * shifts, the broadcasts sent and the visibility of views.
 */
package com.norvirel.crewMobile.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.barcodescanner.BarcodeScannerActivity;
import com.norvirel.crewMobile.messages.MessageActivity;
import com.norvirel.crewMobile.services.autosign.AutoSignOnOffService;
import com.norvirel.crewMobile.shifts.ShiftDetailsActivity;
import com.norvirel.crewMobile.testing.CrewServerRule;
import com.norvirel.crewMobile.testing.Scanner;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import crewserver.CrewState;

import static com.norvirel.crewMobile.testing.QueuedWork.queued;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen as login opens it, against crew-server: dashboard, sign on and off with a
 * location fix, time registration by barcode and the next shift card.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own rule; the tests reach
     * the server through crew.server to read its state, stop it or restart it.
     */
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    /**
     * Set by startMain and used by closeMain, so every test must open the screen through
     * startMain.
     */
    private ActivityController<Main> controller;

    /** Ends the screen's requests, which would otherwise reach into the next test. */
    @After
    public void closeMain() {
        // The calls follow the activity lifecycle order and end in destroy.
        controller.pause().stop().destroy();
    }

    @Test
    public void dashboardAfterLoginShowsLogoNextShiftAndOnlyTheEnabledButtons() {
        Main main = startMain("erin", "erin123");
        TextView shiftName = main.findViewById(R.id.textViewShift);
        // The shift card fills in asynchronously, so its text is polled rather than read once.
        CrewServerRule.await(() -> "Line 5 early".equals(shiftName.getText().toString()));
        ImageView logo = main.findViewById(R.id.company_logo);
        // Waits until the image view holds a BitmapDrawable whose bitmap is 32 pixels wide, so any
        // other drawable in the view fails the check.
        CrewServerRule.await(() -> logo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == 32);

        // erin has shifts and messages only; the card shows her next shift.
        assertVisible(main, R.id.shift_view, R.id.shiftViewContainer, R.id.buttonViewAllShifts, R.id.buttonViewMessages);
        // Every view not listed as visible must be GONE, not merely INVISIBLE, so the features not
        // enabled for erin take no room.
        assertGone(main, R.id.shiftViewEmptyView, R.id.buttonSign, R.id.textViewSign, R.id.buttonTimeRegistration, R.id.buttonReportAbsence,
                R.id.buttonReportDelay, R.id.buttonIncident, R.id.buttonOvertimeRegistration, R.id.buttonPreferences,
                R.id.buttonSwapShift);

        main.findViewById(R.id.buttonViewMessages).performClick();
        // getNextStartedActivity takes the intent off Robolectric's record of started activities,
        // so the click must have started MessageActivity as the next one.
        assertEquals(MessageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Login stopped the periodic downloads; the screen sets both going again.
        CrewServerRule.await(() -> !queued("MESSAGES_BACKGROUND_DOWNLOADworker").isEmpty());
        // A size of exactly one also fails if the shifts download was queued twice.
        assertEquals(1, queued("SHIFTS_BACKGROUND_DOWNLOADworker").size());
    }

    @Test
    public void signOnThenSignOffChangeTheServersStatusAndTheButtons() {
        Main main = startMain("alice", "alice123");
        TextView sign = main.findViewById(R.id.buttonSign);
        TextView status = main.findViewById(R.id.textViewSign);
        CrewServerRule.await(() -> "Pre-sign On".equals(sign.getText().toString()));

        // The screen left and back while it waits for the fix still takes it.
        sign.performClick();
        controller.pause().resume();
        // The location arrives only after the resume, so the request that is still pending after
        // the lifecycle change must take it.
        fix(main);
        CrewServerRule.await(() -> "Sign On".equals(sign.getText().toString()));
        // Server status 1 goes with the Pre-sign On step; the next tap and location move it to 2,
        // and the third to 3.
        assertEquals(1, user("alice").status());

        sign.performClick();
        fix(main);
        CrewServerRule.await(() -> "Sign Off".equals(sign.getText().toString()));
        assertEquals(2, user("alice").status());
        assertTrue(status.getText().toString().startsWith(main.getString(R.string.statusSignedIn)));
        // alice signs on for a period (auto sign off): the server's sign-off time, 8 h on by the
        // wall clock (a summer time change may come between), is kept.
        long signOff = CrewMobileApplication.component().userData().getSignOffTime();
        long expected = LocalDateTime.now().plusHours(8).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The tolerance of 120000 ms, two minutes, allows for the time between the server
        // computing the sign-off and this line.
        assertTrue(signOff + " for " + expected, Math.abs(signOff - expected) < 120000);

        sign.performClick();
        fix(main);
        CrewServerRule.await(() -> user("alice").status() == 3
                && status.getText().toString().startsWith(main.getString(R.string.statusSignedOut)));
        // After sign off the cycle starts again at Pre-sign On.
        assertEquals("Pre-sign On", sign.getText().toString());

        // The auto sign on/off service hears of the manual steps.
        List<String> actions = autoSignActions();
        // The broadcasts come from the application's shadow, which records every intent sent
        // during the test.
        assertTrue(actions.toString(), actions.contains("PRE_SIGNED_IN_MANUALLY"));
        assertTrue(actions.toString(), actions.contains("SIGNED_OUT_MANUALLY"));
    }

    @Test
    public void signOnWithNoFixYetWaitsForOneAndGivesUpAfterSixMinutes() {
        Main main = startMain("alice", "alice123");
        TextView sign = main.findViewById(R.id.buttonSign);
        CrewServerRule.await(() -> "Pre-sign On".equals(sign.getText().toString()));

        sign.performClick();
        // With no location yet, the latest dialog is the waiting ProgressDialog; the cast fails if
        // any other dialog came last.
        ProgressDialog waiting = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(waiting.isShowing());

        // 361 s is one second past 6 × 60 = 360 s, so the screen's give-up timer on the main
        // looper has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(361));
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.unable_to_get_gps), shadowOf(failed).getMessage().toString());
        // Status 0 shows that no sign-on step reached the server.
        assertEquals(0, user("alice").status());
    }

    @Test
    public void signOnWithoutLocationPermissionExplainsWhyThenOffersTheSettings() {
        Main main = startMain("alice", "alice123");
        Application application = RuntimeEnvironment.getApplication();
        // Revokes what startMain granted after the screen is built, so only the tap meets the
        // denial.
        shadowOf(application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        TextView sign = main.findViewById(R.id.buttonSign);
        CrewServerRule.await(() -> "Pre-sign On".equals(sign.getText().toString()));

        // Denied once: the screen says why, and agreeing asks the system again.
        sign.performClick();
        // The rationale flag is set before the denial is delivered, because the screen chooses
        // between the explanation and the settings dialog when the denial arrives.
        shadowOf(application.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        deny(main);
        AlertDialog rationale = permissionDialog(main);
        assertEquals(main.getString(R.string.application_needs_location_to_sign), shadowOf(rationale).getMessage());
        // Captured so the next assertion can tell a new request from this one.
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // assertNotSame compares identity: agreeing must produce a fresh request, not leave the
        // old one as the latest.
        assertNotSame(first, shadowOf(main).getLastRequestedPermission());

        // Denied for good: only the app's settings screen is left.
        shadowOf(application.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        deny(main);
        AlertDialog settings = permissionDialog(main);
        assertEquals(main.getString(R.string.settings), settings.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(0, user("alice").status());
    }

    @Test
    public void scannedCodeRegistersTimeAndTheButtonShowsTheNewState() throws Exception {
        Main main = startMain("alice", "alice123");
        TextView button = main.findViewById(R.id.buttonTimeRegistration);
        // Clock in is the label before any registration; it turns to Clock out once the server has
        // stored one.
        CrewServerRule.await(() -> "Clock in".equals(button.getText().toString()));

        button.performClick();
        assertEquals(BarcodeScannerActivity.class.getName(),
                shadowOf(main).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        Scanner.scan(main, "4711");

        CrewServerRule.await(() -> "Clock out".equals(button.getText().toString()));
        // The server's registrations as its list prints them: one entry, for the scanned code.
        assertEquals("[4711 0]", user("alice").timeRegistrations().toString());
        // The toast text doubles as the failure message, so a wrong toast shows in the report.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Time registered at"));
    }

    @Test
    public void approvingTheNextShiftReachesTheServer() throws Exception {
        Main main = startMain("erin", "erin123");
        View approvedMark = main.findViewById(R.id.approveImage);
        CrewServerRule.await(() -> "Line 5 early".equals(((TextView) main.findViewById(R.id.textViewShift)).getText().toString()));
        assertEquals(View.GONE, approvedMark.getVisibility());

        // A request that fails leaves the button for another try.
        View approve = main.findViewById(R.id.approve_frame);
        // With the server stopped, the approve request has to fail.
        crew.server.stop();
        approve.performClick();
        // The button is disabled within the tap itself, before any reply arrives.
        assertFalse(approve.isEnabled());
        // Waiting for it to be enabled again shows that the failure was handled and the button is
        // not left disabled.
        CrewServerRule.await(approve::isEnabled);
        crew.server.restart();

        approve.performClick();
        CrewServerRule.await(() -> approvedMark.getVisibility() == View.VISIBLE);
        // Checks the server's copy of shift 501, not only the mark on the screen.
        assertTrue(shift("erin", 501).approved);
        assertEquals(main.getString(R.string.approve), ShadowToast.getTextOfLatestToast());

        // The card itself opens the shift's details.
        main.findViewById(R.id.shiftView).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ShiftDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The shift's id travels as the shiftId extra; 0 is only the default when the extra is
        // missing, so 501 shows it was set.
        assertEquals(501, details.getIntExtra("shiftId", 0));
    }

    @Test
    public void shiftDownloadUpdatesTheNextShiftCard() {
        Main main = startMain("erin", "erin123");
        View approvedMark = main.findViewById(R.id.approveImage);
        CrewServerRule.await(() -> "Line 5 early".equals(((TextView) main.findViewById(R.id.textViewShift)).getText().toString()));
        assertEquals(View.GONE, approvedMark.getVisibility());

        // Approved from the shift list; the background download puts it into the holder and says so.
        main.backendProvider.call(backend -> backend.setApproved(501)).toBlocking().first();
        // Runs the download directly instead of waiting for the periodic worker.
        main.shiftsDownloader.downloadShifts();
        CrewServerRule.await(() -> approvedMark.getVisibility() == View.VISIBLE);
    }

    @Test
    public void autoSignBroadcastAndTheRefreshFlagReloadTheStatus() {
        Main main = startMain("alice", "alice123");
        TextView sign = main.findViewById(R.id.buttonSign);
        CrewServerRule.await(() -> "Pre-sign On".equals(sign.getText().toString()));

        // An automatic sign on (for a period) tells the screen, which then follows the server's status.
        main.backendProvider.call(backend -> backend.signIn(52.52, 13.40, 1)).toBlocking().first();
        main.sendBroadcast(new Intent(AutoSignOnOffService.BROADCAST_ACTION_AUTO_SIGN_ON_OFF));
        CrewServerRule.await(() -> "Sign Off".equals(sign.getText().toString()));

        // A refresh asked for while the screen was away (here after the period's end, 8 h on) happens
        // on its return, once.
        crew.server.state().clock(Clock.offset(Clock.systemDefaultZone(), Duration.ofHours(8)));
        main.refreshFlagHolder.setRefreshRequired(true);
        controller.pause().resume();
        CrewServerRule.await(() -> "Pre-sign On".equals(sign.getText().toString()));
        // The flag is cleared by the reload, which is what keeps it to one.
        assertFalse(main.refreshFlagHolder.isRefreshRequired());
    }

    @Test
    public void withoutConfigurationTheEmptyScreenShowsAndATapLoadsAgain() throws Exception {
        // Stopped before the screen is built, so its first configuration load fails.
        crew.server.stop();
        Main main = startMain("alice", "alice123");
        ViewSwitcher switcher = main.findViewById(R.id.mainScreenViewSwitcher);
        // Child 1 of the switcher is the empty screen, and child 0 is the dashboard.
        CrewServerRule.await(() -> switcher.getDisplayedChild() == 1);

        crew.server.restart();
        // Tapping the empty view that is shown starts the reload.
        switcher.getCurrentView().performClick();
        CrewServerRule.await(() -> switcher.getDisplayedChild() == 0
                && main.findViewById(R.id.buttonSwapShift).getVisibility() == View.VISIBLE);
        // Absence, incidents or overtime enabled give the other title.
        assertEquals(main.getString(R.string.new_app_name), main.getTitle().toString());
        // The reload's success toast may come after the dashboard is shown, hence the separate
        // wait.
        CrewServerRule.await(() -> main.getString(R.string.shifts_reload_ok).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the screen as login does, with location allowed and GPS on. */
    private Main startMain(String login, String password) {
        // Stores the login before the activity exists, so the screen starts as it would after a
        // completed login.
        crew.storeUser(login, password);
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        // Enables the GPS provider that the simulated locations are later reported through.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent intent = new Intent(application, Main.class).putExtra(Main.OPTION_CLEAN_CACHE, true);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be found and clicked at once.
        controller = Robolectric.buildActivity(Main.class, intent).setup();
        return controller.get();
    }

    /** A GPS fix at the sign-in point; the platform drops fixes less than a second apart. */
    private static void fix(Main main) {
        // Advancing the looper two seconds runs pending work and places this location more than a
        // second after any earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.520008);
        location.setLongitude(13.404954);
        // Stamped with the current wall clock and boot clock, so the location reads as just taken.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(location);
    }

    /** The user's answer to the screen's latest location permission request. */
    private static void deny(Main main) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // One result per requested permission, all denied, so the lengths match the request.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Delivered straight to the activity with the request's own code, as the system would
        // deliver it after the user's choice.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
    }

    /** The permission dialog the screen shows as a fragment. */
    private static AlertDialog permissionDialog(Main main) {
        // Showing a DialogFragment commits a transaction that runs later; executing pending
        // transactions makes the fragment findable now.
        main.getFragmentManager().executePendingTransactions();
        // Looked up by the tag the screen gives its permission dialog.
        return (AlertDialog) ((DialogFragment) main.getFragmentManager().findFragmentByTag("tag")).getDialog();
    }

    private CrewState.User user(String login) {
        return crew.server.state().user(login);
    }

    private CrewState.Shift shift(String login, int id) {
        for (CrewState.Shift shift : user(login).shifts()) {
            if (shift.id == id) {
                return shift;
            }
        }
        // A missing shift fails the test with its id instead of returning null.
        throw new AssertionError("no shift " + id);
    }

    private static List<String> autoSignActions() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Only broadcasts with a SERVICE_ACTION extra count, so the other intents the app
            // sends are skipped.
            if (intent.hasExtra("SERVICE_ACTION")) {
                actions.add(intent.getStringExtra("SERVICE_ACTION"));
            }
        }
        return actions;
    }

    private static void assertVisible(Activity activity, int... ids) {
        for (int id : ids) {
            // The view's resource name is the failure message, so a failure names the view that
            // had the wrong visibility.
            assertEquals(activity.getResources().getResourceEntryName(id), View.VISIBLE,
                    activity.findViewById(id).getVisibility());
        }
    }

    private static void assertGone(Activity activity, int... ids) {
        for (int id : ids) {
            // The same check as assertVisible, for GONE.
            assertEquals(activity.getResources().getResourceEntryName(id), View.GONE,
                    activity.findViewById(id).getVisibility());
        }
    }
}
