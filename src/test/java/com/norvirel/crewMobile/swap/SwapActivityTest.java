/*
 * Tests the swap screen against the crew server with two users on one device. The app's stored
 * user data decides whom SwapActivity speaks for, so the test switches users with logInAs between
 * activities. Assertions read the server's state. shiftIds collects a user's shift ids inside a
 * request's date range, so comparing those lists before and after shows whether shifts moved. Each
 * confirmation clicks the positive button of the latest AlertDialog the screen showed.
 */
package com.norvirel.crewMobile.swap;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Employee;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.testing.CrewServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import crewserver.CrewState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Swapping shifts: bob asks alice, alice accepts, the server swaps their shifts. */
@RunWith(RobolectricTestRunner.class)
public class SwapActivityTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    @Test
    public void swapSubmittedByOneUserAndAcceptedByTheOtherSwapsTheirShifts() {
        crew.storeUser("bob", "bob123");
        ActivityController<SwapActivity> bobs = Robolectric.buildActivity(SwapActivity.class).setup();
        SwapActivity activity = bobs.get();
        Spinner colleagues = activity.findViewById(R.id.swap_with_spinner);
        // The spinner becoming enabled is the sign that colleagues have loaded, so it is searched
        // by name only after that.
        CrewServerRule.await(colleagues::isEnabled);

        // The first week is chosen as the screen opens; bob picks alice and sees both shifts.
        colleagues.setSelection(position(colleagues, "Alice Adams"));
        View submit = activity.findViewById(R.id.button);
        // The submit button becoming enabled is the sign the screen is ready to send once alice is
        // picked.
        CrewServerRule.await(submit::isEnabled);
        // The label is the colleague's name followed directly by the other_shifts string.
        assertEquals("Alice Adams" + activity.getString(R.string.other_shifts),
                ((TextView) activity.findViewById(R.id.others_shift_label)).getText().toString());
        ((EditText) activity.findViewById(R.id.commentEditText)).setText("Dentist");
        submit.performClick();
        ViewGroup mine = activity.findViewById(R.id.my_pending_requests_container);
        // Bob's own list may already hold a row, so the test looks for any row that starts with
        // "To Alice Adams" and ends with the comment.
        CrewServerRule.await(() -> texts(mine).stream().anyMatch(t -> t.startsWith("To Alice Adams") && t.endsWith("Dentist")));

        // Index 1 is the new request, because the data file already holds one at index 0, as the
        // rejection test relies on.
        CrewState.SwapRequest request = crew.server.state().swapRequests().get(1);
        // The request starts on the Monday of the server's current week, the week the screen
        // preselects.
        assertEquals(crew.server.state().today().with(DayOfWeek.MONDAY), request.fromDate);
        List<Integer> bobsShifts = shiftIds("bob", request);
        List<Integer> alicesShifts = shiftIds("alice", request);
        // Non-empty lists keep the swap check meaningful, since two empty lists would compare
        // equal whether or not anything moved.
        assertTrue(!bobsShifts.isEmpty() && !alicesShifts.isEmpty());
        // Bob's screen is taken through pause, stop and destroy before the stored user changes to
        // alice.
        bobs.pause().stop().destroy();

        logInAs("alice", "alice123");
        SwapActivity alices = Robolectric.buildActivity(SwapActivity.class).setup().get();
        ViewGroup pending = alices.findViewById(R.id.pending_requests_container);
        // Alice sees two requests: the one from the data file and bob's new one.
        CrewServerRule.await(() -> pending.getChildCount() == 2);
        // The test doesn't rely on the order of the two rows; bob's new request is the one whose
        // text ends with his comment.
        View bobsRequest = pending.getChildAt(texts(pending).get(0).endsWith("Dentist") ? 0 : 1);
        bobsRequest.findViewById(R.id.button_accept).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The count drops to one once the server has taken the acceptance.
        CrewServerRule.await(() -> pending.getChildCount() == 1);

        // After the swap, bob holds alice's former ids within the range and alice holds bob's. The
        // lists must match in order as well as content.
        assertEquals(alicesShifts, shiftIds("bob", request));
        assertEquals(bobsShifts, shiftIds("alice", request));
    }

    @Test
    public void rejectedRequestIsDroppedAndNoShiftMoves() {
        // The data file holds one request from bob to alice.
        crew.storeUser("alice", "alice123");
        // The request and alice's shifts are read before the screen opens, so they can be compared
        // after the rejection.
        CrewState.SwapRequest request = crew.server.state().swapRequests().get(0);
        List<Integer> alicesShifts = shiftIds("alice", request);
        SwapActivity activity = Robolectric.buildActivity(SwapActivity.class).setup().get();
        ViewGroup pending = activity.findViewById(R.id.pending_requests_container);
        CrewServerRule.await(() -> pending.getChildCount() == 1);

        pending.getChildAt(0).findViewById(R.id.button_reject).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CrewServerRule.await(() -> pending.getChildCount() == 0);

        // Rejecting removes the data file's only request, leaving none on the server.
        assertTrue(crew.server.state().swapRequests().isEmpty());
        assertEquals(alicesShifts, shiftIds("alice", request));
    }

    @Test
    public void cancelledRequestIsDropped() {
        crew.storeUser("bob", "bob123");
        SwapActivity activity = Robolectric.buildActivity(SwapActivity.class).setup().get();
        ViewGroup mine = activity.findViewById(R.id.my_pending_requests_container);
        // Bob starts with the one pending request from the data file.
        CrewServerRule.await(() -> mine.getChildCount() == 1);

        mine.getChildAt(0).findViewById(R.id.button_cancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CrewServerRule.await(() -> mine.getChildCount() == 0);

        assertTrue(crew.server.state().swapRequests().isEmpty());
    }

    @Test
    public void chosenColleagueSurvivesRecreation() {
        crew.storeUser("bob", "bob123");
        ActivityController<SwapActivity> controller = Robolectric.buildActivity(SwapActivity.class).setup();
        Spinner colleagues = controller.get().findViewById(R.id.swap_with_spinner);
        CrewServerRule.await(colleagues::isEnabled);
        colleagues.setSelection(position(colleagues, "Alice Adams"));
        CrewServerRule.await(() -> controller.get().findViewById(R.id.button).isEnabled());
        // The shift text is captured before recreation so the rebuilt screen can be compared with
        // it.
        String alicesShifts = ((TextView) controller.get().findViewById(R.id.others_shift)).getText().toString();

        // As a device does when it turns: the saved state is written out, read back, and a new
        // screen is built from it.
        Bundle saved = new Bundle();
        // Writing the bundle to a parcel and reading it back puts the saved state through real
        // serialization. A value the activity saved that can't be parcelled shows up here, instead
        // of being handed over as the same object.
        controller.saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // Reading has to start from the beginning of the parcel just written.
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // setup(restored) hands the bundle to the new activity's create and restore steps.
        SwapActivity activity = Robolectric.buildActivity(SwapActivity.class).setup(restored).get();
        TextView label = activity.findViewById(R.id.others_shift_label);
        // The restored screen reloads from the server, so both the label and the shift text are
        // awaited rather than read at once.
        CrewServerRule.await(() -> label.getText().toString().startsWith("Alice Adams"));
        CrewServerRule.await(() -> alicesShifts.equals(
                ((TextView) activity.findViewById(R.id.others_shift)).getText().toString()));
    }

    /** As the login screen does: the app's user data now holds the other user. */
    private static void logInAs(String login, String password) {
        // The change is made on the app's own UserData instance from the component, so code
        // holding that instance sees it, and it is then saved as the login screen saves it.
        UserData userData = CrewMobileApplication.component().userData();
        userData.setLogin(login);
        userData.setPassword(password);
        UserData.saveUserData(userData, RuntimeEnvironment.getApplication());
    }

    private static int position(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Spinner items are Employee objects, matched on an exact getName. A missing name ends
            // the test with an AssertionError that names it.
            if (name.equals(((Employee) spinner.getItemAtPosition(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError(name + " not offered");
    }

    private static List<String> texts(ViewGroup rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Texts are collected in child order from each row's request_text.
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.request_text)).getText().toString());
        }
        return texts;
    }

    /** The user's shifts on the request's days, by id. */
    private List<Integer> shiftIds(String login, CrewState.SwapRequest request) {
        List<Integer> ids = new ArrayList<>();
        for (CrewState.Shift shift : crew.server.state().user(login).shifts()) {
            LocalDate date = shift.date;
            // Both ends of the range count: with a range from day 3 to day 9, a shift on day 9 is
            // kept and one on day 10 is dropped.
            if (!date.isBefore(request.fromDate) && !date.isAfter(request.toDate)) {
                ids.add(shift.id);
            }
        }
        return ids;
    }
}
