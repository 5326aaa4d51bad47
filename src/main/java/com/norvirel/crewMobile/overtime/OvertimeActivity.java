/*
 * Builds one overtime request and sends it, and lists the requests made before. All input goes
 * into one Overtime object that the spinners, date and time pickers and barcode scan fill in. That
 * object survives recreation in the saved bundle, while lists and configuration are fetched again.
 * Each backend call shares one pattern: a BackendProvider call, the shared ErrorHandled
 * transformer, the loading dialog and numbered OvertimeActivityCallback cases that reach the
 * private methods through the static bridges. After each change updateView enables registering
 * only when the configuration is known and every required field is set.
 */
package com.norvirel.crewMobile.overtime;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.Toast;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.DialogClickListener;
import com.norvirel.crewMobile.MainCallbackDispatcher;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.absence.activity.AbsenceComparator;
import com.norvirel.crewMobile.absence.activity.GovernorAction;
import com.norvirel.crewMobile.absence.adapter.SimpleItemsAdapter;
import com.norvirel.crewMobile.barcodescanner.BarcodeScannerActivity;
import com.norvirel.crewMobile.configuration.ConfigurationManager;
import com.norvirel.crewMobile.dataModel.Account;
import com.norvirel.crewMobile.dataModel.AccountType;
import com.norvirel.crewMobile.dataModel.AccountTypeList;
import com.norvirel.crewMobile.dataModel.Configuration;
import com.norvirel.crewMobile.dataModel.Overtime;
import com.norvirel.crewMobile.dataModel.OvertimeReason;
import com.norvirel.crewMobile.dataModel.OvertimeReasonList;
import com.norvirel.crewMobile.dataModel.OvertimeType;
import com.norvirel.crewMobile.dataModel.OvertimeTypeList;
import com.norvirel.crewMobile.dataModel.RequestedOvertimeList;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.ShiftType;
import com.norvirel.crewMobile.dataModel.ShiftTypeList;
import com.norvirel.crewMobile.databinding.ActivityOvertimeBinding;
import com.norvirel.crewMobile.incidents.LoadingDialogGovernor;
import com.norvirel.crewMobile.overtime.adapter.RequestedOvertimesAdapter;
import com.norvirel.crewMobile.permissions.PermissionsChecker;
import com.norvirel.crewMobile.permissions.PermissionsHelper;
import com.norvirel.crewMobile.permissions.PermissionsId;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.TimeParser;
import com.norvirel.crewMobile.utilities.TimePrinter;
import com.norvirel.crewMobile.utilities.TimeUtils;
import com.norvirel.crewMobile.utilities.adapter.SimpleItem;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.ui.dialogs.DatePickerFragment;
import com.norvirel.crewMobile.utilities.ui.dialogs.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Minutes;
import org.joda.time.MutableDateTime;

import rx.Observable;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * Registration of overtime: a day, from and to times, a type, a reason and, where the
 * configuration has overtime accounts, an account picked from the list or by its barcode. The
 * requests made before are listed below.
 */
