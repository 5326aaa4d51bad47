/*
 * Checks the delay report flow for alice against the in-process server. The screen lists three
 * reasons from the server, and the test checks the text of the second row. Clicking that row opens
 * a confirmation dialog whose button colours are checked against the dialog's background.
 * Accepting it sends the reason, and the server's record of sent delay messages is compared
 * afterwards.
 */
package com.norvirel.crewMobile.delays;

import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.testing.CrewServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reporting a delay: the server's reasons, one chosen, confirmed and sent. */
@RunWith(RobolectricTestRunner.class)
public class DelayActivityTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    @Test
    public void chosenDelayMessageIsSent() {
        crew.storeUser("alice", "alice123");
        // setup runs the activity through create, start and resume, so its list can lay out rows.
        DelayActivity activity = Robolectric.buildActivity(DelayActivity.class).setup().get();
        ListView reasons = activity.findViewById(R.id.listOfReasons);
        // Waits on laid-out children rather than the adapter count, because getChildAt below needs
        // the row views to exist.
        CrewServerRule.await(() -> reasons.getChildCount() == 3);
        TextView second = reasons.getChildAt(1).findViewById(R.id.delayItemText);
        assertEquals("Public transport delayed - about 20 minutes late", second.getText());

        // The click passes the row view, its position and the adapter's id for it, as a real tap
        // would.
        reasons.performItemClick(reasons.getChildAt(1), 1, reasons.getItemIdAtPosition(1));
        // The dialog is queued by the click; idling shows it so getLatestAlertDialog finds it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Public transport delayed - about 20 minutes late",
                shadowOf(confirm).getMessage());
        // The dialog's buttons stand out from its background (the app's white button text doesn't reach them).
        TypedArray background = confirm.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        // colorBackground is read with 0 as the fallback, and each button's text colour must
        // differ from it.
        assertNotEquals(background.getColor(0, 0), confirm.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        assertNotEquals(background.getColor(0, 0), confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
        // A TypedArray must be recycled after use.
        background.recycle();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The toast appears only after the send, so waiting for it keeps the server check below
        // from running too early.
        CrewServerRule.await(() -> "Delay reported.".equals(ShadowToast.getTextOfLatestToast()));

        // A one-element list shows that exactly one message was sent, with id 2 for the second
        // row.
        assertEquals(Collections.singletonList(2), crew.server.state().user("alice").sentDelayMessages());
    }
}
