/*
 * Follows the app from SplashActivity through each activity it starts, under Robolectric, and
 * prints the last screen's visible texts and any dialog still showing. Both permissions are
 * granted first, so the launcher gets past its permission steps without input. Each round idles
 * the main looper until an explicit intent appears on the current activity or the application. It
 * then builds that activity from the intent and stops once a screen starts nothing within
 * SETTLE_MS.
 */
package com.norvirel.crewMobile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host does: launches SplashActivity under Robolectric, starts each
 * activity the app asks for, and prints the screen it reaches. It is no test and asserts nothing;
 * surefire runs it only when asked by name (README, Start).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * How long one screen may go without starting another before it counts as the destination; the
     * limit applies per screen, not to the whole run.
     */
    private static final long SETTLE_MS = 5000;

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // As on a device whose user has allowed the app's overlay and notifications.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        // The loop ends at the first screen that starts nothing within SETTLE_MS.
        while ((next = nextStarted(activity, application)) != null) {
            // asSubclass throws ClassCastException when the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // The intent is passed in so the new screen sees the extras it was started with.
            activity = Robolectric.buildActivity(type, next).setup().get();
        }

        System.out.println("Screen: " + activity.getClass().getName() + " - " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "  ");
        // Dialogs are tracked for the whole run, so this is the newest one from any screen;
        // isShowing skips one that is already closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /** Runs the main looper until the app starts another activity, or it has been quiet a while. */
    private static Intent nextStarted(Activity activity, Application application) throws InterruptedException {
        long end = System.currentTimeMillis() + SETTLE_MS;
        while (System.currentTimeMillis() < end) {
            // Runs posted work, including whatever background threads have handed to the main
            // thread so far.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // Screens started from the application context land in the application's own
                // queue.
                next = shadowOf(application).getNextStartedActivity();
            }
            // Intents without a component, such as the settings or permission requests, are
            // skipped; reading them already removed them from the queue.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            // Gives background threads time to run before the looper is idled again.
            Thread.sleep(50);
        }
        return null;
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field prints its hint instead; a view with neither prints nothing.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
            }
        }
        // Children print with the same indent, so the output is flat.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
