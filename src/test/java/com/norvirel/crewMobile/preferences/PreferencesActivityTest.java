/*
 * Robolectric test that the preferences list shows the server's three preferences for alice, each
 * row as its day part and status label. The row helper builds a row from the adapter and joins
 * those two texts with " / ".
 */
package com.norvirel.crewMobile.preferences;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.testing.CrewServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    @Test
    public void listShowsTheServersPreferencesWithTheirStatus() {
        crew.storeUser("alice", "alice123");
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        // The list loads from the server in the background, so the count is polled until all three
        // rows are in.
        CrewServerRule.await(() -> list.getCount() == 3);

        assertEquals("Early shift / Approved", row(list, 0));
        assertEquals("Day off / Not approved", row(list, 1));
        assertEquals("Free time window / Conditionally approved", row(list, 2));
    }

    private static String row(ListView list, int position) {
        // Passing no recycled view makes the adapter build a fresh row, whatever the list has
        // drawn on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.day_part)).getText() + " / "
                + ((TextView) row.findViewById(R.id.status_label)).getText();
    }
}
