/*
 * Opens single messages from the message list and checks that acknowledging, reading, deleting and
 * saving the attached document reach both crew-server and the list. setUp builds the list,
 * switches it to all messages and waits for its eight rows. open taps a row, stops the list and
 * builds the details activity from the intent the tap started, because Robolectric records started
 * activities but does not run them. backToList and the delete test then restart the list to check
 * it. The document tests point Downloads and FileProvider's external root at this test's storage
 * before saving.
 */
package com.norvirel.crewMobile.messages;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.MessageType;
import com.norvirel.crewMobile.db.CrewAppContentProvider;
import com.norvirel.crewMobile.db.MessagesProviderHelper;
import com.norvirel.crewMobile.permissions.PermissionsId;
import com.norvirel.crewMobile.testing.CrewServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import crewserver.CrewState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One message opened from the list: acknowledge, delete and its document. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MessageDetailsActivityTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    /**
     * Kept for the whole test: open stops it and backToList restarts it, so each test takes it
     * through that order.
     */
    private ActivityController<MessageActivity> list;

    @Before
    public void setUp() {
        // Registered before the list is built, since the list reads its messages through this
        // provider.
        Robolectric.setupContentProvider(CrewAppContentProvider.class, CrewAppContentProvider.AUTHORITY);
        crew.storeUser("alice", "alice123");
        list = Robolectric.buildActivity(MessageActivity.class).setup();
        shadowOf(list.get()).clickMenuItem(R.id.menu_show_all_messages);
        // Eight rows is the full list with all messages shown, as MessageActivityTest also finds.
        CrewServerRule.await(() -> MessageActivityTest.rows(list.get()).size() == 8);
    }

    @Test
    public void acknowledgeReachesTheServerAndTheList() {
        ActivityController<MessageDetailsActivity> details = open("Your roster changes");
        MessageDetailsActivity activity = details.get();
        View acknowledge = activity.findViewById(R.id.acknowledgeMessage);
        // This message asks for acknowledgement, so the button starts out visible.
        assertEquals(View.VISIBLE, acknowledge.getVisibility());

        acknowledge.performClick();
        // The button hides once the acknowledgement is done.
        CrewServerRule.await(() -> acknowledge.getVisibility() == View.GONE);

        // Checks the server's record of message 12 as read.
        assertTrue(message(12).read);
        assertEquals(View.GONE, activity.findViewById(R.id.unread).getVisibility());
        // The list shows the row without " *" only once the store holds the message as read.
        backToList(details, "Your roster changes from next week. Please read the attached document.");
    }

    @Test
    public void openingAnUnreadMessageWithoutAcknowledgementMarksItRead() {
        ActivityController<MessageDetailsActivity> details = open("Your vacation request");
        // A message that needs no acknowledgement has no button, so opening it alone must mark it
        // read on the server.
        assertEquals(View.GONE, details.get().findViewById(R.id.acknowledgeMessage).getVisibility());

        CrewServerRule.await(() -> message(11).read);
        backToList(details, "Your vacation request has been received and is on the waiting list.");
    }

    @Test
    public void deleteReachesTheServerAndTheList() {
        ActivityController<MessageDetailsActivity> details = open("Please come to the uniform store");
        details.get().findViewById(R.id.deleteMessage).performClick();
        // Idling lets the confirmation dialog appear before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The details screen finishes itself after the delete.
        CrewServerRule.await(() -> details.get().isFinishing());

        // message returns null for an id the server no longer holds.
        assertNull(message(13));
        details.pause().stop();
        // restart pairs with the stop in open and brings the list back as a return from the
        // details screen would.
        list.restart().resume();
        CrewServerRule.await(() -> !MessageActivityTest.rows(list.get()).isEmpty());
        List<String> rows = MessageActivityTest.rows(list.get());
        // Seven rows: the eight from setUp less the deleted message.
        assertEquals(7, rows.size());
        assertFalse(rows.contains("Please come to the uniform store on Thursday between 10:00 and 12:00."));
    }

    /**
     * NATIVE graphics mode measures text for real, so each button's layout line count reflects the
     * width of its label.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void documentIsSavedToDownloadsAndOfferedToAViewer() throws Exception {
        // Prepared before the screen opens, so the copy finds its stream ready.
        File saved = downloadsFile("roster-change.txt");
        MessageDetailsActivity activity = open("Your roster changes").get();
        // On a 320dp-wide screen (Robolectric's default) each button's label shows whole, on one line.
        for (int id : new int[] {R.id.acknowledgeMessage, R.id.downloadFileButton, R.id.deleteMessage}) {
            TextView button = activity.findViewById(id);
            // The label is the assertion message, so a failure names the button that wrapped.
            assertEquals(button.getText().toString(), 1, button.getLayout().getLineCount());
        }

        activity.findViewById(R.id.downloadFileButton).performClick();

        assertOfferedToAViewer(saved);
    }

    @Test
    public void grantedStoragePermissionStartsTheDownload() throws Exception {
        // Up to Android 10 the button asks for the storage permission first; the grant arrives here.
        File saved = downloadsFile("roster-change.txt");
        MessageDetailsActivity activity = open("Your roster changes").get();

        // Called directly, with no request made before, so the result alone must start the
        // download.
        activity.onRequestPermissionsResult(PermissionsId.STORAGE.ordinal(),
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});

        assertOfferedToAViewer(saved);
    }

    /** The file as the app saves it in Downloads, which FileProvider's external root must hold. */
    private static File downloadsFile(String name) throws ReflectiveOperationException {
        // FileProvider keeps its roots for the process, but each test has its own storage folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private; setAccessible lets the static map be read.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The external storage root becomes the folder that holds Downloads, so FileProvider's
        // external path covers the saved file.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // Created ahead of time, since a fresh test storage may not have the folder yet.
        downloads.mkdirs();
        File file = new File(downloads, name);
        // Robolectric can't close a platform file descriptor under Java 17 modules; the copy to
        // Downloads gets a plain file stream instead.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(
                Uri.fromFile(file), () -> newFileStream(file));
        return file;
    }

    private static void assertOfferedToAViewer(File saved) throws IOException {
        // Waits for the viewer intent, taken from the application's record of started activities.
        Intent viewer = CrewServerRule.awaitStarted(shadowOf(RuntimeEnvironment.getApplication())::getNextStartedActivity);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The content URI carries the app's FileProvider authority and its downloads path, not the
        // path of the file on disk.
        assertEquals("content://com.norvirel.crewMobile.fileprovider/downloads/roster-change.txt",
                viewer.getData().toString());
        assertEquals("text/plain", viewer.getType());
        // The read grant lets the viewer open the content URI.
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        String text = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        // The file on disk must hold the document's text.
        assertTrue(text, text.startsWith("Roster change\n\nFrom next week the early shifts on line 5"));
    }

    private static FileOutputStream newFileStream(File file) {
        try {
            return new FileOutputStream(file);
        } catch (IOException e) {
            // The supplier can't throw a checked exception, so a failure to open the file becomes
            // an AssertionError.
            throw new AssertionError(e);
        }
    }

    /** Taps the list row whose text starts so, and opens the details screen it starts. */
    private ActivityController<MessageDetailsActivity> open(String text) {
        ExpandableListView view = list.get().findViewById(R.id.expandableList);
        for (int i = 0; i < view.getChildCount(); i++) {
            Object holder = view.getChildAt(i).getTag();
            // Only message rows carry a MessageViewHolder, so header rows are skipped.
            if (holder instanceof MessageExpandableAdapter.MessageViewHolder
                    && ((MessageExpandableAdapter.MessageViewHolder) holder).title.getText().toString().startsWith(text)) {
                // Clicks through the list view, so its item listener starts the details screen as
                // a tap would.
                view.performItemClick(view.getChildAt(i), i, view.getItemIdAtPosition(i));
                // The first matching row wins.
                break;
            }
        }
        // The tap's intent, taken off the list's record of started activities, becomes the intent
        // of the details activity.
        Intent started = shadowOf(list.get()).getNextStartedActivity();
        // The list is stopped, as it would be under the details screen.
        list.pause().stop();
        return Robolectric.buildActivity(MessageDetailsActivity.class, started).setup();
    }

    /** Leaves the details screen once the store holds the change; the list then shows the row. */
    private void backToList(ActivityController<MessageDetailsActivity> details, String row) {
        // Waiting for the store first keeps the list from reloading before the change exists.
        CrewServerRule.await(() -> isStoredAsRead(row));
        details.pause().stop();
        list.restart().resume();
        CrewServerRule.await(() -> MessageActivityTest.rows(list.get()).contains(row));
    }

    private static boolean isStoredAsRead(String body) {
        // Reads the provider's read messages and matches the body exactly.
        for (MessageType m : new MessagesProviderHelper(RuntimeEnvironment.getApplication()).getAllReadMessages()) {
            if (m.getBody().equals(body)) {
                return true;
            }
        }
        return false;
    }

    private CrewState.Message message(int id) {
        for (CrewState.Message m : crew.server.state().user("alice").messages()) {
            if (m.id == id) {
                return m;
            }
        }
        // Null marks a deleted or unknown id.
        return null;
    }
}
