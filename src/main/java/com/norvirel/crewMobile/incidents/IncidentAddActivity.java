/*
 * Drives the screen where crew compose and send an incident report. onCreate inflates the binding,
 * injects the backend and upload queue, and restores photos, details and markers. It then starts
 * three backend loads (categories, symptoms, vehicle number), each tied to one loading-dialog
 * governor and one shared error handler. Each onStart resets the location to a default and, when
 * location is enabled and permitted, subscribes to fused updates that keep only more accurate
 * fixes. Sending validates the details, builds an Incident and uploads it; a failure can leave the
 * task queued for background upload. Dialog buttons come back by tag through handleDialogAction,
 * and public static bridges expose the private handlers.
 */
package com.norvirel.crewMobile.incidents;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Incident;
import com.norvirel.crewMobile.dataModel.IncidentCategory;
import com.norvirel.crewMobile.dataModel.IncidentRegistration;
import com.norvirel.crewMobile.dataModel.IncidentSymptom;
import com.norvirel.crewMobile.databinding.ActivityAddIncidentBinding;
import com.norvirel.crewMobile.incidents.background.IncidentUploadTask;
import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskQueue;
import com.norvirel.crewMobile.incidents.markers.DamageMarkers;
import com.norvirel.crewMobile.incidents.markers.MarkingDamageActivity;
import com.norvirel.crewMobile.location.FusedLocationProvider;
import com.norvirel.crewMobile.location.LocationUnavailableException;
import com.norvirel.crewMobile.location.LocationUtils;
import com.norvirel.crewMobile.permissions.PermissionsChecker;
import com.norvirel.crewMobile.permissions.PermissionsHelper;
import com.norvirel.crewMobile.permissions.PermissionsId;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.marshallers.RegisterIncidentMarshaller;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.NetworkTools;
import com.norvirel.crewMobile.utilities.SubscriptionHelper;
import com.norvirel.crewMobile.utilities.TimeParser;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.ui.dialogs.DialogsFactory;
import com.norvirel.crewMobile.utilities.ui.dialogs.SimpleDialogFragment;

import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import timber.log.Timber;

public class IncidentAddActivity extends Activity implements SimpleDialogFragment.ListenerProvider {
    /**
     * Request code that tells a damage-marker result apart from photo results in onActivityResult.
     */
    private static final int DAMAGE_MARKERS_ACTIVITY_REQUEST_CODE = 1;

    /**
     * Positive-button tag of the back-press dialog; handleDialogAction matches it to really leave
     * the screen.
     */
    private static final String DISCARD_CHANGES = "DISCARD_CHANGES";
    /**
     * Bundle key under which the markers are saved and restored.
     */
    private static final String MARKERS = "_Markers";

    private static final String LOCATION_RATIONALE_TAG = "LOCATION_RATIONALE_TAG";

    @Inject
    protected BackendProvider backendProvider;

    @Inject
    protected IncidentUploadTaskQueue queue;

    /**
     * Shared by every Rx chain here through Rx.schedulersWithErrorHandling; the download toasts
     * and the send-error log check it, so they only act when that shared handling has not already
     * dealt with the error.
     */
    private final ErrorHandled errorHandled = new ErrorHandled();

    private ActivityAddIncidentBinding binding;

    private Subscription loadCategoriesSubscription;
    private Subscription getIncidentSymptomsSubscription;
    private Subscription getVehicleNumberSubscription;

    /**
     * Reset to LocationUtils.DEFAULT_LOCATION on every onStart, replaced only by a more accurate
     * fix, and read by buildIncident when sending.
     */
    private Location location;
    private Subscription locationSubscription;

    /**
     * Null until the marking screen returns a result or saved state holds markers.
     */
    private DamageMarkers markers;

    /**
     * Each backend load calls newOperation on subscribe and operationEnded on unsubscribe and
     * after terminate.
     */
    private LoadingDialogGovernor loadingDialogGovernor;

    /**
     * These Action0 fields must stay declared above the checkers. Field initializers run in
     * declaration order, so the checkers would otherwise receive null callbacks.
     */
    private Action0 onShowCameraRationale = this::showCameraRationaleDialog;
    private Action0 onShowLocationRationale = this::showLocationRationaleDialog;
    private Action0 onShowOpenPermissionSettings = this::showSettingsRationaleDialog;

    private PermissionsChecker cameraPermissionsChecker = new PermissionsChecker(this,
                    onShowCameraRationale,
                    onShowOpenPermissionSettings,
                    Manifest.permission.CAMERA,
                    PermissionsId.CAMERA);

