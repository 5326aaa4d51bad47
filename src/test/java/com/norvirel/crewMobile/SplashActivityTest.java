/*
 * Runs the real SplashActivity under Robolectric against CrewServerRule's backend and checks which
 * screen it opens next. One test walks the permission steps as a user would: the overlay through
 * the app's dialog and the settings screen, then notifications through the system request. The
 * other two store a user and start with both permissions granted. They check that one user reaches
 * Main and registers the OneSignal device id on the server, and that another user ends at
 * ChangePasswordActivity.
 */
package com.norvirel.crewMobile;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.norvirel.crewMobile.login.LoginActivity;
import com.norvirel.crewMobile.main.Main;
import com.norvirel.crewMobile.password.ChangePasswordActivity;
import com.norvirel.crewMobile.testing.CrewServerRule;
import com.onesignal.OneSignal;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: permissions, then login or, for a stored user, the expiry check, ping and Main. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The backend the launcher talks to; tests store users through it and read its state back in
     * assertions.
     */
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    /** Starts the launcher with both permissions already granted by the user. */
    private SplashActivity startGranted() {
        // Set before the activity is built, so the launcher's first checks already see both
        // permissions.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // setup runs create, start and resume, so the launcher's checks have run by the time it
        // returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void userGrantsOverlayInSettingsAndNotificationsWhenAsked() {
        // The overlay is off, so the launcher's first step is the app's own dialog read below.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();

        // The app's own dialog sends the user to the overlay settings.
        AlertDialog overlayDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        overlayDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's click handling is posted to the main looper; idling runs it before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity also removes the intent from the queue, so later reads see only
        // later starts.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(splash).getNextStartedActivity().getAction());

        // Back from the settings with the overlay allowed, the system asks for notifications;
        // granted, the app goes on to login (no user is stored yet).
        ShadowSettings.setCanDrawOverlays(true);
        // Steps through the lifecycle as when the user returns from another app, so the launcher's
        // restart and resume code runs with the overlay now allowed.
        controller.pause().stop().restart().start().resume();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // Robolectric records the request instead of showing the system dialog; its code and
        // permissions are replayed below.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric never delivers the result, so the test calls the callback itself, after
        // granting in the shadow so that later checks agree.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The start is awaited rather than read once, because it may come later than this point.
        Intent next = CrewServerRule.awaitStarted(shadowOf(splash)::getNextStartedActivity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedUserGoesToMainAndRegistersTheDevice() {
        crew.storeUser("alice", "alice123");
        SplashActivity splash = startGranted();

        Intent next = CrewServerRule.awaitStarted(shadowOf(splash)::getNextStartedActivity);
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        // On this path the launcher asks Main to clean its cache.
        assertTrue(next.getBooleanExtra(Main.OPTION_CLEAN_CACHE, false));
        // The push id OneSignal reports for this device must reach the backend's record of the
        // user. The check is polled until it holds.
        String token = OneSignal.getDeviceState().getUserId();
        CrewServerRule.await(() -> crew.server.state().user("alice").deviceIds().contains(token));
    }

    @Test
    public void storedUserWithExpiredPasswordGoesToChangePassword() {
        crew.storeUser("carol", "carol123");
        SplashActivity splash = startGranted();

        // Read from the application's queue, not the activity's, because this screen is started
        // from the application context, as the password-expiry handling does.
        Intent next = CrewServerRule.awaitStarted(shadowOf(RuntimeEnvironment.getApplication())::getNextStartedActivity);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        // Nothing is started from the launcher itself, so Main does not open alongside the change
        // screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
