/*
 * Checks the message list against crew-server messages that reach it through the app's content
 * provider, both from a background download run while the list is paused and after switching to
 * all messages. The h1200dp screen is tall enough for every row to be laid out as a child of the
 * list, which rows depends on, since it reads only child views.
 */
package com.norvirel.crewMobile.messages;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.db.CrewAppContentProvider;
import com.norvirel.crewMobile.testing.CrewServerRule;
import com.norvirel.crewMobile.utilities.work.WorkManagerUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.norvirel.crewMobile.testing.QueuedWork.awaitNextQueued;
import static com.norvirel.crewMobile.testing.QueuedWork.runQueued;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message list: the server's messages through the local store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MessageActivityTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    @Before
    public void setUp() {
        // Robolectric creates no providers; the host would create the app's message store.
        Robolectric.setupContentProvider(CrewAppContentProvider.class, CrewAppContentProvider.AUTHORITY);
        // Stored before any activity starts, so the list and the download worker act as alice.
        crew.storeUser("alice", "alice123");
    }

    @Test
    public void allMessagesShowWithUnreadOnesMarked() {
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity activity = controller.get();

        // What a background check stores while the list is away shows on its return.
        controller.pause();
        // Scheduled while the list is paused, so the stored messages can reach it only on resume.
        WorkManagerUtils.scheduleMessagesDownloadTask(30);
        // Runs the queued download worker now, then waits until the worker is queued again.
        awaitNextQueued("MESSAGES_BACKGROUND_DOWNLOADworker", runQueued("MESSAGES_BACKGROUND_DOWNLOADworker"));
        controller.resume();
        CrewServerRule.await(() -> rows(activity).size() == 6);

        shadowOf(activity).clickMenuItem(R.id.menu_show_all_messages);
        // Eight rows in all; the six asserted messages fill indexes 1 to 3 and 5 to 7, and indexes
        // 0 and 4 are not checked.
        CrewServerRule.await(() -> rows(activity).size() == 8);

        List<String> rows = rows(activity);
        // Personal first, then general; unread first, newest first within each.
        assertEquals("Your roster changes from next week. Please read the attached document. *", rows.get(1));
        assertEquals("Your vacation request has been received and is on the waiting list. *", rows.get(2));
        assertEquals("Please come to the uniform store on Thursday between 10:00 and 12:00.", rows.get(3));
        assertEquals("The canteen opens at 05:30 from Monday on. *", rows.get(5));
        assertEquals("The north depot is closed on Sunday for maintenance. Please start from the central depot. *", rows.get(6));
        assertEquals("The new timetable starts next month. The changes for line 5 are attached.", rows.get(7));
    }

    /** The list's rows as shown: a message's text, with " *" when it is marked unread. */
    static List<String> rows(MessageActivity activity) {
        ExpandableListView list = activity.findViewById(R.id.expandableList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            Object holder = row.getTag();
            if (holder instanceof MessageExpandableAdapter.MessageViewHolder) {
                MessageExpandableAdapter.MessageViewHolder message = (MessageExpandableAdapter.MessageViewHolder) holder;
                // The visibility of the unread marker, as shown, decides the " *".
                rows.add(message.title.getText() + (message.unread.getVisibility() == View.VISIBLE ? " *" : ""));
            } else {
                // Rows without a message holder are read as headers and put in brackets, so they
                // can't be mistaken for a message.
                rows.add("[" + ((TextView) row.findViewById(R.id.text)).getText() + "]");
            }
        }
        return rows;
    }
}
