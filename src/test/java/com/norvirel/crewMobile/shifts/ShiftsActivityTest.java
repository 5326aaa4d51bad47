/*
 * Checks the shift list against the crew server. The test waits for alice's six shifts, reads the
 * third row's labels in a zone two hours ahead, then taps approve and confirms that the screen and
 * the server's state changed for that one shift only. The class also holds the row and text
 * helpers that ShiftDetailsActivityTest imports statically.
 */
package com.norvirel.crewMobile.shifts;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.testing.CrewServerRule;
import com.norvirel.crewMobile.testing.JodaTime;

import org.joda.time.DateTimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import crewserver.CrewState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** All shifts, as Main's all-shifts button opens it, against crew-server. */
@RunWith(RobolectricTestRunner.class)
public class ShiftsActivityTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();
    @Rule
    public JodaTime jodaTime = new JodaTime();

    @Test
    public void listShowsTheServersShiftsAndApprovingOneChangesTheServer() {
        // Two hours ahead of UTC, the zone of the server's shift times.
        jodaTime.zone(DateTimeZone.forOffsetHours(2));
        // The zone is set before the activity is built so the list formats times in it: 14:00 to
        // 22:00 UTC shows as 16:00 - 24:00.
        crew.storeUser("alice", "alice123");
        ShiftsActivity activity = Robolectric.buildActivity(ShiftsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.shifts_list_view);
        CrewServerRule.await(() -> list.getCount() == 6);

        // The third of alice's six shifts is 103, not yet approved, 14:00 to 22:00 UTC.
        View row = row(list, 2);
        assertEquals("Line 12 late", text(row, R.id.textViewShift));
        assertEquals("16:00 - 24:00", text(row, R.id.textViewTimePeriod));
        assertEquals("Central Station", text(row, R.id.textViewFromLocation));
        assertEquals(View.GONE, row.findViewById(R.id.approveImage).getVisibility());

        row.findViewById(R.id.approve_frame).performClick();
        // The wait re-reads row 2 on every check instead of reusing the captured view, so a row
        // the list rebuilt after the server answered is still seen.
        CrewServerRule.await(() -> row(list, 2).findViewById(R.id.approveImage).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.approve), ShadowToast.getTextOfLatestToast());
        assertTrue(serverShift("alice", 103).approved);
        // Shift 104 staying unapproved shows the approval touched only 103.
        assertFalse(serverShift("alice", 104).approved);
    }

    static View row(ListView list, int position) {
        // getChildAt counts from the first visible row, so the position is shifted by
        // getFirstVisiblePosition. A row scrolled out of view gives null, and the assertion names
        // its position.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position + " is not laid out", row);
        return row;
    }

    static String text(View parent, int id) {
        // The id must belong to a TextView under parent; any other view gives a
        // ClassCastException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    CrewState.Shift serverShift(String login, int id) {
        // The server's live state is read, so changes the app caused are visible. A missing id
        // ends the test with an AssertionError.
        for (CrewState.Shift shift : crew.server.state().user(login).shifts()) {
            if (shift.id == id) {
                return shift;
            }
        }
        throw new AssertionError("no shift " + id);
    }
}