    /**
     * Asks for both fine and coarse location under PermissionsId.LOCATION; that id's ordinal is
     * the request code matched in onRequestPermissionsResult.
     */
    private final PermissionsChecker locationPermissionChecker = new PermissionsChecker(this,
                    onShowLocationRationale,
                    onShowOpenPermissionSettings,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    PermissionsId.LOCATION);

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so resources resolve in the locale chosen by LocaleTools.
        super.attachBaseContext(LocaleTools.createLocaleContext(newBase));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo component is asked first whether the result is its own. Both checks always
        // run, so one result could be handled by both branches.
        if (binding.photos.canHandle(requestCode, resultCode)) {
            binding.photos.handle();
        }

        if (requestCode == DAMAGE_MARKERS_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Replaces the markers only on RESULT_OK; a cancelled marking screen keeps the
            // previous markers.
            markers = (DamageMarkers) data.getExtras().get("DAMAGE_MARKERS_EXTRA_KEY");
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave at once. Only the positive button, tagged DISCARD_CHANGES, reaches
        // super.onBackPressed through handleDialogAction.
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.confirm)
                .setMessage(getString(R.string.do_you_want_to_discard_changes))
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.no)
                .setPositiveListenerTag(DISCARD_CHANGES)
                .create()
                .show(getFragmentManager(), "tag");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before restoreState and the click listeners use it. Injection
        // must come before loadDataFromBackend, which reads backendProvider.
        this.binding = ActivityAddIncidentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadingDialogGovernor = new LoadingDialogGovernor(this);
        CrewMobileApplication.component().inject(this);

        // Runs before the loads, so restored details are in place when the backend data arrives.
        restoreState(savedInstanceState);
        loadDataFromBackend();

        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setTitle(R.string.title_activity_add_incident);

        binding.btnMarkAreas.setOnClickListener(v -> onMarkAreasClicked());
        binding.btnSend.setOnClickListener(v -> onSendClicked());
    }

    public static void onDialogAction(IncidentAddActivity activity, String tag, DialogInterface dialog, int id) {
        activity.handleDialogAction(tag, dialog, id);
    }

    // Bridges for IncidentAddAction, IncidentAddCallback, IncidentAddClickListener,
    // IncidentUploadCallback and BackendDateTimeFunction.

    public static Observable fetchVehicleNumber(DateTime time, BackendContract backend) {
        // The backend takes the date and the time as two separately formatted strings built from
        // the same DateTime.
        return backend.getVehicleNumber(TimeParser.getDateToBackendFormat(time), TimeParser.getTimeToBackendFormat(time));
    }

    public static void showCameraRationale(IncidentAddActivity activity) {
        activity.showCameraRationaleDialog();
    }

    public static void showLocationRationale(IncidentAddActivity activity) {
        activity.showLocationRationaleDialog();
    }

    public static void showSettingsRationale(IncidentAddActivity activity) {
        activity.showSettingsRationaleDialog();
    }

    public static void updateLocation(IncidentAddActivity activity, Location location) {
        activity.setLocation(location);
    }

    public static void showVehicleDownloadError(IncidentAddActivity activity, Throwable t) {
        activity.showVehicleDownloadToast(t);
    }

    public static void showReasonsDownloadError(IncidentAddActivity activity, Throwable t) {
        activity.showReasonsDownloadToast(t);
    }

    public static void showSymptomsDownloadError(IncidentAddActivity activity, Throwable t) {
        activity.showSymptomsDownloadToast(t);
    }

    public static void onLocationError(IncidentAddActivity activity, Throwable t) {
        activity.handleError(t);
    }

    public static void onMarkAreasClick(IncidentAddActivity activity, View v) {
        activity.onMarkAreasClicked();
    }

    public static void onSendClick(IncidentAddActivity activity, View v) {
        activity.onSendClicked();
    }

    public static void onRegisterIncidentResult(IncidentAddActivity activity, IncidentUploadTask task, IncidentRegistration registration) {
        activity.handleRegisterIncidentResult(task, registration);
    }

    public static void onRegisterIncidentError(IncidentAddActivity activity, IncidentUploadTask task, Throwable t) {
        activity.handleRegisterIncidentError(task, t);
    }

    /**
     * Gives each dialog a listener that sends its click to handleDialogAction with the tag the
     * dialog was built with.
     */
    public DialogInterface.OnClickListener provideDialogListener(String tag) {
        return (dialog, id) -> handleDialogAction(tag, dialog, id);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Camera and storage results both go to the photo component, which receives only the grant
        // results.
        if (requestCode == PermissionsId.CAMERA.ordinal() || requestCode == PermissionsId.STORAGE.ordinal()) {
            binding.photos.onRequestPermissionsResult(grantResults);
        }

        // The checker runs only for location requests; registration is retried only when it
        // reports the result as accepted.
        if (requestCode == PermissionsId.LOCATION.ordinal() &&
                locationPermissionChecker.handleRequestPermissionsResult(requestCode, permissions, grantResults)) {
            validateLocationPermissionsAndRegister();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationSubscription != null && !locationSubscription.isUnsubscribed())
            locationSubscription.unsubscribe();
    }

    public void onMarkAreasClicked() {
        // Passes the current markers, possibly null, so the marking screen starts from what was
        // already marked.
        Intent intent = MarkingDamageActivity.buildIntent(this, markers);
        startActivityForResult(intent, DAMAGE_MARKERS_ACTIVITY_REQUEST_CODE);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.photos.onSaveState(outState);

        // The markers go into the bundle as a Serializable; restoreState reads them back under the
        // same key.
        outState.putSerializable(MARKERS, markers);
        binding.incidentDetails.onSaveState(outState);
    }

    public void onSendClicked() {
        // When offline, sending waits for the user to confirm in the no-internet dialog; otherwise
        // it goes ahead at once.
        if (!NetworkTools.isNetworkAvailable(this)) {
            DialogsFactory.getNoInternetConfirmDialog(this,
                    () -> IncidentAddActivity.this.registerIncident());
            return;
        }
        registerIncident();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Drops any fix from an earlier visible period, so each start collects fixes afresh
        // against the default.
        location = LocationUtils.DEFAULT_LOCATION;
        validateLocationPermissionsAndRegister();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Location updates are started again in onStart. The three backend loads are started only
        // from onCreate, so cancelling them here is not repeated on restart.
        SubscriptionHelper.unsubscribeIfNecessary(locationSubscription);
        SubscriptionHelper.unsubscribeIfNecessary(loadCategoriesSubscription);
        SubscriptionHelper.unsubscribeIfNecessary(getIncidentSymptomsSubscription);
        SubscriptionHelper.unsubscribeIfNecessary(getVehicleNumberSubscription);
    }

    private void addTaskToQueueAndFinish(IncidentUploadTask task) {
        // The task is queued before finishing, so it stays with the queue after this screen
        // closes.
        queue.add(task);
        finish();
    }

    private void addToQueueAfterConfirmationAndFinish(final IncidentUploadTask task) {
        // The task is queued and the screen finished only from the dialog's action; otherwise
        // nothing is queued.
        DialogsFactory.getErrorOccurredDialogWithAction(
                this,
                getString(R.string.incident_will_be_sent_in_background),
                () -> {
                    this.addTaskToQueueAndFinish(task);
                });
    }

    private void showVehicleDownloadToast(Throwable t) {
        // Only shown when the shared error handler has not already dealt with this failure.
        if (errorHandled.isErrorNotHandled()) {
            Toast.makeText(IncidentAddActivity.this, getString(R.string.error_downloading_vehicle), Toast.LENGTH_SHORT).show();
        }
    }

    private void showReasonsDownloadToast(Throwable t) {
        if (errorHandled.isErrorNotHandled()) {
            Toast.makeText(IncidentAddActivity.this, getString(R.string.error_downloading_reasons), Toast.LENGTH_SHORT).show();
        }
    }

    private void showSymptomsDownloadToast(Throwable t) {
        if (errorHandled.isErrorNotHandled()) {
            Toast.makeText(IncidentAddActivity.this, getString(R.string.error_downloading_symptoms), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The positive button uses the same APPLICATION_SETTINGS tag as the settings dialog, so both
     * open the app's permission settings.
     */
    private void showCameraRationaleDialog() {
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.camera_permission)
                .setMessage(getString(R.string.application_needs_camera_to_take_incident_photo))
                .setPositiveButton(android.R.string.yes)
                .setNegativeButton(android.R.string.no)
                .setPositiveListenerTag("APPLICATION_SETTINGS")
                .create()
                .show(getFragmentManager(), "tag");
    }

    /**
     * The positive button's tag makes handleDialogAction run the location permission check again.
     */
    private void showLocationRationaleDialog() {
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.location_permission)
                .setMessage(getString(R.string.application_needs_location_to_fetch_incident_position))
                .setPositiveButton(android.R.string.yes)
                .setNegativeButton(android.R.string.no)
                .setPositiveListenerTag(LOCATION_RATIONALE_TAG)
                .create()
                .show(getFragmentManager(), "tag");
    }

    private void showSettingsRationaleDialog() {
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.location_permission)
                .setMessage(getString(R.string.application_needs_location_to_fetch_incident_position))
                .setPositiveButton(android.R.string.yes)
                .setNegativeButton(android.R.string.no)
                .setPositiveListenerTag("APPLICATION_SETTINGS")
                .create()
                .show(getFragmentManager(), "tag");
    }

    private void handleDialogAction(String tag, DialogInterface dialog, int id) {
        // A tag that matches no case does nothing. Buttons built without a tag, such as these
        // negative ones, lead to no action here.
        switch (tag) {
            case LOCATION_RATIONALE_TAG:
                validateLocationPermissionsAndRegister();
                break;
            case DISCARD_CHANGES:
                // Calls the superclass directly; calling this class's onBackPressed would only
                // show the confirmation again.
                super.onBackPressed();
                break;
            case "APPLICATION_SETTINGS":
                PermissionsHelper.startPermissionIntent(this);
                break;
        }
    }

    private void handleError(Throwable throwable) {
        Timber.e(throwable, "Get location error");
        // Only timeouts and an unavailable location show the GPS dialog; other errors are only
        // logged. In every case the last known location is kept.
        if (throwable instanceof TimeoutException || throwable instanceof LocationUnavailableException) {
            DialogsFactory
                    .getGenericDialogWithOk(R.string.location, R.string.unable_to_get_gps)
                    .show(getFragmentManager(), "tag");
        }
    }

    private void handleRegisterIncidentResult(final IncidentUploadTask task, final IncidentRegistration incidentRegistration) {

        int response = incidentRegistration.getResponse();
        Timber.d("Register incident response: " + response);

        // On success the task is not queued; the screen closes after the toast.
        if (response == IncidentUploadTask.INCIDENT_UPLOAD_SUCCESSFUL) {
            Toast.makeText(IncidentAddActivity.this, "Incident sent successfully", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        String errorMessage = incidentRegistration.getErrorMessage();
        // A failure with no message is treated as retryable and offered for background upload. A
        // failure with a message shows it and stays open, so the user can correct the report and
        // send again.
        if (errorMessage == null || errorMessage.isEmpty()) {
            addToQueueAfterConfirmationAndFinish(task);
        } else {
            DialogsFactory.getErrorDialog(getString(R.string.failed_to_send_incident_report), errorMessage).show(getFragmentManager(), "tag");
        }
    }

    private void handleRegisterIncidentError(final IncidentUploadTask task, Throwable throwable) {
        // Logging is skipped when the shared handler already dealt with the error, but the task is
        // still offered for the queue in both cases.
        if (errorHandled.isErrorNotHandled()) {
            Timber.e(throwable, "Error during send incident");
        }
        addToQueueAfterConfirmationAndFinish(task);
    }

    /**
     * Turns unparsable input into null instead of an exception. For example, "42" gives 42, while
     * "4x" or null gives null, because Integer.parseInt throws NumberFormatException for both.
     */
    public static Integer parseIntOrNull(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void loadDataFromBackend() {

        // each call goes through the shared error handling before the loading dialog is attached
        Observable loadCategoriesRaw = backendProvider.call(BackendContract::getIncidentCategories);
        // The three loads run independently; each failure has its own toast and does not stop the
        // others.
        Observable<List<IncidentCategory>> loadCategoriesCall = loadCategoriesRaw.compose(Rx.schedulersWithErrorHandling(errorHandled))
                .doOnSubscribe(loadingDialogGovernor::newOperation)
                .doOnUnsubscribe(loadingDialogGovernor::operationEnded)
                .doAfterTerminate(loadingDialogGovernor::operationEnded);
        loadCategoriesSubscription = loadCategoriesCall
                .subscribe(binding.incidentDetails::loadReasonsData, this::showReasonsDownloadToast);

        Observable loadIncidentSymptomsRaw = backendProvider.call(BackendContract::getIncidentSymptoms);
        Observable<List<IncidentSymptom>> loadIncidentSymptomsCall = loadIncidentSymptomsRaw.compose(Rx.schedulersWithErrorHandling(errorHandled))
                .doOnSubscribe(loadingDialogGovernor::newOperation)
                .doOnUnsubscribe(loadingDialogGovernor::operationEnded)
                .doAfterTerminate(loadingDialogGovernor::operationEnded);
        getIncidentSymptomsSubscription = loadIncidentSymptomsCall
                .subscribe(binding.incidentDetails::loadSymptomsData, this::showSymptomsDownloadToast);

        // The vehicle number is requested for the moment the screen was created, not the moment of
        // sending.
        DateTime incidentDateTime = DateTime.now();
        Observable getVehicleNumberRaw = backendProvider.call(backend -> backend.getVehicleNumber(TimeParser.getDateToBackendFormat(incidentDateTime), TimeParser.getTimeToBackendFormat(incidentDateTime)));
        Observable<Integer> getVehicleNumberCall = getVehicleNumberRaw.compose(Rx.schedulersWithErrorHandling(errorHandled))
                .doOnSubscribe(loadingDialogGovernor::newOperation)
                .doOnUnsubscribe(loadingDialogGovernor::operationEnded)
                .doAfterTerminate(loadingDialogGovernor::operationEnded)
                .map(vehicleNumber -> parseIntOrNull((String) vehicleNumber));
        getVehicleNumberSubscription = getVehicleNumberCall
                .subscribe(binding.incidentDetails::loadVehicleNumber, this::showVehicleDownloadToast);
    }

    private void registerForLocationUpdates() {
        // Each fix goes to setLocation and errors go to handleError; the subscription is kept so
        // onStop and onDestroy can cancel it.
        locationSubscription = FusedLocationProvider.subscribeToLocationUpdates(IncidentAddActivity.this)
                .subscribe(this::setLocation, this::handleError);
    }

    private void restoreState(Bundle state) {
        // A null bundle means a fresh start, so nothing is restored and the markers stay null.
        if (state == null) return;

        binding.photos.restoreState(state);
        binding.incidentDetails.restoreState(state);

        // Null when no markers had been saved.
        markers = (DamageMarkers) state.getSerializable(MARKERS);
    }

    private void setLocation(Location location) {
        Timber.d("Location fetched (" + location.toString() + ")");
        // Location.getAccuracy is a radius in meters, so smaller is better. For example, with a
        // current accuracy of 50, a new fix of 20 replaces it, while a fix of 80 is only logged.
        if (location.getAccuracy() < this.location.getAccuracy()) {
            this.location = location;
        }
    }

    private void registerIncident() {

        // Returns silently on invalid details; no dialog is shown and nothing is built.
        if (!binding.incidentDetails.isValid()) {
            return;
        }

        // The dialog is dismissed in doAfterTerminate, so it closes after either the result or the
        // error handler runs.
        AlertDialog incidentDialog = DialogsFactory.getPleaseWaitDialog(this);
        incidentDialog.show();

        final Incident incident = buildIncident();

        // The same task object is passed on to either outcome, so a failed send can be queued
        // without rebuilding the incident.
        final IncidentUploadTask task = new IncidentUploadTask(incident);
        Observable incidentRegistrationCall = task.getRegisterIncidentObservable(new RegisterIncidentMarshaller());
        incidentRegistrationCall.compose(Rx.schedulersWithErrorHandling(errorHandled))
                .doAfterTerminate(incidentDialog::dismiss)
                .subscribe(incidentRegistration -> handleRegisterIncidentResult(task, (IncidentRegistration) incidentRegistration),
                                throwable -> handleRegisterIncidentError(task, (Throwable) throwable));
    }

    private Incident buildIncident() {

        // Starts from the incident held by the details view and adds what this activity owns:
        // pending flag, markers, coordinates and photos.
        Incident incident = binding.incidentDetails.getIncident();

        incident.setPending(true);
        incident.setMarkers(markers);
        // Uses the best fix so far; if none beat the default, the default's coordinates are sent.
        incident.setLatitude(location.getLatitude());
        incident.setLongitude(location.getLongitude());
        incident.setPhotos(binding.photos.getPhotos());

        return incident;
    }

    private void validateLocationPermissionsAndRegister() {
        // Permission is checked only when location is enabled. If the checker has to ask, the
        // answer comes back through onRequestPermissionsResult, which calls this method again.
        if (LocationUtils.enableLocation(this) && locationPermissionChecker.checkPermission()) {
            registerForLocationUpdates();
        }
    }
}
