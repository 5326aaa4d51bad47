/*
 * Robolectric tests drive the incident report screen, the incident list and the details screen
 * against the local crew server that the rule provides, then check what the screens show and what
 * the server's state records. setUp gives each test a fresh FileProvider path cache, the stored
 * user "alice", location and camera permissions, GPS, and an app that answers image capture. The
 * helpers act as the user and as the other apps: they fill the spinners, write a PNG into the URI
 * the screen offers the camera, tap marks on MarkingDamageActivity and hand its result back. Most
 * actions are followed by CrewServerRule.await before the next check. The offline test follows a
 * report from a failed send, through the queue and the upload service, to delivery after a
 * connectivity broadcast.
 */
package com.norvirel.crewMobile.incidents;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.IncidentCategory;
import com.norvirel.crewMobile.dataModel.IncidentSymptom;
import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskService;
import com.norvirel.crewMobile.incidents.markers.MarkingDamageActivity;
import com.norvirel.crewMobile.testing.CrewServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import crewserver.CrewState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reporting an incident, the incident list and details, and the offline upload queue. */
@RunWith(RobolectricTestRunner.class)
public class IncidentsTest {
    /**
     * Supplies the server whose state the tests read, storeUser for logins, and the await helper
     * that the steps wait on.
     */
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    /**
     * The Robolectric application, used to grant permissions, read started services, send
     * broadcasts and look up strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the paths it read first, and each test has an app directory of its own
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so access must be opened and get is called with null.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The server account starts with two incidents: the list shows three after one send, and a
        // rejected report leaves the count at two.
        crew.storeUser("alice", "alice123");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // GPS is declared present, so the screen can use the location fix simulated in the first
        // test.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        // A camera app to take the photos
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Camera";
        // Registering a resolvable activity for ACTION_IMAGE_CAPTURE gives the add-photo button's
        // intent a target; takePhoto then plays that app's part.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void reportWithPhotosAndMarksReachesTheServerAndShowsInTheList() throws Exception {
        IncidentAddActivity screen = openReportScreen().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(53.55);
        fix.setLongitude(9.99);
        fix.setAccuracy(5);
        // The screen's context (its locale wrapper) has a location manager of its own
        shadowOf((LocationManager) screen.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Symptom position 2 is the one listed as "Smell" and sent as symptom id 2.
        fillIn(screen, 2, "Mirror broken");
        takePhoto(screen, openCamera(screen));
        takePhoto(screen, openCamera(screen));
        // The two taps made here arrive at the server as the two coordinates checked below.
        markTwoDamages(screen);

        screen.findViewById(R.id.btn_send).performClick();
        // A successful send finishes the screen, so finishing marks the end of the upload.
        CrewServerRule.await(screen::isFinishing);

        assertEquals("Incident sent successfully", ShadowToast.getTextOfLatestToast());
        List<CrewState.Incident> incidents = crew.server.state().user("alice").incidents();
        // The new report is the last entry, after the two the account already had.
        CrewState.Incident sent = incidents.get(incidents.size() - 1);
        assertEquals("Mirror broken", sent.description);
        assertEquals(4711, sent.vehicleNo);
        assertEquals(2, sent.symptomId);
        // The reason spinner positions 1 and 2 chosen in fillIn reach the server as category ids 1
        // and 12.
        assertEquals(1, sent.categoryIds[0]);
        assertEquals(12, sent.categoryIds[1]);
        assertEquals(2, sent.coordinates.size());
        assertEquals(2, sent.pictures.size());
        assertFalse(sent.pictures.get(0)[1].isEmpty());
        assertEquals(53.55, sent.latitude, 1e-6);
        assertEquals(9.99, sent.longitude, 1e-6);

        ListView list = openList().getListView();
        // Three rows: the two stored incidents and, at position 2, the new report.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Mirror broken", text(row, R.id.description));
        assertEquals("Smell", text(row, R.id.symptom));
    }

    @Test
    public void reportMadeOfflineIsQueuedAndUploadedWhenTheConnectionReturns() throws Exception {
        IncidentAddActivity screen = openReportScreen().get();
        fillIn(screen, 1, "Brakes squeal");
        takePhoto(screen, openCamera(screen));
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be restored once the server is back.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network and the server stopped, the send cannot reach the server by any
        // route.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        crew.server.stop();

        screen.findViewById(R.id.btn_send).performClick();
        // The first dialog's OK leads to a second dialog, whose message must say the report will
        // be sent in the background.
        clickOk(ShadowAlertDialog.getLatestAlertDialog());
        CrewServerRule.await(() -> app.getString(R.string.incident_will_be_sent_in_background)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        clickOk(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(screen.isFinishing());

        // The list shows the queued report while the server cannot be reached
        ListView list = openList().getListView();
        // With the server down, only the queued report is listed, and its status shows it is still
        // waiting to be sent.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Brakes squeal", text(row, R.id.description));
        assertEquals(app.getString(R.string.waiting_to_be_sent), text(row, R.id.status));

        // The queue started the upload service; offline its attempt fails and it waits
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(IncidentUploadTaskService.class.getName(), started.getComponent().getClassName());
        ServiceController<IncidentUploadTaskService> service =
                Robolectric.buildService(IncidentUploadTaskService.class, started).create().startCommand(0, 1);
        CrewServerRule.await(() -> ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.startsWith("No internet available")));
        // The failed attempt delivered nothing: the account still holds its two incidents.
        assertEquals(2, crew.server.state().user("alice").incidents().size());

        // The connection returns: the receiver restarts the service, which delivers the report
        crew.server.restart();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The await follows the broadcast before the next started service is read.
        CrewServerRule.await(() -> true);
        started = shadowOf(app).getNextStartedService();
        assertEquals(IncidentUploadTaskService.class.getName(), started.getComponent().getClassName());
        // The same service gets the new intent with start id 2.
        service.withIntent(started).startCommand(0, 2);
        // With the queue empty the service stops itself
        CrewServerRule.await(() -> shadowOf(service.get()).isStoppedBySelf());

        // Index 2 is the first entry after the two stored incidents.
        CrewState.Incident sent = crew.server.state().user("alice").incidents().get(2);
        assertEquals("Brakes squeal", sent.description);
        assertEquals(1, sent.pictures.size());
        // Delivered, so the list no longer adds it from the queue
        assertEquals(3, openList().getListView().getAdapter().getCount());
    }

    @Test
    public void rowOpensTheDetailsOfAServerIncident() {
        IncidentListActivity listScreen = openList();
        ListView list = listScreen.getListView();
        // Clicks row 0, the first stored server incident, which must open its details.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        Intent details = shadowOf(listScreen).getNextStartedActivity();
        // The details screen is built from the intent the list started, as the system would start
        // it.
        IncidentDetailsActivity screen = Robolectric.buildActivity(IncidentDetailsActivity.class, details).setup().get();
        EditText description = screen.findViewById(R.id.incident_description);
        assertEquals("Front door does not close properly", description.getText().toString());
        // A server incident is shown read-only, so the description cannot be edited.
        assertFalse(description.isEnabled());
        assertEquals("4711", ((EditText) screen.findViewById(R.id.vehicle_number)).getText().toString());
        assertEquals("Noise", ((IncidentSymptom) ((Spinner) screen.findViewById(R.id.incident_symptom)).getSelectedItem()).getName());
        assertEquals("Front door", ((IncidentCategory) ((Spinner) screen.findViewById(R.id.incident_reason_3)).getSelectedItem()).getName());
        Spinner level4 = screen.findViewById(R.id.incident_reason_4);
        assertEquals("Does not close", ((IncidentCategory) level4.getSelectedItem()).getName());
        // The fourth reason level is shown because this incident has a category at that depth.
        assertEquals(View.VISIBLE, level4.getVisibility());
    }

    @Test
    public void reportWithoutSymptomOrReasonIsNotSent() {
        IncidentAddActivity screen = openReportScreen().get();
        ((EditText) screen.findViewById(R.id.incident_description)).setText("Something");

        screen.findViewById(R.id.btn_send).performClick();
        // The symptom is checked first: with only a description, the toast names the missing
        // symptom; with a symptom but no reason, it asks for a reason.
        assertEquals(app.getString(R.string.symptom_is_not_set), ShadowToast.getTextOfLatestToast());

        select(screen, R.id.incident_symptom, 1);
        screen.findViewById(R.id.btn_send).performClick();
        assertEquals(app.getString(R.string.select_reason), ShadowToast.getTextOfLatestToast());

        CrewServerRule.await(() -> true);
        // Both rejected sends keep the screen open and add nothing to the server.
        assertFalse(screen.isFinishing());
        assertEquals(2, crew.server.state().user("alice").incidents().size());
    }

    @Test
    public void newReportTakesTheEmployeeNumberOfTheLogin() {
        // A login of "ad" and the employee number; the screen's downloads are not needed here
        crew.server.stop();
        // Stored after the server is stopped, so the screen opens without downloads for this
        // login.
        crew.storeUser("ad1001", "secret");
        IncidentAddActivity screen = Robolectric.buildActivity(IncidentAddActivity.class).setup().get();

        // The employee number comes from the login: "ad1001" gives "1001" in the field and 1001 in
        // the incident.
        assertEquals("1001", ((EditText) screen.findViewById(R.id.employee_number)).getText().toString());
        IncidentDetailsView details = screen.findViewById(R.id.incident_details);
        assertEquals(1001, details.getIncident().getEmpolyeeNumber());
    }

    @Test
    public void photoSurvivesRecreationAndIsRemovedOnItsDialog() throws Exception {
        ActivityController<IncidentAddActivity> controller = openReportScreen();
        IntentForResult camera = openCamera(controller.get());
        // The screen is recreated while the camera app is open
        controller.recreate();
        // The photo is written after recreation and its result goes to the new instance; a count
        // of 1 shows the pending capture outlived the old one.
        takePhoto(controller.get(), camera);
        assertEquals(1, photoCount(controller.get()));

        // A second recreation must keep the photo that was already added.
        controller.recreate();
        assertEquals(1, photoCount(controller.get()));

        RecyclerView photos = controller.get().findViewById(R.id.recyclerView);
        // Clicking the photo opens a dialog; confirming it must leave no photos.
        photos.getChildAt(0).performClick();
        clickOk(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, photoCount(controller.get()));
    }

    private ActivityController<IncidentAddActivity> openReportScreen() {
        // setup takes the activity through create, start and resume.
        ActivityController<IncidentAddActivity> controller = Robolectric.buildActivity(IncidentAddActivity.class).setup();
        Spinner symptoms = controller.get().findViewById(R.id.incident_symptom);
        Spinner reasons = controller.get().findViewById(R.id.incident_reason_1);
        EditText vehicle = controller.get().findViewById(R.id.vehicle_number);
        // Waits until the downloads have filled both spinners and the vehicle number, so the
        // positions that fillIn chooses exist.
        CrewServerRule.await(() -> symptoms.getCount() > 1 && reasons.getCount() > 1 && vehicle.length() > 0);
        return controller;
    }

    private IncidentListActivity openList() {
        IncidentListActivity screen = Robolectric.buildActivity(IncidentListActivity.class).setup().get();
        // The hidden progress bar marks the end of loading, including the offline case where only
        // queued reports are listed.
        CrewServerRule.await(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return screen;
    }

    /** Reason "Vehicle", then its child "Brakes", the symptom at the given position, a description. */
    private static void fillIn(IncidentAddActivity screen, int symptom, String description) {
        // Each reason spinner is selected through select, which waits after every choice, so the
        // second level is set after the first.
        select(screen, R.id.incident_reason_1, 1);
        select(screen, R.id.incident_reason_2, 2);
        select(screen, R.id.incident_symptom, symptom);
        ((EditText) screen.findViewById(R.id.incident_description)).setText(description);
    }

