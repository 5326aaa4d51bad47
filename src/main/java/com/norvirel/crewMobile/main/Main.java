/*
 * Runs the home screen from the server's configuration: loadData asks for the logo and the
 * configuration, and onConfigurationLoaded stores it, shows the enabled buttons, loads shifts if
 * enabled and starts the status chain. That chain runs behind one wait dialog in a fixed order,
 * user status, then the interval of the next sign request, then the time registration status, each
 * step handing the dialog on and the last one closing it. Signing takes two steps: a click stores
 * signRequest and asks LocationBasedActivity for a fix, and onLocationChanged sends that request
 * with the coordinates. Handlers are reached through static bridges.
 */
package com.norvirel.crewMobile.main;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.DialogClickListener;
import com.norvirel.crewMobile.MainCallbackDispatcher;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.absence.activity.AbsenceActivity;
import com.norvirel.crewMobile.absence.activity.MultiTaskDispatcher;
import com.norvirel.crewMobile.activites.LocationBasedActivity;
import com.norvirel.crewMobile.barcodescanner.BarcodeScannerActivity;
import com.norvirel.crewMobile.configuration.ConfigurationManager;
import com.norvirel.crewMobile.dataModel.Configuration;
import com.norvirel.crewMobile.dataModel.IntervalType;
import com.norvirel.crewMobile.dataModel.MessagesCode;
import com.norvirel.crewMobile.dataModel.MessagesHolder;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.ShiftTypeList;
import com.norvirel.crewMobile.dataModel.SignResponseType;
import com.norvirel.crewMobile.dataModel.TimeInterval;
import com.norvirel.crewMobile.dataModel.TimeRegistrationStatus;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.dataModel.UserStatus;
import com.norvirel.crewMobile.databinding.EmptyScreenBinding;
import com.norvirel.crewMobile.databinding.MainScreenBinding;
import com.norvirel.crewMobile.delays.DelayActivity;
import com.norvirel.crewMobile.incidents.IncidentListActivity;
import com.norvirel.crewMobile.login.LoginErrorActionTask;
import com.norvirel.crewMobile.logo.LogoManager;
import com.norvirel.crewMobile.messages.MessageActivity;
import com.norvirel.crewMobile.overtime.OvertimeActivity;
import com.norvirel.crewMobile.permissions.PermissionsHelper;
import com.norvirel.crewMobile.preferences.PreferencesActivity;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.autosign.AutoSignOnOffService;
import com.norvirel.crewMobile.services.autosign.AutoSingOnOffActionSupport;
import com.norvirel.crewMobile.services.exception.ExceptionHelpers;
import com.norvirel.crewMobile.services.marshallers.IntervalTypeMarshaller;
import com.norvirel.crewMobile.services.marshallers.SignResponseMarshaller;
import com.norvirel.crewMobile.services.marshallers.TimeRegistrationStatusMarshaller;
import com.norvirel.crewMobile.services.messages.MessageManager;
import com.norvirel.crewMobile.services.push.RefreshFlagHolder;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;
import com.norvirel.crewMobile.shifts.ShiftsActivity;
import com.norvirel.crewMobile.soapClient.requests.LocationBasedRequest;
import com.norvirel.crewMobile.swap.SwapActivity;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.Logger;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.ui.dialogs.DialogsFactory;
import com.norvirel.crewMobile.utilities.ui.dialogs.SimpleDialogFragment;
import com.norvirel.crewMobile.utilities.work.WorkManagerUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Home screen: company logo, sign on and off with a location fix, time registration by barcode,
 * the next shift and the menu buttons the server's configuration enables.
 */
public class Main extends LocationBasedActivity implements SimpleDialogFragment.ListenerProvider {
    /**
     * Boolean extra set by the splash and login screens, since the server or user may have changed.
     */
    public static final String OPTION_CLEAN_CACHE = "OPTION_CLEAN_CACHE";

    /**
     * Request code for the barcode scanner; onActivityResult ignores results with any other code.
     */
    private static final int BARCODE_REQUEST = 1;
    /**
     * Extra in which the scanner returns the read code; it may be absent.
     */
    private static final String SCAN_RESULT = "SCAN_RESULT";

    /**
     * Set by the component's inject call in onCreate; none of these is usable before it.
     */
    @Inject protected ShiftHolder shiftHolder;
    @Inject protected MessagesHolder messagesHolder;
    @Inject protected BackendProvider backendProvider;
    @Inject protected UserData userData;
    @Inject protected LogoManager logoManager;
    @Inject protected RefreshFlagHolder refreshFlagHolder;
    @Inject protected ConfigurationManager configurationManager;
    @Inject protected MessageManager messageManager;
    @Inject protected ShiftsDownloader shiftsDownloader;

