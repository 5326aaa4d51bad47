/*
 * Drives the absence request screen under Robolectric against the in-process crew server that the
 * rule provides. Each test stores alice, starts the screen and waits until the submit button is
 * enabled. It then changes the reason, comment or dates, submits, and reads the server's state to
 * check the absence that reached her waiting list. The helpers idle Robolectric's main looper so
 * that queued UI work runs before a click or a dialog read. CrewServerRule.await is used wherever
 * a server answer comes back asynchronously. alice starts with two waiting absences, so the one a
 * test adds is read at index 2.
 */
package com.norvirel.crewMobile.absence.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.absence.adapter.AbsenceShiftsAdapter;
import com.norvirel.crewMobile.dataModel.ShiftTypeList;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.testing.CrewServerRule;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import crewserver.CrewState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AbsenceActivityTest {
    /**
     * JUnit builds a new test object for every method, so each test gets its own rule instance.
     * The assertions rely on alice having exactly two waiting absences at the start of each test.
     */
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    @Test
    public void requestReachesTheWaitingListAndTheAnswerIsShown() {
        AbsenceActivity activity = startScreen().get();
        ListView list = activity.findViewById(android.R.id.list);
        // alice's two waiting absences under their header
        CrewServerRule.await(() -> list.getCount() == 3);

        ((Spinner) activity.findViewById(R.id.reason_spinner)).setSelection(1, false);
        ((EditText) activity.findViewById(R.id.commentEditText)).setText("Wedding");
        // Nothing was picked, so the request keeps the screen's default period, which the asserts
        // below show to be tomorrow to tomorrow.
        submit(activity);

        // The list shows the header and two old entries, 3 rows. It reaches 4 only after the new
        // request has come back from the server and been listed.
        CrewServerRule.await(() -> list.getCount() == 4);
        // The new absence comes after the two already waiting, at index 2.
        CrewState.Absence absence = waitingAbsences().get(2);
        // The date is formatted the way the server stores fromDate and toDate, so the strings
        // compare directly.
        String tomorrow = DateTime.now().plusDays(1).toString("yyyy-MM-dd");
        // Spinner position 1 reaches the server as "Vacation".
        assertEquals("Vacation", absence.name);
        assertEquals(tomorrow, absence.fromDate);
        assertEquals(tomorrow, absence.toDate);
        assertEquals("Wedding", absence.comment);
        // The confirmation dialog joins the reason and both dates, so a one-day request repeats
        // the same date on either side of the dash.
        assertEquals("Vacation " + tomorrow + " - " + tomorrow + " is on the waiting list",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void startPickedAfterTheEndTakesTheEndAlong() {
        AbsenceActivity activity = startScreen().get();
        // alice's shifts, as the main screen has downloaded them
        activity.shiftHolder.setShifts((ShiftTypeList) CrewMobileApplication.component().backendProvider()
                .call(BackendContract::getShifts).toBlocking().first());
        // Three days ahead falls after the default end of tomorrow, which is the case under test.
        DateTime day = DateTime.now().plusDays(3);

        pickDate(activity, R.id.from_time, day);

        // The end was tomorrow; now the period is the start day, and that day's shift is listed.
        AbsenceShiftsAdapter adapter = (AbsenceShiftsAdapter) ((ListView) activity.findViewById(android.R.id.list)).getAdapter();
        // The adapter lists the affected shifts first, so the loop walks rows while their type is
        // AFFECTED and stops at the first other row. listed turns true if any of them names the
        // shift.
        boolean listed = false;
        for (int i = 0; adapter.getItemType(i) == AbsenceShiftsAdapter.Type.AFFECTED; i++) {
            listed |= adapter.getItemString(activity, i).contains("Line 7 day");
        }
        assertTrue(listed);
        // Submitting proves the end was moved on the request itself and not only in the displayed
        // list.
        submit(activity);
        CrewServerRule.await(() -> waitingAbsences().size() == 3);
        assertEquals(day.toString("yyyy-MM-dd"), waitingAbsences().get(2).fromDate);
        // Both dates equal the picked day, so the end moved forward from tomorrow to the new
        // start.
        assertEquals(day.toString("yyyy-MM-dd"), waitingAbsences().get(2).toDate);
    }

    @Test
    public void recreatedScreenKeepsTheRequest() {
        // The controller is kept so the same screen can be recreated later.
        ActivityController<AbsenceActivity> controller = startScreen();
        AbsenceActivity activity = controller.get();
        // Only the end is picked, four days ahead; the start keeps its default of tomorrow.
        DateTime end = DateTime.now().plusDays(4);
        ((Spinner) activity.findViewById(R.id.reason_spinner)).setSelection(2, false);
        ((EditText) activity.findViewById(R.id.commentEditText)).setText("Check-up");
        pickDate(activity, R.id.to_time, end);

        // recreate destroys the activity and builds a new one, so the reason, comment and end must
        // come back through the saved state.
        AbsenceActivity recreated = controller.recreate().get();
        // The new instance enables its button again only after loading, so submitting earlier
        // could find it disabled.
        CrewServerRule.await(() -> recreated.findViewById(R.id.button).isEnabled());
        submit(recreated);

        CrewServerRule.await(() -> waitingAbsences().size() == 3);
        CrewState.Absence absence = waitingAbsences().get(2);
        // Spinner position 2 reaches the server as "Doctor's appointment".
        assertEquals("Doctor's appointment", absence.name);
        assertEquals(DateTime.now().plusDays(1).toString("yyyy-MM-dd"), absence.fromDate);
        assertEquals(end.toString("yyyy-MM-dd"), absence.toDate);
        assertEquals("Check-up", absence.comment);
    }

    /** As Main starts it for alice, once the reasons are there. */
    private ActivityController<AbsenceActivity> startScreen() {
        // alice's credentials are stored before the activity exists, so the screen's first server
        // calls are made for her.
        crew.storeUser("alice", "alice123");
        ActivityController<AbsenceActivity> controller = Robolectric.buildActivity(AbsenceActivity.class).setup();
        // An enabled button is the signal that loading has finished.
        CrewServerRule.await(() -> controller.get().findViewById(R.id.button).isEnabled());
        return controller;
    }

    /**
     * Joda-Time months run from 1 while DatePickerDialog takes them from 0, hence the minus one:
     * month 3 in Joda is passed as 2.
     */
    private static void pickDate(AbsenceActivity activity, int viewId, DateTime date) {
        activity.findViewById(viewId).performClick();
        // The click only queues the dialog, so the looper is idled before the latest dialog is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This idle runs the date listener, so the screen has taken the new date before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void submit(AbsenceActivity activity) {
        // Idling first lets pending selection and text changes reach the screen before the click
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.button).performClick();
    }

    private List<CrewState.Absence> waitingAbsences() {
        // Reads the server's own record rather than anything the app displays.
        return crew.server.state().user("alice").waitingAbsences();
    }
}