public class OvertimeActivity extends Activity implements SimpleDialogFragment.ListenerProvider,
        DatePickerFragment.OnDateSetListenerProvider, TimePickerWithDate.TimeSetListener {

    /**
     * Checked in onActivityResult; results with other request codes are ignored there.
     */
    private static final int SCAN_BARCODE_REQUEST_CODE = 1;

    /**
     * Positive listener tag of the rationale dialog, compared again in handleDialogClick.
     */
    private static final String CAMERA_RATIONALE_TAG = "CAMERA_RATIONALE_TAG";

    /**
     * Read once in onCreate for today's shift, so injection has to happen before that.
     */
    @Inject protected ShiftHolder holder;
    @Inject protected BackendProvider backendProvider;
    @Inject protected ConfigurationManager configurationManager;

    /**
     * One instance is composed into every backend call, and showError asks it whether the failure
     * still needs reporting.
     */
    private final ErrorHandled errorHandled = new ErrorHandled();

    /**
     * Collects every subscription of the activity so onDestroy can end them all together.
     */
    private final CompositeSubscription subscription = new CompositeSubscription();

    /**
     * Shared with requestedOvertimesAdapter, which reads it directly; its content is replaced,
     * never the list object itself.
     */
    private final List<Overtime> requestedOvertimes = new ArrayList<>();

    private ActivityOvertimeBinding binding;

    /**
     * Never null after onCreate, and the only state written to the saved bundle.
     */
    private Overtime overtime;

    /**
     * Null until loaded; registering waits for it, since it decides the request.
     */
    private Configuration configuration;

    /**
     * Each adapter feeds one spinner, and the selection listener reads the chosen item back from
     * it by position.
     */
    private SimpleItemsAdapter<OvertimeType> typesAdapter;

    private SimpleItemsAdapter<OvertimeReason> reasonsAdapter;

    private SimpleItemsAdapter<Account> accountsAdapter;

    private RequestedOvertimesAdapter requestedOvertimesAdapter;

    /**
     * Shown on subscribe and hidden after termination of each call that uses it.
     */
    private LoadingDialogGovernor loadingGovernor;

    /**
     * Built with this before onCreate runs; the two numbered OvertimeAction cases are handed to
     * the checker as actions it may run, and the system's answer comes back through
     * onRequestPermissionsResult.
     */
    private final PermissionsChecker cameraPermissionsChecker = new PermissionsChecker(this,
            new OvertimeAction(this, 1),
            new OvertimeAction(this, 2),
            Manifest.permission.CAMERA,
            PermissionsId.CAMERA);

    /**
     * One listener serves all three spinners; the spinner that fired decides which field of the
     * overtime takes the item.
     */
    private final AdapterView.OnItemSelectedListener selectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            if (adapterView == binding.overtimeTypeSpinner) {
                overtime.setOvertimeType(typesAdapter.getItem(position));
            } else if (adapterView == binding.overtimeReasonSpinner) {
                overtime.setOvertimeReason(reasonsAdapter.getItem(position));
            } else {
                // Only the barcode spinner is left, since just three spinners get this listener in
                // onCreate.
                overtime.setAccount(accountsAdapter.getItem(position));
            }
            // Redrawn so the register button follows the new selection.
            updateView();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped before any resource is read, so strings resolve in the
        // locale that LocaleTools sets up.
        super.attachBaseContext(LocaleTools.createLocaleContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOvertimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come before the holder is read a few lines below.
        CrewMobileApplication.component().inject(this);
        setTitle(R.string.button_register_overtime);
        loadingGovernor = new LoadingDialogGovernor(this);
        if (savedInstanceState != null) {
            // After recreation the request in progress comes back with its times, selections and
            // shift.
            overtime = (Overtime) savedInstanceState.getSerializable(Overtime.KEY);
        } else {
            // Today, with its shift as downloaded for the main screen.
            overtime = new Overtime();
            overtime.setStartDay(TimeUtils.startOfDay());
            // Today's shift comes from the holder without a server call; other days are looked up
            // in handleDatePicked.
            overtime.setShift(holder.fetchShiftForDate(overtime.getStartDay()));
        }

        typesAdapter = new SimpleItemsAdapter<>(getLayoutInflater());
        reasonsAdapter = new SimpleItemsAdapter<>(getLayoutInflater());
        accountsAdapter = new SimpleItemsAdapter<>(getLayoutInflater());
        binding.overtimeTypeSpinner.setAdapter(typesAdapter);
        binding.overtimeReasonSpinner.setAdapter(reasonsAdapter);
        binding.barcodesSpinner.setAdapter(accountsAdapter);
        // Listeners are attached before any data arrives; later selections made by select come
        // back through them.
        binding.overtimeTypeSpinner.setOnItemSelectedListener(selectionListener);
        binding.overtimeReasonSpinner.setOnItemSelectedListener(selectionListener);
        binding.barcodesSpinner.setOnItemSelectedListener(selectionListener);
        requestedOvertimesAdapter = new RequestedOvertimesAdapter(this, requestedOvertimes);
        binding.previousRequestsListView.setAdapter(requestedOvertimesAdapter);

        // The number picks which bridge OvertimeClickListener calls, each ending in one of the
        // private click methods below.
        binding.dateView.setOnClickListener(new OvertimeClickListener(this, 0));
        binding.fromTime.setOnClickListener(new OvertimeClickListener(this, 1));
        binding.toTime.setOnClickListener(new OvertimeClickListener(this, 2));
        binding.registerOvertimeButton.setOnClickListener(new OvertimeClickListener(this, 3));
        binding.scanButton.setOnClickListener(new OvertimeClickListener(this, 4));

        // First draw: with no configuration yet, the register button starts disabled.
        updateView();
        // The view is set up for the configuration once it is known.
        subscription.add(configurationManager.loadConfiguration()
                .compose(Rx.schedulers())
                .doAfterTerminate(new OvertimeAction(this, 0))
                .subscribe(new OvertimeActivityCallback(this, 9)));
        // Type and reason lists load at once, beside the configuration; each pair of numbers is
        // the callback case for the result and for the error.
        load(new BackendCallbacks(1)::apply, 4, 5);
        load(new BackendCallbacks(2)::apply, 6, 7);
        // Accounts are not loaded here, because only the configuration tells whether they are
        // needed.
        loadRequestedOvertimes();
    }

    @Override
    public void onDestroy() {
        // Ends pending calls so their callbacks stop touching this screen's views.
        subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the request is saved; lists and configuration are fetched again in onCreate.
        outState.putSerializable(Overtime.KEY, overtime);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns another result code and leaves the account unchanged.
        if (requestCode == SCAN_BARCODE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            selectAccountByBarcode(data.getStringExtra("SCAN_RESULT"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the checker returns true the scan is tried again, and onScanBarcodeClick checks the
        // permission once more before opening the camera.
        if (cameraPermissionsChecker.handleRequestPermissionsResult(requestCode, permissions, grantResults)) {
            onScanBarcodeClick(binding.scanButton);
        }
    }

    @Override
    public DialogInterface.OnClickListener provideDialogListener(String tag) {
        // 6 routes the click back to handleDialogClick in DialogClickListener.
        return new DialogClickListener(this, tag, 6);
    }

    @Override
    public DatePickerDialog.OnDateSetListener provideListener(String tag) {
        // 0 routes the date back to handleDatePicked in OvertimeDateSetListener.
        return new OvertimeDateSetListener(this, 0);
    }

    @Override
    public void timeSet(DateTime time, Fields field) {
        // Any field other than FROM sets the end time.
        if (field == Fields.FROM) {
            overtime.setFromTime(time);
        } else {
            overtime.setToTime(time);
        }
        updateView();
    }

    // Bridges for DialogClickListener, OvertimeClickListener, OvertimeAction,
    // OvertimeDateSetListener, OvertimeDateCallback and OvertimeActivityCallback.

    public static void handleDialogClick(OvertimeActivity activity, String tag, DialogInterface dialog, int which) {
        activity.handleDialogClick(tag, dialog, which);
    }

    public static void onDateViewClick(OvertimeActivity activity, View view) {
        activity.onDateViewClick(view);
    }

    public static void onFromTimeClick(OvertimeActivity activity, View view) {
        activity.onFromTimeClick(view);
    }

    public static void onToTimeClick(OvertimeActivity activity, View view) {
        activity.onToTimeClick(view);
    }

    public static void onRegisterOvertimeClick(OvertimeActivity activity, View view) {
        activity.onRegisterOvertimeClick(view);
    }

    public static void onScanBarcodeClick(OvertimeActivity activity, View view) {
        activity.onScanBarcodeClick(view);
    }

    public static void callSetupViewState(OvertimeActivity activity) {
        activity.setupViewState();
    }

    public static void showCameraRationale(OvertimeActivity activity) {
        activity.showCameraRationale();
    }

    public static void showSettingsRationale(OvertimeActivity activity) {
        activity.showSettingsRationale();
    }

    public static void callUpdateView(OvertimeActivity activity) {
        activity.updateView();
    }

    public static void handleDatePicked(OvertimeActivity activity, DatePicker picker, int year, int month, int dayOfMonth) {
        activity.handleDatePicked(picker, year, month, dayOfMonth);
    }

    public static Observable createOvertimeRequest(OvertimeActivity activity, MutableDateTime date, int accountId, BackendContract backend) {
        return activity.createOvertimeRequest(date, accountId, backend);
    }

    public static void notifyOvertimeRegistered(OvertimeActivity activity, Integer result) {
        activity.notifyOvertimeRegistered(result);
    }

    public static void handleRegisterError(OvertimeActivity activity, Throwable throwable) {
        activity.handleRegisterError(throwable);
    }

    public static void applyAccountList(OvertimeActivity activity, AccountTypeList accounts) {
        activity.applyAccountList(accounts);
    }

    public static void handleAccountsError(OvertimeActivity activity, Throwable throwable) {
        activity.handleAccountsError(throwable);
    }

    public static void applyTypeList(OvertimeActivity activity, OvertimeTypeList types) {
        activity.applyTypeList(types);
    }

    public static void handleDataError(OvertimeActivity activity, Throwable throwable) {
        activity.handleDataError(throwable);
    }

    public static void applyReasonList(OvertimeActivity activity, OvertimeReasonList reasons) {
        activity.applyReasonList(reasons);
    }

    public static void handleReasonError(OvertimeActivity activity, Throwable throwable) {
        activity.handleReasonError(throwable);
    }

    public static void applyRequestedOvertime(OvertimeActivity activity, RequestedOvertimeList requestedOvertime) {
        activity.applyRequestedOvertime(requestedOvertime);
    }

    public static void applyConfiguration(OvertimeActivity activity, Configuration configuration) {
        activity.applyConfiguration(configuration);
    }

    public static void handleRequestedOvertimesError(OvertimeActivity activity, Throwable throwable) {
        activity.handleRequestedOvertimesError(throwable);
    }

    public static void applyShiftList(OvertimeActivity activity, ShiftTypeList shifts) {
        activity.applyShiftList(shifts);
    }

    // Static functions with no screen (BackendDateTimeFunction, AbsenceComparator 1 to 3 and
    // its default).

    /**
     * Shifts are kept in UTC days, so the UTC day of the local midnight is asked for; the answer
     * starts with it.
     */
    public static Observable requestShiftsFrom(DateTime time, BackendContract backend) {
        return backend.getShiftsFrom(TimeParser.getDateToBackendFormat(time));
    }

    public static int compareAccountIds(Account account, Account other) {
        // The difference of the ids orders accounts like compareTo, with zero for equal ids; the
        // two methods below do the same for types and reasons.
        return account.getId() - other.getId();
    }

    public static int compareTypeIds(OvertimeType type, OvertimeType other) {
        return type.getId() - other.getId();
    }

    public static int compareReasonIds(OvertimeReason reason, OvertimeReason other) {
        return reason.getId() - other.getId();
    }

    /**
     * 0 for the account that carries the scanned barcode.
     */
    public static int matchAccountBarcode(String barcode, Account account) {
        // Every other account gives 1, and a null barcode matches none, so the search then finds
        // no position.
        return barcode != null && barcode.equals(account.getBarcode()) ? 0 : 1;
    }

    /**
     * The tags match the positive listener tags of the two camera dialogs.
     */
    private void handleDialogClick(String tag, DialogInterface dialog, int which) {
        if ("APPLICATION_SETTINGS".equals(tag)) {
            // PermissionsHelper takes the user to the application settings, where the camera can
            // be allowed.
            PermissionsHelper.startPermissionIntent(this);
        } else if (CAMERA_RATIONALE_TAG.equals(tag)) {
            // The rationale was accepted, so the scan is tried again and the permission is asked
            // for anew.
            onScanBarcodeClick(binding.scanButton);
        }
    }

    private void onDateViewClick(View view) {
        // Opens on the current day; the choice returns through provideListener to
        // handleDatePicked.
        DatePickerFragment.newInstance(overtime.getStartDay()).show(getFragmentManager(), null);
    }

    /**
     * The start lies on the chosen day; by default it is the end of that day's shift.
     */
    private void onFromTimeClick(View view) {
        DateTime day = overtime.getStartDay();
        // The default is the chosen start, else the end of the day's shift, else the day's
        // midnight.
        DateTime start = overtime.getFromTime() != null ? overtime.getFromTime()
                : overtime.getShift() != null ? overtime.getShift().getEndTime() : day;
        // The range runs from 00:00 to 23:59 of the day, so the start never leaves it; the answer
        // arrives in timeSet as FROM.
        TimePickerWithDate.newInstance(day, day.plusDays(1).minusMinutes(1), start, Fields.FROM, getString(R.string.label_from))
                .show(getFragmentManager(), null);
    }

    /**
     * The end is after the start, at most a day later; the picker moves the date past midnight.
     */
    private void onToTimeClick(View view) {
        // Without a start, the range is anchored at the day's midnight.
        DateTime from = overtime.getFromTime() != null ? overtime.getFromTime() : overtime.getStartDay();
        DateTime start = overtime.getToTime() != null ? overtime.getToTime() : from;
        // The range runs from the start to exactly one day later: with a start at 22:00, the end
        // can be anything up to 22:00 the next day.
        TimePickerWithDate.newInstance(from, from.plusDays(1), start, Fields.TO, getString(R.string.label_to))
                .show(getFragmentManager(), null);
    }

    /**
     * The request is dated with the UTC day of its start, and both times count the minutes from
     * that day's midnight.
     */
    private void onRegisterOvertimeClick(View view) {
        // Converted to UTC before midnight is cut: in a zone two hours ahead, a start at 00:30
        // local is 22:30 UTC and is dated on the previous UTC day.
        MutableDateTime date = new MutableDateTime(overtime.getFromTime(), DateTimeZone.UTC);
        date.setMillisOfDay(0);
        // Without an account, 0 is passed; createOvertimeRequest uses it only when accounts are
        // enabled, and updateView then keeps the button off until an account is chosen.
        int accountId = overtime.getAccount() != null ? overtime.getAccount().getId() : 0;
        // OvertimeDateCallback carries the date and account id to createOvertimeRequest through
        // its bridge; the loading dialog covers the whole call.
        subscription.add(backendProvider.call(new OvertimeDateCallback(accountId, this, date))
                .compose(errorHandled)
                .doOnSubscribe(new GovernorAction(loadingGovernor, 1))
                .doAfterTerminate(new GovernorAction(loadingGovernor, 0))
                .subscribe(new OvertimeActivityCallback(this, 0), new OvertimeActivityCallback(this, 1)));
    }

    private void onScanBarcodeClick(View view) {
        // False while the permission is missing; the scan then starts later, from
        // onRequestPermissionsResult or from the rationale dialog.
        if (cameraPermissionsChecker.checkPermission()) {
            startActivityForResult(new Intent(this, BarcodeScannerActivity.class), SCAN_BARCODE_REQUEST_CODE);
        }
    }

    /**
     * The account row is there only with overtime accounts.
     */
    private void setupViewState() {
        // GONE rather than INVISIBLE, so the hidden row takes no space.
        binding.barcodesLayout.setVisibility(accountsEnabled() ? View.VISIBLE : View.GONE);
        updateView();
    }

    private void showCameraRationale() {
        // Yes leads to handleDialogClick with CAMERA_RATIONALE_TAG, which starts the scan again.
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.camera_permission)
                .setMessage(getString(R.string.application_needs_camera_to_barcode_scan))
                .setPositiveButton(android.R.string.yes)
                .setNegativeButton(android.R.string.no)
                .setPositiveListenerTag(CAMERA_RATIONALE_TAG)
                .create()
                .show(getFragmentManager(), "tag");
    }

    private void showSettingsRationale() {
        // Its positive button carries the APPLICATION_SETTINGS tag, which handleDialogClick turns
        // into a trip to the application settings.
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.camera_permission)
                .setMessage(getString(R.string.application_needs_camera_to_barcode_scan))
                .setPositiveButton(R.string.settings)
                .setNegativeButton(android.R.string.no)
                .setPositiveListenerTag("APPLICATION_SETTINGS")
                .create()
                .show(getFragmentManager(), "tag");
    }

    private void updateView() {
        // Every field is redrawn from the overtime object, so callers can run this after any
        // change.
        binding.dateView.setupView(overtime.getStartDay());
        binding.fromTime.setText(printTimeOrHint(overtime.getFromTime()));
        binding.toTime.setText(printTimeOrHint(overtime.getToTime()));
        ShiftType shift = overtime.getShift();
        // Without a shift, a fixed label is shown; otherwise it shows name, start and end, with
        // the end passed through displayMidnightAs24.
        binding.shiftView.setText(shift == null ? getString(R.string.overtime_no_shift)
                : shift.getName() + " " + TimePrinter.printTime(shift.getStartTime())
                + " - " + TimePrinter.displayMidnightAs24(TimePrinter.printTime(shift.getEndTime())));
        // Every field of the request must be there, the account only with overtime accounts.
        binding.registerOvertimeButton.setEnabled(configuration != null
                && overtime.getFromTime() != null && overtime.getToTime() != null
                && overtime.getOvertimeType() != null && overtime.getOvertimeReason() != null
                && (!accountsEnabled() || overtime.getAccount() != null));
    }

    /**
     * Another day starts without times; its shift is looked up on the server.
     */
    private void handleDatePicked(DatePicker picker, int year, int month, int dayOfMonth) {
        // DatePicker months count from 0 and Joda months from 1, hence month + 1.
        overtime.setStartDay(new DateTime(year, month + 1, dayOfMonth, 0, 0));
        // Times from the old day would lie outside the new day's picker range, so they are cleared
        // together with the shift.
        overtime.setFromTime(null);
        overtime.setToTime(null);
        overtime.setShift(null);
        DateTime day = overtime.getStartDay();
        // The day is captured in a local for the lambda; the server returns shifts from that day
        // on, and applyShiftList picks one.
        subscription.add(backendProvider.call(backend -> requestShiftsFrom(day, backend))
                .compose(errorHandled)
                .doAfterTerminate(new OvertimeAction(this, 3))
                .subscribe(new OvertimeActivityCallback(this, 11), new OvertimeActivityCallback(this, 5)));
    }

    private Observable createOvertimeRequest(MutableDateTime date, int accountId, BackendContract backend) {
        String day = TimeParser.YMD_FORMATTER.print(date);
        // Both offsets count from the request day's UTC midnight: a start at 18:00 and an end at
        // 02:00 the next day give from 1080 and to 1560.
        int from = Minutes.minutesBetween(date, overtime.getFromTime()).getMinutes();
        int to = Minutes.minutesBetween(date, overtime.getToTime()).getMinutes();
        int typeId = overtime.getOvertimeType().getId();
        int reasonId = overtime.getOvertimeReason().getId();
        // The account id is sent only with accounts enabled; otherwise the call without an account
        // is made.
        if (accountsEnabled()) {
            return backend.requestOvertime2(day, from, to, typeId, reasonId, accountId);
        }
        return backend.requestOvertime(day, from, to, typeId, reasonId);
    }

    private void notifyOvertimeRegistered(Integer result) {
        // MessageFactory turns the result code into the toast text, for success and failure alike.
        Toast.makeText(this, new MessageFactory(this).getMessageForErrorCode(result), Toast.LENGTH_LONG).show();
        // 0: registered, so it is one of the previous requests now.
        if (result == 0) {
            loadRequestedOvertimes();
        }
    }

    private void handleRegisterError(Throwable throwable) {
        showError(throwable, "Error during registering overtime");
    }

    /**
     * All groups' accounts in one list.
     */
    private void applyAccountList(AccountTypeList accounts) {
        // Accounts of every group go into one list in group order, because a single spinner shows
        // them all.
        List<Account> all = new ArrayList<>();
        for (AccountType group : accounts) {
            all.addAll(group.getAccounts());
        }
        accountsAdapter.setData(all);
        // The account chosen before is kept if the list still holds it, else the first is taken;
        // an empty list gives null.
        overtime.setAccount(select(binding.barcodesSpinner, accountsAdapter,
                overtime.getAccount() != null ? new AbsenceComparator(1, overtime.getAccount()) : null));
        updateView();
    }

    private void handleAccountsError(Throwable throwable) {
        showError(throwable, "Error during getting accounts");
    }

    private void applyTypeList(OvertimeTypeList types) {
        typesAdapter.setData(types);
        // As with accounts: a type chosen before, for example one restored after recreation, is
        // kept if still listed, else the first is selected.
        overtime.setOvertimeType(select(binding.overtimeTypeSpinner, typesAdapter,
                overtime.getOvertimeType() != null ? new AbsenceComparator(2, overtime.getOvertimeType()) : null));
        updateView();
    }

    private void handleDataError(Throwable throwable) {
        showError(throwable, "Error during getting overtime types or shifts");
    }

    private void applyReasonList(OvertimeReasonList reasons) {
        reasonsAdapter.setData(reasons);
        // Reasons follow the same rule as types and accounts.
        overtime.setOvertimeReason(select(binding.overtimeReasonSpinner, reasonsAdapter,
                overtime.getOvertimeReason() != null ? new AbsenceComparator(3, overtime.getOvertimeReason()) : null));
        updateView();
    }

    private void handleReasonError(Throwable throwable) {
        showError(throwable, "Error during getting overtime reasons");
    }

    /**
     * The adapter holds this list, so it is refilled in place.
     */
    private void applyRequestedOvertime(RequestedOvertimeList requestedOvertime) {
        requestedOvertimes.clear();
        requestedOvertimes.addAll(requestedOvertime);
        requestedOvertimesAdapter.notifyDataSetChanged();
    }

    /**
     * With overtime accounts the accounts are loaded too.
     */
    private void applyConfiguration(Configuration configuration) {
        // Stored before accountsEnabled is asked, since that method reads this field.
        this.configuration = configuration;
        if (accountsEnabled()) {
            // The two numbers are the callback cases for the account list and its error, as in
            // onCreate.
            load(new BackendCallbacks(0)::apply, 2, 3);
        }
    }

    private void handleRequestedOvertimesError(Throwable throwable) {
        showError(throwable, "Error during getting previous overtime requests");
    }

    /**
     * The list starts with the chosen day; its shift is the one that ends on that day.
     */
    private void applyShiftList(ShiftTypeList shifts) {
        for (ShiftType shift : shifts) {
            // Shifts are matched by the local date of their end, so a night shift that began the
            // day before counts for the chosen day; the first match wins, and with none the shift
            // stays null.
            if (shift.getEndTime().toLocalDate().equals(overtime.getStartDay().toLocalDate())) {
                overtime.setShift(shift);
                return;
            }
        }
    }

    private boolean accountsEnabled() {
        // False until the configuration has loaded, so until then the account row is hidden and no
        // account is required.
        return configuration != null && configuration.isOvertimeAccountsEnable();
    }

    private void selectAccountByBarcode(String barcode) {
        // The position of the account whose barcode matches; negative when none does.
        int position = accountsAdapter.getItemPosition(new AbsenceComparator(4, barcode));
        if (position < 0) {
            Toast.makeText(this, R.string.overtime_no_account_for_barcode, Toast.LENGTH_LONG).show();
            return;
        }
        binding.barcodesSpinner.setSelection(position);
        // The account is set directly as well as through the spinner, so updateView sees it at
        // once.
        overtime.setAccount(accountsAdapter.getItem(position));
        updateView();
    }

    /**
     * Selects the saved item again, otherwise the first one; null while the list is empty.
     */
    private <T extends SimpleItem> T select(Spinner spinner, SimpleItemsAdapter<T> adapter, Comparable saved) {
        // An empty adapter leaves the field null, which keeps the register button off.
        if (adapter.getCount() == 0) {
            return null;
        }
        // A saved item that is not found gives a negative position, raised to 0: saved at position
        // 3 gives 3, and a missing one gives 0.
        int position = saved != null ? Math.max(adapter.getItemPosition(saved), 0) : 0;
        spinner.setSelection(position);
        return adapter.getItem(position);
    }

    /**
     * One backend list call; the callback cases take its result and its error.
     */
    private void load(Func1<BackendContract, Object> backendCall, int resultCase, int errorCase) {
        // Every list load shares the subscription, error handling and loading dialog; the dialog
        // hides whether the call succeeds or fails.
        subscription.add(backendProvider.call(backendCall)
                .compose(errorHandled)
                .doOnSubscribe(new GovernorAction(loadingGovernor, 1))
                .doAfterTerminate(new GovernorAction(loadingGovernor, 0))
                .subscribe(new OvertimeActivityCallback(this, resultCase), new OvertimeActivityCallback(this, errorCase)));
    }

    private void loadRequestedOvertimes() {
        // Also run after a successful registration, so the new request appears in the list.
        load(new MainCallbackDispatcher(25)::apply, 8, 10);
    }

    private String printTimeOrHint(DateTime time) {
        // An unset time shows a prompt instead of a time.
        return time != null ? TimePrinter.printTime(time) : getString(R.string.select_time);
    }

    private void showError(Throwable throwable, String logMessage) {
        // Only failures that ErrorHandled has not already dealt with are logged and shown to the
        // user.
        if (errorHandled.isErrorNotHandled()) {
            Timber.e(throwable, logMessage);
            Toast.makeText(this, R.string.error_occured, Toast.LENGTH_LONG).show();
        }
    }
}