    private MainScreenBinding binding;
    /**
     * Null until the first configuration that is not functional inflates the empty screen.
     */
    private EmptyScreenBinding emptyScreenBinding;
    /**
     * Holds every request subscription of the screen; onDestroy clears it, which unsubscribes them
     * so no callback reaches a destroyed screen.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Everything off until the server's configuration arrives, so no button shows before it.
     */
    private Configuration configuration = new Configuration(false);
    /**
     * Starts as not signed in, so until a status arrives nextSignRequest offers pre-sign-in or
     * sign-in as configured.
     */
    private UserStatus userStatus = UserStatus.NotSignedIn;
    /**
     * The request that led to the user's status; null until the status is known.
     */
    private LocationBasedRequest statusRequest;
    /**
     * Set when the user status request failed and cleared by the next status that arrives; while
     * set, the sign text shows Nullable's label instead of the status.
     */
    private boolean statusFailed;
    /**
     * The sign request the next location fix is for.
     */
    private LocationBasedRequest signRequest = LocationBasedRequest.Nullable;
    /**
     * Interval for the request the sign button offers; reset to null by every new status and left
     * null when that request is sign-out.
     */
    private TimeInterval signInterval;
    /**
     * The state GetTimeRegistrationStatus gave: RegisterTime sends it back as the event the
     * button stands for.
     */
    private int timeRegistrationState;
    /**
     * Set by refresh so that the reloaded shifts are confirmed with a toast.
     */
    private boolean notifyShiftsReloaded;

