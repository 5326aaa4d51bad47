/*
 * Robolectric test that drives the overtime screen against a local crew server held by
 * CrewServerRule, with Joda time set to UTC before each run. The single test waits for the two
 * earlier requests and the barcode area, then picks tomorrow in the date dialog and accepts or
 * sets the from and to time dialogs. It then scans an account barcode, registers, and reads the
 * third overtime back from the server state. The helpers flush the main looper after opening a
 * dialog or clicking, because dialogs and click handlers post work that must run before the next
 * step reads the screen.
 */
package com.norvirel.crewMobile.overtime;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.barcodescanner.BarcodeScannerActivity;
import com.norvirel.crewMobile.testing.CrewServerRule;
import com.norvirel.crewMobile.testing.JodaTime;
import com.norvirel.crewMobile.testing.Scanner;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import crewserver.CrewState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's zone is UTC here, the zone of the server's shift and overtime times, so the days
 * agree whatever the machine's zone.
 */
@RunWith(RobolectricTestRunner.class)
public class OvertimeActivityTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();
    @Rule
    public JodaTime jodaTime = new JodaTime();

    @Before
    public void useUtc() {
        // JUnit rules wrap @Before methods, so the JodaTime rule is already active when the zone
        // is set here.
        jodaTime.zone(DateTimeZone.UTC);
    }

    @Test
    public void overtimeWithAScannedAccountReachesThePreviousRequests() throws Exception {
        crew.storeUser("alice", "alice123");
        // Granted before the activity is built, so any permission check made while the screen sets
        // up already finds it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        OvertimeActivity activity = Robolectric.buildActivity(OvertimeActivity.class).setup().get();
        RecyclerView previous = activity.findViewById(R.id.previous_requests_list_view);
        // Two rows is the server's starting list; the later wait for three rows is how the test
        // sees the new request arrive.
        CrewServerRule.await(() -> previous.getAdapter().getItemCount() == 2
                && activity.findViewById(R.id.barcodes_layout).getVisibility() == View.VISIBLE);

        // Tomorrow, whose late shift (14:00 - 22:00) the server gives.
        LocalDate tomorrow = LocalDate.parse(crew.server.state().today().plusDays(1).toString());
        activity.findViewById(R.id.date_view).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) latestDialog();
        // Android's date picker counts months from 0 while Joda counts from 1, so for example
        // March (3) is passed as 2.
        datePicker.updateDate(tomorrow.getYear(), tomorrow.getMonthOfYear() - 1, tomorrow.getDayOfMonth());
        click(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        TextView shift = activity.findViewById(R.id.shift_view);
        CrewServerRule.await(() -> shift.getText().toString().equals("Line 12 late 14:00 - 22:00"));

        // From the end of the shift to an hour later.
        activity.findViewById(R.id.from_time).performClick();
        // The from dialog is accepted as it opens; the later check for 22 * 60 shows it opens at
        // the shift's end.
        click(latestDialog().findViewById(R.id.button_positive));
        activity.findViewById(R.id.to_time).performClick();
        Dialog toPicker = latestDialog();
        ((TimePicker) toPicker.findViewById(R.id.time_picker)).setHour(23);
        click(toPicker.findViewById(R.id.button_positive));

        // The account of the scanned barcode.
        activity.findViewById(R.id.scan_button).performClick();
        // Checks the scan button launched the scanner for a result before Scanner.scan feeds that
        // result back.
        assertEquals(BarcodeScannerActivity.class.getName(),
                shadowOf(activity).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        Scanner.scan(activity, "4100121");

        click(activity.findViewById(R.id.registerOvertimeButton));
        // The list grows from two to three once the server has stored the request and the screen
        // has reloaded it.
        CrewServerRule.await(() -> previous.getAdapter().getItemCount() == 3);
        assertEquals("Overtime registered.", ShadowToast.getTextOfLatestToast());
        // Index 2 is the request just made, after the two the server started with.
        CrewState.Overtime overtime = overtimes().get(2);
        assertEquals(tomorrow.toString(), overtime.date);
        // Times are minutes from midnight: 22:00 is 1320 and 23:00 is 1380.
        assertEquals(22 * 60, overtime.fromTime);
        assertEquals(23 * 60, overtime.toTime);
        // Type and reason are never picked here, so these are the values the screen had selected
        // after loading.
        assertEquals("Paid overtime", overtime.typeName);
        assertEquals("Traffic delay", overtime.reasonName);
        assertEquals("Line 12 replacement", overtime.accountName);
    }

    /**
     * The looper is run first so a dialog shown by a posted message exists before the latest one
     * is read.
     */
    private static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the click lets the handlers it posted, such as a dialog's dismissal, finish
     * before the next step.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<CrewState.Overtime> overtimes() {
        return crew.server.state().user("alice").overtimes();
    }
}
