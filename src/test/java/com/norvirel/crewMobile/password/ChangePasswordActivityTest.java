/*
 * Robolectric tests of the change-password screen against the local crew server. The first starts
 * the screen the way an expired password does, through LogoutHelper, and checks that the server,
 * the stored user data and a later backend call all use the new password and that Main comes next.
 * The second fills the three fields with each kind of bad input and reads the error hint from the
 * latest popup window, then sends valid input. fill only sets the fields; messageAfter adds the
 * click and the popup read.
 */
package com.norvirel.crewMobile.password;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.main.Main;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.testing.CrewServerRule;
import com.norvirel.crewMobile.utilities.rx.LogoutHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    @Test
    public void expiredPasswordIsChangedAndTheUserGoesOnWithTheNewOne() {
        crew.storeUser("carol", "carol123");
        // As Splash and Login do when CheckPasswordExpiration answers 1.
        LogoutHelper.logoutAndGoToChangePasswordScreen();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();

        fill(activity, "carol123", "carol456", "carol456");
        activity.findViewById(R.id.confirmButton).performClick();
        // The screen finishes only after the server has answered, so waiting on isFinishing orders
        // the checks after the change.
        CrewServerRule.await(activity::isFinishing);

        assertEquals("carol456", crew.server.state().user("carol").password());
        assertEquals(Main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("carol456", UserData.readUserData(activity).getPassword());
        // The app's next calls go with the new password, and the server takes it.
        assertEquals("pong", CrewMobileApplication.component().backendProvider()
                .call(BackendContract::ping).toBlocking().first());
    }

    @Test
    public void eachFailedCheckShowsItsMessageAndValidInputIsSent() {
        crew.storeUser("alice", "alice123");
        // Built without an intent, unlike the expiry case above.
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        // Four checks in turn: an empty field, a wrong old password, two new passwords that
        // differ, and a new password equal to the old.
        assertEquals(activity.getString(R.string.password_fields_empty), messageAfter(activity, "alice123", "", "new1"));
        assertEquals(activity.getString(R.string.password_old_does_not_match), messageAfter(activity, "wrong", "new1", "new1"));
        assertEquals(activity.getString(R.string.passwords_do_not_match), messageAfter(activity, "alice123", "new1", "new2"));
        assertEquals(activity.getString(R.string.password_same_as_old), messageAfter(activity, "alice123", "alice123", "alice123"));
        // None of the rejected inputs reached the server: the password is unchanged.
        assertEquals("alice123", crew.server.state().user("alice").password());

        fill(activity, "alice123", "new1", "new1");
        activity.findViewById(R.id.confirmButton).performClick();
        CrewServerRule.await(activity::isFinishing);
        assertEquals("new1", crew.server.state().user("alice").password());
    }

    private static void fill(ChangePasswordActivity activity, String old, String new1, String new2) {
        ((EditText) activity.findViewById(R.id.oldPassword)).setText(old);
        ((EditText) activity.findViewById(R.id.newPassword1)).setText(new1);
        ((EditText) activity.findViewById(R.id.newPassword2)).setText(new2);
    }

    /** The hint the field with the error shows under itself. */
    private static String messageAfter(ChangePasswordActivity activity, String old, String new1, String new2) {
        fill(activity, old, new1, new2);
        activity.findViewById(R.id.confirmButton).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // Returns null when no popup is showing, so an assertEquals against a message string fails
        // if the screen showed no hint.
        return popup.isShowing() ? ((TextView) popup.getContentView()).getText().toString() : null;
    }
}