    /**
     * Registered in onResume and unregistered in onPause, so it redraws the shifts only while the
     * screen is in front.
     */
    private final BroadcastReceiver shiftsUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The downloader has already put the shifts into the holder.
            binding.shiftView.updateShifts(false);
        }
    };

    private final BroadcastReceiver autoSignReceiver = new BroadcastReceiver() {
        // loadStatus opens a new wait dialog and asks for the status again, so the sign button and
        // text follow the change.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Signed on or off in the background: the buttons follow the server's status.
            loadStatus();
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource the screen reads afterwards goes through the context that
        // LocaleTools.createLocaleContext returns.
        super.attachBaseContext(LocaleTools.createLocaleContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first: the lines below already use the holders and managers it sets.
        CrewMobileApplication.component().inject(this);
        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.buttonViewAllShifts.setOnClickListener(new MainClickListener(this, 2));
        binding.buttonViewMessages.setOnClickListener(new MainClickListener(this, 3));
        binding.buttonReportAbsence.setOnClickListener(new MainClickListener(this, 4));
        binding.buttonIncident.setOnClickListener(new MainClickListener(this, 5));
        binding.buttonOvertimeRegistration.setOnClickListener(new MainClickListener(this, 6));
        // These four open their screens directly; the buttons above go through MainClickListener
        // and the bridges further down.
        binding.buttonReportDelay.setOnClickListener(view -> startActivity(new Intent(this, DelayActivity.class)));
        binding.buttonPreferences.setOnClickListener(view -> startActivity(new Intent(this, PreferencesActivity.class)));
        binding.buttonSwapShift.setOnClickListener(view -> startActivity(new Intent(this, SwapActivity.class)));
        // The scanner's code comes back in onActivityResult under BARCODE_REQUEST.
        binding.buttonTimeRegistration.setOnClickListener(view ->
                startActivityForResult(new Intent(this, BarcodeScannerActivity.class), BARCODE_REQUEST));
        logoManager.setListener(new MainActionListener(this, 0));

        if (getIntent().getBooleanExtra(OPTION_CLEAN_CACHE, false)) {
            // Only once: a screen created again keeps its intent.
            getIntent().removeExtra(OPTION_CLEAN_CACHE);
            // The cache is emptied before the downloads start, so what they fetch is not deleted
            // afterwards.
            cleanCache();
            startBackgroundDownloads();
        }

        // At this point configuration is the all-off default, so every menu button is hidden until
        // onConfigurationLoaded shows the enabled ones.
        showButtons();
        binding.shiftView.updateShiftControls();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerAppReceiver(shiftsUpdateReceiver, new IntentFilter(ShiftsDownloader.BROADCAST_ACTION_UPDATE_SHIFTS));
        registerAppReceiver(autoSignReceiver, new IntentFilter(AutoSignOnOffService.BROADCAST_ACTION_AUTO_SIGN_ON_OFF));

        // Set by an automatic sign on or a push while this screen was away.
        if (refreshFlagHolder.isRefreshRequired()) {
            // Cleared before loading so a later resume does not reload again for the same event.
            refreshFlagHolder.setRefreshRequired(false);
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registrations in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException, so both must stay in these two callbacks.
        unregisterReceiver(shiftsUpdateReceiver);
        unregisterReceiver(autoSignReceiver);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes before the activity goes, so no pending reply calls a handler or dismisses
        // a dialog on a destroyed screen.
        subscriptions.clear();
        super.onDestroy();
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Both broadcasts come from this app only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The flag keeps other apps from sending to these receivers; it exists only from
            // TIRAMISU on, hence the version branch.
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * The messages and shifts kept on the device belong to the previous user or server.
     */
    private void cleanCache() {
        messagesHolder.deleteAllMessages();
        shiftHolder.setShifts(null);
    }

    /**
     * Login stops the periodic downloads; each run schedules the next one when it ends.
     */
    private void startBackgroundDownloads() {
        // Both tasks are cancelled first so no run for the previous user or server stays queued;
        // messages then reload at once, and the shifts task is scheduled with the message refresh
        // period in minutes.
        WorkManagerUtils.cancelMessagesDownloadTask();
        WorkManagerUtils.cancelShiftsDownloadTask();
        messageManager.reloadMessages(MessagesCode.ALL, false, true);
        WorkManagerUtils.scheduleShiftsDownloadTask(userData.getMessageRefreshPeriod().getValueInMinutes());
    }

    private void loadData() {
        // The logo comes back through the listener set in onCreate, independently of the
        // configuration.
        logoManager.getLogo();
        // Shifts and status depend on the configuration, so both start only from its callback.
        subscriptions.add(configurationManager.loadConfiguration()
                .compose(Rx.schedulers())
                .subscribe(loaded -> onConfigurationLoaded((Configuration) loaded)));
    }

    private void onConfigurationLoaded(Configuration configuration) {
        Timber.d(configuration.toString());
        // Stored before showConfiguration, which reads the field rather than this parameter.
        this.configuration = configuration;
        showConfiguration();

        if (configuration.isShiftEnable()) {
            loadShifts();
        }
        // Runs whether or not shifts are on; loadStatus itself returns early when neither user
        // status nor time registration is enabled.
        loadStatus();
    }

    /**
     * With nothing enabled (or no configuration from the server) the empty screen replaces the
     * menu; tapping it loads everything again.
     */
    private void showConfiguration() {
        setTitle(TitleSelector.getTitle(configuration));
        if (!configuration.isFunctional()) {
            // A ViewStub can be inflated only once, so the binding is kept and the same empty
            // screen is shown on later loads.
            if (emptyScreenBinding == null) {
                emptyScreenBinding = EmptyScreenBinding.bind(binding.viewStubEmptyScreen.inflate());
                emptyScreenBinding.getRoot().setOnClickListener(new MainClickListener(this, 7));
            }
            binding.mainScreenViewSwitcher.setDisplayedChild(1);
            return;
        }
        binding.mainScreenViewSwitcher.setDisplayedChild(0);
        // Only a functional configuration reaches this, so the buttons are recomputed just when
        // the menu is visible.
        showButtons();
    }

    private void showButtons() {
        setVisibility(R.id.shift_view, configuration.isShiftEnable());
        // handleButtonShifts also checks isShiftEnable: the list button needs shifts enabled and
        // at least one shift held.
        handleButtonShifts(shiftHolder.getSize());
        setVisibility(R.id.buttonViewMessages, configuration.isMessageEnable());
        setVisibility(R.id.buttonReportAbsence, configuration.isAbsenceEnable());
        setVisibility(R.id.buttonReportDelay, configuration.isDelayEnable());
        setVisibility(R.id.buttonIncident, configuration.isIncidentEnable());
        setVisibility(R.id.buttonOvertimeRegistration, configuration.isOvertimeEnable());
        setVisibility(R.id.buttonPreferences, configuration.isPreferencesEnable());
        setVisibility(R.id.buttonSwapShift, configuration.isSwapShiftEnable());
        setVisibility(R.id.buttonTimeRegistration, configuration.isTimeRegistrationStatusEnable());
        setVisibility(R.id.textViewSign, configuration.isUserStatusAvailable());
        // Last, so the sign button reads the configuration just applied.
        updateSignButtons();
    }

    private void loadShifts() {
        // One ErrorHandled is shared by the retry handling, the after-terminate task and the error
        // handler, so an error Rx has already shown is not shown again by showError.
        final ErrorHandled handled = new ErrorHandled();
        subscriptions.add(backendProvider.call(new MainCallbackDispatcher(28)::apply)
                .compose(Rx.schedulersWithErrorHandling(handled, new MainActionRunnable(this, 1)))
                .doAfterTerminate(new LoginErrorActionTask(this, handled, 1))
                .subscribe(new MainActionListener(this, 0), new MainErrorHandler(this, handled, 0)));
    }

    /**
     * The user status, its sign interval and the time registration status, one after the other
     * behind one wait dialog.
     */
    private void loadStatus() {
        // With both parts off the method returns before any wait dialog opens, since no step would
        // close it.
        if (!configuration.isUserStatusAvailable() && !configuration.isTimeRegistrationStatusEnable()) {
            return;
        }
        AlertDialog dialog = DialogsFactory.getPleaseWaitDialog(this);
        dialog.show();
        if (configuration.isUserStatusAvailable()) {
            // The status request goes first; the later steps, from onUserStatusReceived on,
            // receive this same dialog.
            subscriptions.add(backendProvider.call(new MainCallbackDispatcher(19)::apply)
                    .compose(Rx.schedulers())
                    .subscribe(new DialogResultConsumer(this, dialog, 0), new DialogResultConsumer(this, dialog, 1)));
        } else {
            // Reached only with time registration enabled, since the check above returned when
            // both parts were off.
            loadTimeRegistrationStatus(dialog);
        }
    }

    /**
     * The interval of the request the sign button offers next: pre-sign-in or sign-in.
     */
    private void loadSignInterval(AlertDialog dialog) {
        // A fresh marshaller per request: the call fills it and the map step reads the interval
        // back.
        IntervalTypeMarshaller marshaller = new IntervalTypeMarshaller();
        Observable interval;
        // Pre-sign-in fetches the pre-sign-in interval, anything else the sign-in interval;
        // sign-out never gets here, as onUserStatusReceived skips this call for it.
        if (nextSignRequest() == LocationBasedRequest.PreSignIn) {
            interval = backendProvider.call(new MainIntervalFunction(marshaller, 1))
                    .map(new MainIntervalFunction(marshaller, 0))
                    .map(new MainCallbackDispatcher(22)::apply);
        } else {
            interval = backendProvider.call(new MainIntervalFunction(marshaller, 3))
                    .map(new MainIntervalFunction(marshaller, 2))
                    .map(new MainCallbackDispatcher(27)::apply);
        }
        // onErrorReturn turns a failed interval request into an ordinary value, which is why
        // subscribe gets no error callback here.
        subscriptions.add(interval.onErrorReturn(new MainCallbackDispatcher(21)::apply)
                .compose(Rx.schedulers())
                .subscribe(new DialogResultConsumer(this, dialog, 5)));
    }

    private void loadTimeRegistrationStatus(AlertDialog dialog) {
        // Same pattern as the interval: the marshaller filled by the call is read by the following
        // map step.
        TimeRegistrationStatusMarshaller marshaller = new TimeRegistrationStatusMarshaller();
        subscriptions.add(backendProvider.call(new MainTimeRegistrationFunction(marshaller, 0))
                .map(new MainTimeRegistrationFunction(marshaller, 1))
                .map(new MainCallbackDispatcher(26)::apply)
                .compose(Rx.schedulers())
                .subscribe(new DialogResultConsumer(this, dialog, 3), new DialogResultConsumer(this, dialog, 4)));
    }

    /**
     * Sends the scanned code with the current state, then shows the state the server moved to.
     */
    private void registerTime(String scannedCode) {
        // Read once before the request, so a status arriving meanwhile does not change the event
        // that is sent.
        final int eventNo = timeRegistrationState;
        final TimeRegistrationStatusMarshaller marshaller = new TimeRegistrationStatusMarshaller();
        // A wait dialog of its own, separate from the status chain's, open for the registration
        // and its follow-up status.
        AlertDialog dialog = DialogsFactory.getPleaseWaitDialog(this);
        dialog.show();
        // Two requests in one chain: the status request starts only after the registration reply,
        // and a failure at either step goes to the error callback, the second argument of
        // subscribe.
        subscriptions.add(backendProvider.call(contract -> contract.registerTime(scannedCode, eventNo))
                .doOnNext(new MainCallbackDispatcher(25))
                .compose(Rx.schedulers())
                .doOnNext(new MainActionListener(this, 1))
                .observeOn(Schedulers.io())
                .flatMap(reply -> backendProvider.call(new MainTimeRegistrationFunction(marshaller, 2)))
                .map(new MainTimeRegistrationFunction(marshaller, 3))
                .map(new MainCallbackDispatcher(16)::apply)
                .compose(Rx.schedulers())
                .subscribe(new DialogResultConsumer(this, dialog, 3), new DialogResultConsumer(this, dialog, 2)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tapping the scanner before a code was read returns no text.
        if (requestCode == BARCODE_REQUEST && resultCode == RESULT_OK && data.getStringExtra(SCAN_RESULT) != null) {
            registerTime(data.getStringExtra(SCAN_RESULT));
        }
    }

    /**
     * The fix the sign request waited for; LocationBasedActivity has already stopped listening.
     */
    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        // Each fix sends the current signRequest; this screen asks for fixes from the sign clicks,
        // runPendingAction and the rationale dialog's positive button.
        sign(location);
    }

    private void sign(final Location location) {
        // Copied once so the call, the marshaller flag and the dispatcher choice below all follow
        // the same request.
        final LocationBasedRequest request = signRequest;
        // Signed on for a period, the server also says when the user is signed off.
        final boolean forPeriod = request == LocationBasedRequest.SignIn && configuration.isAutoSignOffEnable();
        // forPeriod is true only for a sign-in with auto sign-off enabled; the sign-in call then
        // sends 1 and the marshaller is built with the same flag, while pre-sign-in and sign-out
        // always pass false.
        final SignResponseMarshaller marshaller = new SignResponseMarshaller(forPeriod);
        Func1 call;
        // Only sign-in is a lambda, as it alone passes forPeriod; pre-sign-in and every other
        // request, Nullable included, go through MainSignResponseFunction.
        if (request == LocationBasedRequest.PreSignIn) {
            call = new MainSignResponseFunction(location, marshaller, 0);
        } else if (request == LocationBasedRequest.SignIn) {
            call = contract -> ((BackendContract) contract).signIn(location.getLatitude(), location.getLongitude(),
                    forPeriod ? 1 : 0, marshaller);
        } else {
            call = new MainSignResponseFunction(location, marshaller, 1);
        }

        // Like loadShifts, one ErrorHandled links the retry handling and the error handler, so a
        // connection error is shown once.
        final ErrorHandled handled = new ErrorHandled();
        // The dialog goes to the task passed to doAfterTerminate, which Rx runs after both success
        // and error.
        AlertDialog dialog = DialogsFactory.getPleaseWaitDialog(this);
        dialog.show();
        // The same marshaller instance goes to the call and to the map step after it.
        subscriptions.add(backendProvider.call(call)
                .map(new MultiTaskDispatcher(7, marshaller)::apply)
                .doOnNext(new MainCallbackDispatcher(request == LocationBasedRequest.SignOut ? 23 : 24))
                .compose(Rx.schedulersWithErrorHandling(handled, new MainActionRunnable(this, 2)))
                .doAfterTerminate(new LoginErrorActionTask(this, dialog, 2))
                .subscribe(new MainResultCallback(this, forPeriod, 0), new MainErrorHandler(this, handled, 2)));
    }

    /**
     * Without pre-sign-in in the configuration the user signs on directly.
     */
    private LocationBasedRequest nextSignRequest() {
        // NotSignedIn, SignedOut and any other status fall to the default branch.
        switch (userStatus) {
            case SignedIn:
                return LocationBasedRequest.SignOut;
            case PreSignedIn:
                return LocationBasedRequest.SignIn;
            default:
                return configuration.isPreSignInEnable() ? LocationBasedRequest.PreSignIn : LocationBasedRequest.SignIn;
        }
    }

    /**
     * SignOut and Nullable both fall to the sign-off setting.
     */
    private boolean isEnabled(LocationBasedRequest request) {
        switch (request) {
            case PreSignIn:
                return configuration.isPreSignInEnable();
            case SignIn:
                return configuration.isSignInEnable();
            default:
                return configuration.isSignOffEnable();
        }
    }

    /**
     * Gives the request whose label names a status in the sign text; statuses without one map to
     * Nullable.
     */
    private static LocationBasedRequest statusRequestOf(UserStatus status) {
        switch (status) {
            case PreSignedIn:
                return LocationBasedRequest.PreSignIn;
            case SignedIn:
                return LocationBasedRequest.SignIn;
            case SignedOut:
                return LocationBasedRequest.SignOut;
            default:
                return LocationBasedRequest.Nullable;
        }
    }

    /**
     * Used by most error bridges; onResponseError instead shows a connection error through
     * DialogsFactory.
     */
    private void showError(ErrorHandled errorHandled, Throwable throwable) {
        // Rx has already shown the connection error when it handled one.
        if (errorHandled.isErrorNotHandled()) {
            showError(throwable);
        }
    }

    private void showError(Throwable throwable) {
        Timber.e(throwable, "Main screen request failed");
        DialogsFactory.getErrorOccurredDialog(throwable.getMessage()).show(getFragmentManager(), "tag");
    }

    private static void dismiss(AlertDialog dialog) {
        // Several handlers close the shared wait dialog, so a dialog already closed is left alone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public DialogInterface.OnClickListener provideDialogListener(String tag) {
        // 4 routes the click back to onDialogButtonClick in DialogClickListener.
        return new DialogClickListener(this, tag, 4);
    }

    // Called by ShiftView.

    /**
     * No shifts: there is nothing to list either.
     */
    public void setShiftButtonInvisible() {
        // Hides the button whatever the configuration, until handleButtonShifts is called with a
        // positive count.
        hideView(binding.buttonViewAllShifts);
    }

    public void handleButtonShifts(int shiftCount) {
        // Called from showButtons with the holder's count and from ShiftView; zero shifts or
        // shifts disabled hide the button.
        setVisibility(R.id.buttonViewAllShifts, configuration.isShiftEnable() && shiftCount > 0);
    }

    /**
     * The sign button offers the next request the status allows, if the configuration enables
     * it; the text tells the status and, when known, the interval of that request.
     */
    public void updateSignButtons() {
        LocationBasedRequest request = nextSignRequest();
        // The label is the next request itself, recomputed from the current status on every
        // redraw.
        binding.buttonSign.setText(request.toString());
        binding.buttonSign.setOnClickListener(new MainClickListener(this, request == LocationBasedRequest.SignOut ? 1 : 0));
        // Shown only when the server reports user status at all and the configuration enables this
        // particular request.
        setVisibility(R.id.buttonSign, configuration.isUserStatusAvailable() && isEnabled(request));

        // Nullable's label tells of the connection problem.
        String text = statusFailed ? LocationBasedRequest.Nullable.toString()
                : statusRequest == null ? "" : getString(statusRequest.getStringId());
        // Example: a pre-signed-in user sees PreSignIn's status text, then a new line with the
        // SignIn request, a colon and its from and to times.
        if (signInterval != null) {
            text += "\n" + request + ": " + signInterval.timeFromStringLong(this) + " - " + signInterval.timeToStringLong();
        }
        binding.textViewSign.setText(text);
    }

    // Bridges for the dispatcher classes (DialogClickListener, MainClickListener, MainErrorHandler,
    // MainActionListener, MainActionRunnable, MainResultCallback, DialogResultConsumer,
    // LoginErrorActionTask).

    public static void onDialogButtonClick(Main main, String tag, DialogInterface dialog, int which) {
        main.onDialogButtonClick(tag, dialog, which);
    }

    public static void onSignInClicked(Main main, View view) {
        main.onSignInClicked(view);
    }

    public static void onSignOutClicked(Main main, View view) {
        main.onSignOutClicked(view);
    }

    public static void onShiftsClicked(Main main, View view) {
        main.onShiftsClicked(view);
    }

    public static void onMessagesClicked(Main main, View view) {
        main.onMessagesClicked(view);
    }

    public static void onAbsenceClicked(Main main, View view) {
        main.onAbsenceClicked(view);
    }

    public static void onIncidentClicked(Main main, View view) {
        main.onIncidentClicked(view);
    }

    public static void onOvertimeClicked(Main main, View view) {
        main.onOvertimeClicked(view);
    }

    public static void onRefreshClicked(Main main, View view) {
        main.onRefreshClicked(view);
    }

    public static void onRequestError(Main main, ErrorHandled errorHandled, Throwable throwable) {
        main.showError(errorHandled, throwable);
    }

    public static void onCallError(Main main, ErrorHandled errorHandled, Throwable throwable) {
        main.showError(errorHandled, throwable);
    }

    public static void onResponseError(Main main, ErrorHandled errorHandled, Throwable throwable) {
        main.onResponseError(errorHandled, throwable);
    }

    public static void onServiceError(Main main, ErrorHandled errorHandled, Throwable throwable) {
        main.showError(errorHandled, throwable);
    }

    public static void onBackendError(Main main, ErrorHandled errorHandled, Throwable throwable) {
        main.showError(errorHandled, throwable);
    }

    public static void onLogoAvailable(Main main, Drawable drawable) {
        main.onLogoAvailable(drawable);
    }

    public static void onShiftsLoaded(Main main, ShiftTypeList shifts) {
        main.onShiftsLoaded(shifts);
    }

    public static void onTextReceived(Main main, String text) {
        main.onTextReceived(text);
    }

    public static void onTextLoaded(Main main, String text) {
        main.onTextLoaded(text);
    }

    public static void finishFromResume(Main main) {
        main.finish();
    }

    public static void continueFromResume(Main main) {
        main.loadData();
    }

    /**
     * Asks for a fix again for the sign request that failed.
     */
    public static void runPendingAction(Main main) {
        main.requestLocationUpdate();
    }

    public static void onSignResponse(Main main, boolean flag, SignResponseType response) {
        main.onSignResponse(flag, response);
    }

    public static void onUserStatusReceived(Main main, AlertDialog dialog, Integer result) {
        main.onUserStatusReceived(dialog, result);
    }

    public static void onRequestFailed(Main main, AlertDialog dialog, Throwable throwable) {
        main.onRequestFailed(dialog, throwable);
    }

    public static void onOperationFailed(Main main, AlertDialog dialog, Throwable throwable) {
        main.onOperationFailed(dialog, throwable);
    }

    public static void onTimeRegistrationStatusReceived(Main main, AlertDialog dialog, TimeRegistrationStatus status) {
        main.onTimeRegistrationStatusReceived(dialog, status);
    }

    public static void onStatusRequestFailed(Main main, AlertDialog dialog, Throwable throwable) {
        main.onStatusRequestFailed(dialog, throwable);
    }

    public static void onTimeIntervalReceived(Main main, AlertDialog dialog, TimeInterval interval) {
        main.onTimeIntervalReceived(dialog, interval);
    }

    public static void onErrorHandled(Main main, ErrorHandled errorHandled) {
        main.onErrorHandled(errorHandled);
    }

    public static void onAlertDialog(Main main, AlertDialog dialog) {
        dismiss(dialog);
    }

    // Static functions with no screen (MainCallbackDispatcher, MainIntervalFunction,
    // MainTimeRegistrationFunction, MainSignResponseFunction, MultiTaskDispatcher).

    /**
     * The server's reply to a time registration.
     */
    public static void handleMessage(String message) {
        Logger.send("Time registration reply: " + message);
    }

    public static void logSignOnResult(SignResponseType response) {
        Logger.send("Manual sign on result code " + response.getCode());
    }

    public static void logSignOffResult(SignResponseType response) {
        Logger.send("Manual sign off result code " + response.getCode());
    }

    public static void handleError(Throwable throwable) {
        Timber.e(throwable, "Main screen request failed");
    }

    /**
     * Copies only the start and end time; processIntervalType and handleIntervalType below build
     * the same value.
     */
    public static TimeInterval applyIntervalType(IntervalType intervalType) {
        return new TimeInterval(intervalType.getStartTime(), intervalType.getEndTime());
    }

    public static TimeInterval processIntervalType(IntervalType intervalType) {
        return new TimeInterval(intervalType.getStartTime(), intervalType.getEndTime());
    }

    public static TimeInterval handleIntervalType(IntervalType intervalType) {
        return new TimeInterval(intervalType.getStartTime(), intervalType.getEndTime());
    }

    /**
     * Logging steps inside the request chains: both return the status unchanged, so the map calls
     * around them pass the same value on.
     */
    public static TimeRegistrationStatus processTimeRegistrationStatus(TimeRegistrationStatus status) {
        Timber.d("Time registration state " + status.getState() + ": " + status.getButtonName());
        return status;
    }

    public static TimeRegistrationStatus handleTimeRegistrationStatus(TimeRegistrationStatus status) {
        Logger.send("Time registration state after registering " + status.getState());
        return status;
    }

    /**
     * No interval: the sign text goes without one.
     */
    public static TimeInterval recoverFromIntervalError(Throwable throwable) {
        Timber.e(throwable, "Sign interval not available");
        return null;
    }

    /**
     * The value the service itself gives when it cannot tell the status.
     */
    public static Integer recoverFromUserStatusError(Throwable throwable) {
        Timber.e(throwable, "User status not available");
        return -1;
    }

    public static TimeRegistrationStatus recoverFromStatusError(Throwable throwable) {
        Timber.e(throwable, "Time registration status not available");
        return null;
    }

    public static Object recoverFromRequestError(Throwable throwable) {
        Timber.e(throwable, "Main screen request failed");
        return null;
    }

    /**
     * The reply's value is ignored; the parsed interval is read from the marshaller the call
     * filled.
     */
    public static IntervalType mapIntervalResult(IntervalTypeMarshaller marshaller, Integer result) {
        return marshaller.getResult();
    }

    /**
     * fetchInterval and fetchIntervalStatus request the pre-sign-in interval, the other three
     * loaders the sign-in interval; each hands the marshaller to the call so it can be read
     * afterwards.
     */
    public static Observable fetchInterval(IntervalTypeMarshaller marshaller, BackendContract backend) {
        return backend.getPreSignInInterval(marshaller);
    }

    public static IntervalType toIntervalType(IntervalTypeMarshaller marshaller, Integer result) {
        return marshaller.getResult();
    }

    public static Observable fetchIntervalType(IntervalTypeMarshaller marshaller, BackendContract backend) {
        return backend.getSignInInterval(marshaller);
    }

    public static Observable fetchIntervalStatus(IntervalTypeMarshaller marshaller, BackendContract backend) {
        return backend.getPreSignInInterval(marshaller);
    }

    public static Observable loadInterval(IntervalTypeMarshaller marshaller, BackendContract backend) {
        return backend.getSignInInterval(marshaller);
    }

    public static Observable loadIntervalType(IntervalTypeMarshaller marshaller, BackendContract backend) {
        return backend.getSignInInterval(marshaller);
    }

    public static IntervalType readIntervalType(IntervalTypeMarshaller marshaller, Integer result) {
        return marshaller.getResult();
    }

    public static Observable fetchTimeRegistrationStatus(TimeRegistrationStatusMarshaller marshaller, BackendContract backend) {
        return backend.getTimeRegistrationStatus(marshaller);
    }

    public static TimeRegistrationStatus mapTimeRegistrationStatus(TimeRegistrationStatusMarshaller marshaller, Integer result) {
        return marshaller.getResult();
    }

    public static Observable refreshTimeRegistrationStatus(TimeRegistrationStatusMarshaller marshaller, BackendContract backend) {
        return backend.getTimeRegistrationStatus(marshaller);
    }

    public static TimeRegistrationStatus readTimeRegistrationStatus(TimeRegistrationStatusMarshaller marshaller, Integer result) {
        return marshaller.getResult();
    }

    /**
     * The pre-sign-in; signing on itself also says whether it is for a period.
     */
    public static Observable requestPreSignIn(Location location, SignResponseMarshaller marshaller, BackendContract backend) {
        return backend.preSignIn(location.getLatitude(), location.getLongitude(), marshaller);
    }

    public static Observable requestSignOut(Location location, SignResponseMarshaller marshaller, BackendContract backend) {
        return backend.signOut(location.getLatitude(), location.getLongitude(), marshaller);
    }

    /**
     * Same pattern: the parsed response comes from the marshaller, not from the Integer reply.
     */
    public static SignResponseType unmarshalSignResponse(SignResponseMarshaller marshaller, Integer result) {
        return marshaller.getResult();
    }

    private void onDialogButtonClick(String tag, DialogInterface dialog, int which) {
        // The positive buttons of LocationBasedActivity's permission dialogs.
        if (LOCATION_RATIONALE_TAG.equals(tag)) {
            // The tag constant is compared first, so a null tag matches neither branch and the
            // click does nothing.
            requestLocationUpdate();
        } else if ("APPLICATION_SETTINGS".equals(tag)) {
            PermissionsHelper.startPermissionIntent(this);
        }
    }

    private void onSignInClicked(View view) {
        // Recomputed at click time, so the request follows the latest status rather than the one
        // when the listener was set.
        signRequest = nextSignRequest();
        requestLocationUpdate();
    }

    private void onSignOutClicked(View view) {
        // Sign-out ignores the status and always sends a sign-out.
        signRequest = LocationBasedRequest.SignOut;
        requestLocationUpdate();
    }

    private void onShiftsClicked(View view) {
        startActivity(new Intent(this, ShiftsActivity.class));
    }

    private void onMessagesClicked(View view) {
        startActivity(new Intent(this, MessageActivity.class));
    }

    private void onAbsenceClicked(View view) {
        startActivity(new Intent(this, AbsenceActivity.class));
    }

    private void onIncidentClicked(View view) {
        startActivity(new Intent(this, IncidentListActivity.class));
    }

    private void onOvertimeClicked(View view) {
        startActivity(new Intent(this, OvertimeActivity.class));
    }

    private void onRefreshClicked(View view) {
        // Set before loading, so onShiftsLoaded passes true to ShiftView and the reloaded shifts
        // are confirmed.
        notifyShiftsReloaded = true;
        loadData();
    }

    /**
     * A sign request that failed before the server answered.
     */
    private void onResponseError(ErrorHandled errorHandled, Throwable throwable) {
        Timber.e(throwable, "Sign request failed");
        DialogsFactory.showConnectionErrorFromThrowable(getResources(), getFragmentManager(), errorHandled, throwable);
    }

    private void onLogoAvailable(Drawable drawable) {
        binding.companyLogo.setImageDrawable(drawable);
    }

    private void onShiftsLoaded(ShiftTypeList shifts) {
        // The holder is filled before ShiftView redraws from it.
        shiftHolder.setShifts(shifts);
        binding.shiftView.updateShifts(notifyShiftsReloaded);
    }

    private void onTextReceived(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    private void onTextLoaded(String text) {
        // Replaces the whole sign text, status and interval lines alike, until the next
        // updateSignButtons.
        binding.textViewSign.setText(text);
    }

    /**
     * Code 1 is done; then the auto sign on/off service learns of the manual step and the buttons
     * follow the status the server now gives. Any other code is a signing error.
     */
    private void onSignResponse(boolean forPeriod, SignResponseType response) {
        if (response.getCode() != 1) {
            // Looked up by response code; a code missing from the map gives null.
            String message = ExceptionHelpers.getSigningErrorCodeMap(getResources()).get(response.getCode());
            // Codes without a text of their own (outside the radius) show the server's message.
            if (message == null) {
                message = response.getMessage();
            }
            DialogsFactory.getSigningErrorDialog(message).show(getFragmentManager(), "tag");
            // Nothing else changes on a signing error: the auto sign service is not told and the
            // status is not reloaded.
            return;
        }

        if (signRequest == LocationBasedRequest.PreSignIn) {
            // Each branch tells AutoSingOnOffActionSupport of the manual step; only sign-in passes
            // a time.
            AutoSingOnOffActionSupport.startOnPreSignedIn();
        } else if (signRequest == LocationBasedRequest.SignIn) {
            // Zero stands for no planned sign-off; getSignOffDateTime is read only in the
            // forPeriod branch, where the marshaller was told to expect it.
            long signOffTime = 0;
            if (forPeriod) {
                signOffTime = response.getSignOffDateTime().getMillis();
                // The time is stored in userData and saved with UserData.saveUserData before the
                // scheduler gets it.
                userData.setSignOffTime(signOffTime);
                UserData.saveUserData(userData, this);
            }
            AutoSingOnOffActionSupport.scheduleSignedInManuallyAction(signOffTime);
        } else {
            AutoSingOnOffActionSupport.startOnSignedOut();
        }
        // Confirms with the request's label, then reloads the status so the button moves on to the
        // next step.
        Toast.makeText(this, signRequest.getStringId(), Toast.LENGTH_SHORT).show();
        loadStatus();
    }

    /**
     * The user status; its interval follows behind the same dialog.
     */
    private void onUserStatusReceived(AlertDialog dialog, Integer result) {
        // Every new status clears the failure flag and the old interval before the redraw, so a
        // stale interval never shows beside it.
        userStatus = UserStatus.createUserStatus(result);
        statusRequest = statusRequestOf(userStatus);
        statusFailed = false;
        signInterval = null;
        updateSignButtons();
        // Signed on, the next step is signing off, which has no interval of its own.
        if (nextSignRequest() == LocationBasedRequest.SignOut) {
            // Passing null takes the same path as a fetched interval: the text loses its interval
            // line and the chain goes on.
            onTimeIntervalReceived(dialog, null);
        } else {
            loadSignInterval(dialog);
        }
    }

    private void onRequestFailed(AlertDialog dialog, Throwable throwable) {
        // No later step is started from here, so the dialog is closed first.
        dismiss(dialog);
        // The flag switches the sign text to Nullable's label; userStatus keeps its last value, so
        // the button still offers the same request.
        statusFailed = true;
        updateSignButtons();
        showError(throwable);
    }

    /**
     * The time registration failed; the button keeps its state.
     */
    private void onOperationFailed(AlertDialog dialog, Throwable throwable) {
        dismiss(dialog);
        showError(throwable);
    }

    private void onTimeRegistrationStatusReceived(AlertDialog dialog, TimeRegistrationStatus status) {
        dismiss(dialog);
        timeRegistrationState = status.getState();
        // The button's label comes from the server together with the state.
        binding.buttonTimeRegistration.setText(status.getButtonName());
    }

    private void onStatusRequestFailed(AlertDialog dialog, Throwable throwable) {
        dismiss(dialog);
        showError(throwable);
    }

    private void onTimeIntervalReceived(AlertDialog dialog, TimeInterval interval) {
        // A null interval, from sign-out or a failed request, removes the interval line.
        signInterval = interval;
        updateSignButtons();
        // The chain's last step when time registration is off; otherwise the dialog is passed on
        // to that request.
        if (configuration.isTimeRegistrationStatusEnable()) {
            loadTimeRegistrationStatus(dialog);
        } else {
            dismiss(dialog);
        }
    }

    /**
     * After a shift reload: unless an error dialog offers the retry, the next reload is a quiet
     * one again.
     */
    private void onErrorHandled(ErrorHandled errorHandled) {
        if (errorHandled.isErrorNotHandled()) {
            notifyShiftsReloaded = false;
        }
    }
}