    private static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        CrewServerRule.await(() -> true);
    }

    private static IntentForResult openCamera(Activity screen) {
        screen.findViewById(R.id.addPhotoButton).performClick();
        // The add-photo button must start ACTION_IMAGE_CAPTURE for a result; the request code and
        // output URI are kept for takePhoto.
        IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        return camera;
    }

    /** What a camera app does: writes the picture into the file it was handed, then reports success. */
    private static void takePhoto(Activity screen, IntentForResult camera) throws Exception {
        // The screen supplies the target URI, and it is opened for writing through the screen's
        // content resolver.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the stream is closed: closing the descriptor needs java.io opened to Robolectric, so
        // it is left to the garbage collector
        ParcelFileDescriptor file = screen.getContentResolver().openFileDescriptor(output, "w");
        try (OutputStream out = new FileOutputStream(file.getFileDescriptor())) {
            // An 8x8 bitmap saved as PNG is enough for a non-empty picture; PNG is lossless, so
            // the quality value does not change the output.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result data is null, so the screen must find the photo through the URI it handed
        // out, as with a real camera app.
        shadowOf(screen).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        CrewServerRule.await(() -> true);
    }

    /** Two marks far apart on the bus schema, accepted. */
    private static void markTwoDamages(IncidentAddActivity screen) {
        screen.findViewById(R.id.btn_mark_areas).performClick();
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The marking screen is built from the intent the report screen started, so it gets the
        // same extras.
        MarkingDamageActivity marking = Robolectric.buildActivity(MarkingDamageActivity.class, request.intent).setup().get();
        View schema = marking.findViewById(R.id.markingDamageView);
        // Two taps at (20, 20) and (200, 100) in view pixels, far enough apart to count as two
        // marks.
        touch(schema, 20, 20);
        touch(schema, 200, 100);
        marking.findViewById(R.id.buttonAccept).performClick();
        assertTrue(marking.isFinishing());
        // Passes the marking screen's result code and intent back to the report screen, as if it
        // had returned normally.
        shadowOf(screen).receiveResult(request.intent, shadowOf(marking).getResultCode(), shadowOf(marking).getResultIntent());
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point and time make a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int photoCount(Activity screen) {
        CrewServerRule.await(() -> true);
        // The child count is the number of photo views laid out, read after the await.
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildCount();
    }

    private static void clickOk(AlertDialog dialog) {
        // The positive button is the OK of both the confirmation and removal dialogs.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CrewServerRule.await(() -> true);
    }

    private static String text(View row, int id) {
        // Reads a TextView in a list row by its id, so the checks compare plain strings.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
