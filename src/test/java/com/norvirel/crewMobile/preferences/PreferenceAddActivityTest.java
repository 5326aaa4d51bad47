/*
 * Robolectric tests of adding, editing and deleting preferences through the list screen and the
 * add screen against the local crew server. The list is held as an ActivityController so it can be
 * paused and resumed, which reloads it. Each click on the list starts the add screen, and open
 * builds that screen from the intent the list started and waits for the preference types. send
 * clicks send and waits for the screen to finish after the server replies, and the results are
 * read from the server state. The second test checks the back-press question and that approved
 * preferences have no delete.
 */
package com.norvirel.crewMobile.preferences;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.testing.CrewServerRule;
import com.norvirel.crewMobile.utilities.TimeUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import crewserver.CrewState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreferenceAddActivityTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    @Test
    public void preferenceIsCreatedThenEditedThenDeleted() {
        crew.storeUser("alice", "alice123");
        // Kept as a controller, not an activity, so awaitRows can pause and resume it to force a
        // reload.
        ActivityController<PreferencesActivity> list = Robolectric.buildActivity(PreferencesActivity.class).setup();
        // The server starts alice with three preferences.
        awaitRows(list, 3);

        // New: the "Free time window" type with its fixed 08:00 to 12:00, today, and a comment.
        list.get().findViewById(R.id.btn_new_preference).performClick();
        PreferenceAddActivity add = open(list);
        ((Spinner) add.findViewById(R.id.preference_type)).setSelection(3);
        // Advancing the looper clock 100 ms lets the posted spinner selection handling run,
        // filling in the type's fixed times before the comment is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((EditText) add.findViewById(R.id.comments)).setText("Mornings free");
        send(add);
        CrewState.Preference created = last(crew.server.state().user("alice").preferences());
        // Spinner position 3 is the fourth type, whose id is 4.
        assertEquals(4, created.prefTypeId);
        assertEquals("Mornings free", created.comment);
        // The date is today's start as yyyyMMdd.
        assertEquals(TimeUtils.startOfDay().toString("yyyyMMdd"), created.date);
        // From and to are minutes from midnight: 08:00 is 480 and 12:00 is 720.
        assertEquals(8 * 60, (int) created.from);
        assertEquals(12 * 60, (int) created.to);

        // Edit: the start moved to 09:30 with the time picker.
        awaitRows(list, 4);
        // Position 3 is the fourth row, the preference just created; a null view is enough for the
        // list's click listener here.
        rows(list).performItemClick(null, 3, 0);
        add = open(list);
        add.findViewById(R.id.from_time_preference_button).performClick();
        // The button adds the time picker fragment through a transaction; running pending ones
        // makes it findable by its tag.
        add.getFragmentManager().executePendingTransactions();
        View picker = add.getFragmentManager().findFragmentByTag("tag").getView();
        ((TimePicker) picker.findViewById(R.id.time_picker)).setHour(9);
        ((TimePicker) picker.findViewById(R.id.time_picker)).setMinute(30);
        picker.findViewById(R.id.button_positive).performClick();
        send(add);
        CrewState.Preference edited = last(crew.server.state().user("alice").preferences());
        // The same prefId and an unchanged count of four show the send updated the preference
        // instead of adding one.
        assertEquals(created.prefId, edited.prefId);
        assertEquals(4, edited.prefTypeId);
        // 09:30 is 9 * 60 + 30 = 570 minutes.
        assertEquals(9 * 60 + 30, (int) edited.from);
        assertEquals(4, crew.server.state().user("alice").preferences().size());

        // Delete, offered in the menu for a preference not approved yet.
        awaitRows(list, 4);
        rows(list).performItemClick(null, 3, 0);
        add = open(list);
        // The first menu item is delete, offered because this preference is not approved.
        MenuItem delete = shadowOf(add).getOptionsMenu().getItem(0);
        assertEquals(add.getString(R.string.delete), delete.getTitle());
        shadowOf(add).clickMenuItem(delete.getItemId());
        // The screen finishes once the server has deleted it, leaving the starting three.
        CrewServerRule.await(add::isFinishing);
        assertEquals(3, crew.server.state().user("alice").preferences().size());
    }

    @Test
    public void leavingAsksOnlyWhenSomethingChangedAndApprovedOnesCannotBeDeleted() {
        crew.storeUser("alice", "alice123");
        ActivityController<PreferencesActivity> list = Robolectric.buildActivity(PreferencesActivity.class).setup();
        awaitRows(list, 3);

        // The approved "Early shift": no delete, and back without a change leaves at once.
        rows(list).performItemClick(null, 0, 0);
        PreferenceAddActivity add = open(list);
        // An approved preference gets an empty options menu, so it cannot be deleted from here.
        assertEquals(0, shadowOf(add).getOptionsMenu().size());
        add.onBackPressed();
        assertTrue(add.isFinishing());
        // No change means no question dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With a changed comment the question comes first; OK leaves.
        rows(list).performItemClick(null, 0, 0);
        add = open(list);
        ((EditText) add.findViewById(R.id.comments)).setText("Late is fine too");
        add.onBackPressed();
        // The back press only queues the question; running pending transactions shows it before it
        // is looked up.
        add.getFragmentManager().executePendingTransactions();
        // With a change, back does not leave until the question is answered.
        assertFalse(add.isFinishing());
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The OK handler posts its work; idling runs it so the finish can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(add.isFinishing());
    }

    private static ListView rows(ActivityController<PreferencesActivity> list) {
        return list.get().findViewById(android.R.id.list);
    }

    /**
     * Comes back to the list, which reloads on resume; only once its last load is done, since two
     * loads at once would each add their rows.
     */
    private static void awaitRows(ActivityController<PreferencesActivity> list, int count) {
        // A gone progress bar means the previous load is done; only then is the next one started.
        CrewServerRule.await(() -> list.get().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Pausing and resuming triggers the list's reload on resume.
        list.pause().resume();
        CrewServerRule.await(() -> rows(list).getCount() == count);
    }

    /** Starts the add screen the list asked for and waits for the preference types. */
    private static PreferenceAddActivity open(ActivityController<PreferencesActivity> list) {
        // Taking the next started intent also removes it, so each call gets the screen the latest
        // click asked for.
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        PreferenceAddActivity add = Robolectric.buildActivity(PreferenceAddActivity.class, intent).setup().get();
        Spinner types = add.findViewById(R.id.preference_type);
        // Both an adapter on the spinner and a hidden progress bar are needed before the types can
        // be selected.
        CrewServerRule.await(() -> types.getAdapter() != null && add.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return add;
    }

    private static void send(PreferenceAddActivity add) {
        add.findViewById(R.id.btn_send).performClick();
        CrewServerRule.await(add::isFinishing);
    }

    private static CrewState.Preference last(List<CrewState.Preference> preferences) {
        // Takes the final entry of the server's list; an empty list would throw.
        return preferences.get(preferences.size() - 1);
    }
}
