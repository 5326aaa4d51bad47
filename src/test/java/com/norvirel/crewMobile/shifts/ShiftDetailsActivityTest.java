/*
 * Tests the shift details screen end to end. Each test logs a user into the crew server started by
 * CrewServerRule, opens the shift list, taps a row through openDetails and builds
 * ShiftDetailsActivity from the intent that tap started. Server calls answer on other threads, so
 * every check on the list waits in CrewServerRule.await, which also runs the main looper that
 * delivers the replies to the views. The JodaTime rule lets a test fix the app's clock before any
 * screen is built, and that clock decides whether a running piece can be marked.
 */
package com.norvirel.crewMobile.shifts;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.shifts.preferences.ShiftPreferences;
import com.norvirel.crewMobile.testing.CrewServerRule;
import com.norvirel.crewMobile.testing.JodaTime;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.norvirel.crewMobile.shifts.ShiftsActivityTest.row;
import static com.norvirel.crewMobile.shifts.ShiftsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shift details, opened from a row of the shift list, against crew-server. */
@RunWith(RobolectricTestRunner.class)
public class ShiftDetailsActivityTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();
    @Rule
    public JodaTime jodaTime = new JodaTime();

    /**
     * Looks up by name the platform id of the zoom-in button inside a ZoomControls widget, since
     * that id isn't in the public android.R.id; getIdentifier returns 0 when no such id exists.
     */
    private static final int ZOOM_IN = Resources.getSystem().getIdentifier("zoomIn", "id", "android");

    @Test
    public void showsThePiecesOfTheChosenShiftAndTheCompressedOnes() {
        crew.storeUser("alice", "alice123");
        // Position 2 is the third row of alice's list, which ShiftsActivityTest shows to be shift
        // 103.
        ShiftDetailsActivity activity = openDetails(2);
        ListView list = activity.getListView();
        // Waiting for two rows makes sure the pieces have come back from the server before any row
        // is read, because row fails on a position that isn't laid out yet.
        CrewServerRule.await(() -> list.getCount() == 2);

        // Shift 103: to the airport, then on to the depot.
        assertEquals("Line 12 late", text(activity.findViewById(R.id.includeShift), R.id.textViewShift));
        assertEquals("Central Station", text(row(list, 0), R.id.TextViewShiftDetailFromPoint));
        assertEquals("Airport", text(row(list, 0), R.id.TextViewShiftDetailToPoint));
        assertEquals("Depot North", text(row(list, 1), R.id.TextViewShiftDetailToPoint));
        assertEquals("Vehicle 4712", text(row(list, 1), R.id.commentsTextView));
        // The empty view stays hidden because the list has rows.
        assertEquals(View.GONE, activity.findViewById(android.R.id.empty).getVisibility());
        // The shift runs tomorrow, so there is no piece to scroll to.
        assertEquals(View.GONE, activity.findViewById(R.id.autoScrollSwitch).getVisibility());

        // Compressed, the two pieces on line 12 come as one.
        activity.findViewById(R.id.compressedScrollSwitch).performClick();
        // The switch reloads the list, so the test waits again until the count drops to one. The
        // merged row then runs from the first piece's from-point to the last piece's to-point.
        CrewServerRule.await(() -> list.getCount() == 1);
        assertEquals("Central Station", text(row(list, 0), R.id.TextViewShiftDetailFromPoint));
        assertEquals("Depot North", text(row(list, 0), R.id.TextViewShiftDetailToPoint));
    }

    @Test
    @Config(qualifiers = "w320dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void autoScrollMarksThePieceRunningNow() {
        // Tomorrow 19:00 UTC, in the second piece of shift 103 (18:15 to 22:00).
        LocalDate tomorrow = new LocalDate(crew.server.state().today().plusDays(1).toString());
        // The clock is fixed before the screens are built. The server's today is a java.time date,
        // so it is rebuilt as a Joda date from its string form. Tomorrow at 19:00 UTC falls
        // between 18:15 and 22:00, which makes the second row (index 1) the running piece.
        jodaTime.fixAt(tomorrow.toDateTime(new LocalTime(19, 0), DateTimeZone.UTC).getMillis());
        crew.storeUser("alice", "alice123");
        ShiftDetailsActivity activity = openDetails(2);
        ListView list = activity.getListView();
        CrewServerRule.await(() -> list.getCount() == 2);
        View autoScrollSwitch = activity.findViewById(R.id.autoScrollSwitch);
        assertEquals(View.VISIBLE, autoScrollSwitch.getVisibility());
        // On a narrow screen the switches and the zoom controls all show.
        for (View control : new View[] {autoScrollSwitch, activity.findViewById(R.id.compressedScrollSwitch),
                activity.findViewById(R.id.zoomControls).findViewById(ZOOM_IN)}) {
            int[] at = new int[2];
            control.getLocationInWindow(at);
            // A control's right edge is its left x in the window plus its width, and it must not
            // pass the decor view's width. For example, a control at 250 with width 80 ends at 330
            // and fails against a window 320 wide; the message shows both numbers.
            assertTrue(at[0] + " + " + control.getWidth(), at[0] + control.getWidth() <= activity.getWindow().getDecorView().getWidth());
        }

        autoScrollSwitch.performClick();
        // The running piece is marked by larger text on its row, so waiting until row 1's
        // from-point text outgrows row 0's proves the second piece was chosen.
        CrewServerRule.await(() -> textSize(row(list, 1)) > textSize(row(list, 0)));
        // The click is also kept as a preference, read back here through ShiftPreferences.
        assertTrue(ShiftPreferences.isAutoScrollRequested(activity));
    }

    @Test
    public void zoomEnlargesTheTextAndTheNextScreenKeepsIt() {
        crew.storeUser("alice", "alice123");
        ShiftDetailsActivity activity = openDetails(2);
        ListView list = activity.getListView();
        CrewServerRule.await(() -> list.getCount() == 2);
        // This is the baseline size before any zoom.
        float normal = textSize(row(list, 0));

        activity.findViewById(R.id.zoomControls).findViewById(ZOOM_IN).performClick();
        // Zooming takes effect at once, so no wait is needed before comparing.
        assertTrue(textSize(row(list, 0)) > normal);

        // A second openDetails builds a new list screen and a new details screen, so larger text
        // there shows the zoom level outlives the activity that set it.
        ShiftDetailsActivity next = openDetails(2);
        CrewServerRule.await(() -> next.getListView().getCount() == 2);
        assertTrue(textSize(row(next.getListView(), 0)) > normal);
    }

    @Test
    public void shiftWithoutPiecesShowsTheEmptyView() {
        // erin's one shift, 501, has no pieces.
        crew.storeUser("erin", "erin123");
        // erin has one shift, so her only row is position 0.
        ShiftDetailsActivity activity = openDetails(0);
        View empty = activity.findViewById(android.R.id.empty);
        // The test waits on the empty view itself, because a count of zero already holds before
        // the server answers.
        CrewServerRule.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.getListView().getCount());
    }

    /** Opens the shift list and taps the row at the position, as the user does. */
    private static ShiftDetailsActivity openDetails(int position) {
        // setup takes the list screen through create, start and resume, which starts its load from
        // the server.
        ShiftsActivity shifts = Robolectric.buildActivity(ShiftsActivity.class).setup().get();
        ListView list = shifts.findViewById(R.id.shifts_list_view);
        // The list must hold more rows than position before the tap can hit the row.
        CrewServerRule.await(() -> list.getCount() > position);
        row(list, position).performClick();
        // getNextStartedActivity hands back the intent the tap started without launching it, so
        // the details screen gets exactly the extras the list put in.
        Intent intent = shadowOf(shifts).getNextStartedActivity();
        return Robolectric.buildActivity(ShiftDetailsActivity.class, intent).setup().get();
    }

    /**
     * The from-point text size stands for a row's size in both the zoom check and the
     * running-piece check.
     */
    private static float textSize(View row) {
        return ((TextView) row.findViewById(R.id.TextViewShiftDetailFromPoint)).getTextSize();
    }
}
