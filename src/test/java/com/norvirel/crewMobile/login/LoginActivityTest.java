/*
 * Runs the login screen against the in-process server, whose stored users each trigger a different
 * answer. The cases are a good login, a wrong password, a locked account, an expired password and
 * an empty user name. Other cases cover a server address preset by a file or by managed
 * configuration, and failover to a secondary server. open keeps the built activity in the login
 * field, which type, logIn and the assertions then use. The results are read from the next started
 * activity, the latest dialog, what UserData stored and the device ids the server has recorded.
 */
package com.norvirel.crewMobile.login;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.MessageRefreshPeriodSet;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.login.address.ServerAdapterFactory;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen against crew-server: the typed server, the user's credentials and the answers. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the screen opened most recently; opening again replaces it.
     */
    private LoginActivity login;

    /** Opens the screen with the intent the splash screen or the app's helpers start it with. */
    private void open(Intent intent) {
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private void type(int field, String text) {
        ((TextView) login.findViewById(field)).setText(text);
    }

    /**
     * The server is typed without a protocol; the protocol is chosen in a separate spinner, as
     * assertLockedTo shows.
     */
    private void logIn(String server, String user, String password) {
        type(R.id.editTextServerField, server);
        type(R.id.editTextLogin, user);
        type(R.id.editTextPassword, password);
        login.findViewById(R.id.buttonLogin).performClick();
    }

    private void openAndLogIn(String user, String password) {
        open(new Intent(app, LoginActivity.class));
        logIn(crew.server.address(), user, password);
    }

    private static String messageOf(Dialog dialog) {
        // Returns null for any other kind of dialog, so an await that compares it to an expected
        // message keeps waiting instead of failing on a cast.
        return dialog instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) dialog).getMessage()) : null;
    }

    @Test
    public void goodUserIsStoredAndReachesMain() {
        open(new Intent(app, LoginActivity.class));
        Spinner period = login.findViewById(R.id.spinnerMessageRefreshPeriod);
        // The period is found by its position in the adapter rather than by a fixed index.
        period.setSelection(((ArrayAdapter) period.getAdapter()).getPosition(MessageRefreshPeriodSet.Period15));
        logIn(crew.server.address(), "alice", "alice123");

        // A period under an hour is confirmed first.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.warning_increasing_refresh_frequency), messageOf(warning));
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The start happens after the asynchronous login answer, so it is awaited rather than read
        // once.
        Intent next = CrewServerRule.awaitStarted(shadowOf(login)::getNextStartedActivity);
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        // The extra defaults to false, so true here means the screen set it.
        assertTrue(next.getBooleanExtra(Main.OPTION_CLEAN_CACHE, false));
        assertTrue(login.isFinishing());

        // The typed address gets the service path; the next start reads what was stored.
        UserData stored = UserData.readUserData(app);
        assertEquals(crew.server.address() + "/CrewMobile", stored.getServerName());
        assertEquals("alice", stored.getLogin());
        assertEquals("alice123", stored.getPassword());
        assertEquals(MessageRefreshPeriodSet.Period15, stored.getMessageRefreshPeriod());
        // The OneSignal user id is the device token that the server must record for alice.
        String token = OneSignal.getDeviceState().getUserId();
        CrewServerRule.await(() -> crew.server.state().user("alice").deviceIds().contains(token));
        // Pushes are addressed by these tags.
        assertEquals("alice", OneSignal.getSentTags().get("userLogin"));
        assertEquals(token, OneSignal.getSentTags().get("deviceToken"));

        // The next user on this device (the stored period is confirmed again) takes it over from alice.
        openAndLogIn("bob", "bob123");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The same token has to move: bob gains it, and alice loses it.
        CrewServerRule.await(() -> crew.server.state().user("bob").deviceIds().contains(token)
                && !crew.server.state().user("alice").deviceIds().contains(token));
    }

    @Test
    public void wrongPasswordIsShownAndNothingStored() {
        openAndLogIn("alice", "wrong");

        String expected = app.getString(R.string.invalid_password);
        // Awaited because the rejection arrives asynchronously from the server.
        CrewServerRule.await(() -> expected.equals(messageOf(ShadowDialog.getLatestDialog())));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // isValid is false, so the wrong password left no stored credentials.
        assertFalse(UserData.readUserData(app).isValid());
    }

    @Test
    public void lockedAccountReopensLoginWithItsMessage() {
        openAndLogIn("dave", "dave123");

        // The new login screen is started through the application rather than from the screen's
        // own shadow, so the app's record is read.
        Intent next = CrewServerRule.awaitStarted(shadowOf(app)::getNextStartedActivity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The new login screen tells why and keeps the user name.
        open(next);
        // The reopened screen shows the locked-account message.
        assertEquals(app.getString(R.string.max_failed_logins), messageOf(ShadowDialog.getLatestDialog()));
        assertEquals("dave", ((TextView) login.findViewById(R.id.editTextLogin)).getText().toString());
    }

    @Test
    public void emptyUserNameIsCaughtBeforeAnyCall() {
        open(new Intent(app, LoginActivity.class));
        type(R.id.editTextServerField, crew.server.address());
        type(R.id.editTextPassword, "alice123");
        // With the user name empty, the button stays disabled.
        assertFalse(login.findViewById(R.id.buttonLogin).isEnabled());

        // Spaces enable the button, but the trimmed name is empty: the screen asks for credentials.
        logIn(crew.server.address(), "   ", "alice123");
        assertEquals(app.getString(R.string.please_fill_in_the_credentials_message),
                messageOf(ShadowDialog.getLatestDialog()));
        // The failed attempt stored nothing.
        assertFalse(UserData.readUserData(app).isValid());
    }

    @Test
    public void expiredPasswordOpensChangePassword() {
        openAndLogIn("carol", "carol123");

        Intent next = CrewServerRule.awaitStarted(shadowOf(app)::getNextStartedActivity);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The change-password screen was also started through the application and not from this
        // screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        // The wait ends: its dialog, the last the screen showed, is removed (which dismisses it on a
        // device; Robolectric only forgets it).
        ShadowActivity screen = shadowOf(login);
        assertNull(screen.getDialogById(screen.getLastShownDialogId()));
    }

    @Test
    public void serverFromTheFileOrTheManagedConfigurationIsLocked() throws IOException {
        File file = new File(ServerAdapterFactory.PATH);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("http://" + crew.server.address()).getBytes(StandardCharsets.UTF_8));
        // The finally block deletes the file, so no later test starts with a locked server.
        try {
            open(new Intent(app, LoginActivity.class));
            assertLockedTo("http://", crew.server.address());

            // A managed api_url comes before the file.
            Bundle managed = new Bundle();
            managed.putString("api_url", "https://" + crew.server.address());
            // The restrictions are set on the application's RestrictionsManager, which the next
            // screen reads when it opens.
            shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE))
                    .setApplicationRestrictions(managed);
            open(new Intent(app, LoginActivity.class));
            assertLockedTo("https://", crew.server.address());
        } finally {
            file.delete();
        }
    }

    private void assertLockedTo(String protocol, String server) {
        TextView serverField = login.findViewById(R.id.editTextServerField);
        Spinner protocolSpinner = login.findViewById(R.id.protocol);
        assertEquals(server, serverField.getText().toString());
        assertEquals(protocol, protocolSpinner.getSelectedItem());
        // Both controls must be disabled, so the user cannot change either part of the address.
        assertFalse(serverField.isEnabled() || protocolSpinner.isEnabled());
    }

    @Test
    public void unreachablePrimaryFailsOverToTheSecondary() throws IOException {
        String unreachable;
        // Port 0 gets a free port. The socket is closed when the try block ends, so nothing
        // listens there afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            // Only the trailing port is swapped, so "host:8080" would become "host:51234" if the
            // free port were 51234.
            unreachable = crew.server.address().replaceFirst(":\\d+$", ":" + socket.getLocalPort());
        }
        open(new Intent(app, LoginActivity.class));
        // The secondary field gets the real server, so the login can succeed only by failing over
        // to it.
        type(R.id.editTextSecondaryServerField, crew.server.address());
        logIn(unreachable, "alice", "alice123");

        assertEquals(Main.class.getName(), CrewServerRule.awaitStarted(shadowOf(login)::getNextStartedActivity).getComponent().getClassName());
        // The secondary address is stored with "/FailOver" appended, just as the primary gets its
        // own path.
        assertEquals(crew.server.address() + "/FailOver", UserData.readUserData(app).getSecondaryServerName());
    }
}
