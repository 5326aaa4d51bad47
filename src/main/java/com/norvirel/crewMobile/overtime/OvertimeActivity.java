package com.norvirel.crewMobile.overtime;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import com.norvirel.crewMobile.DialogClickListener;
import com.norvirel.crewMobile.configuration.ConfigurationManager;
import com.norvirel.crewMobile.dataModel.Account;
import com.norvirel.crewMobile.dataModel.AccountTypeList;
import com.norvirel.crewMobile.dataModel.Configuration;
import com.norvirel.crewMobile.dataModel.OvertimeReason;
import com.norvirel.crewMobile.dataModel.OvertimeReasonList;
import com.norvirel.crewMobile.dataModel.OvertimeType;
import com.norvirel.crewMobile.dataModel.OvertimeTypeList;
import com.norvirel.crewMobile.dataModel.RequestedOvertimeList;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.ShiftTypeList;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.utilities.ui.dialogs.DatePickerFragment;
import com.norvirel.crewMobile.utilities.ui.dialogs.SimpleDialogFragment;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.MutableDateTime;

import rx.Observable;

/**
 * Registration of overtime. Only the members its callers use are declared so far; the screen
 * itself is still to be written.
 */
public class OvertimeActivity extends Activity implements SimpleDialogFragment.ListenerProvider,
        DatePickerFragment.OnDateSetListenerProvider, TimePickerWithDate.TimeSetListener {
    @Inject protected ShiftHolder holder;
    @Inject protected BackendProvider backendProvider;
    @Inject protected ConfigurationManager configurationManager;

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

    public static Observable createOvertimeRequest(OvertimeActivity activity, MutableDateTime date, int index, BackendContract backend) {
        return activity.createOvertimeRequest(date, index, backend);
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

    public static Observable requestShiftsFrom(DateTime time, BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static int compareAccountIds(Account account, Account other) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static int compareTypeIds(OvertimeType type, OvertimeType other) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static int compareReasonIds(OvertimeReason reason, OvertimeReason other) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static int matchAccountBarcode(String barcode, Account account) {
        throw new UnsupportedOperationException("not written yet");
    }

    private void handleDialogClick(String tag, DialogInterface dialog, int which) {
    }

    private void onDateViewClick(View view) {
    }

    private void onFromTimeClick(View view) {
    }

    private void onToTimeClick(View view) {
    }

    private void onRegisterOvertimeClick(View view) {
    }

    private void onScanBarcodeClick(View view) {
    }

    private void setupViewState() {
    }

    private void showCameraRationale() {
    }

    private void showSettingsRationale() {
    }

    private void updateView() {
    }

    private void handleDatePicked(DatePicker picker, int year, int month, int dayOfMonth) {
    }

    private Observable createOvertimeRequest(MutableDateTime date, int index, BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    private void notifyOvertimeRegistered(Integer result) {
    }

    private void handleRegisterError(Throwable throwable) {
    }

    private void applyAccountList(AccountTypeList accounts) {
    }

    private void handleAccountsError(Throwable throwable) {
    }

    private void applyTypeList(OvertimeTypeList types) {
    }

    private void handleDataError(Throwable throwable) {
    }

    private void applyReasonList(OvertimeReasonList reasons) {
    }

    private void handleReasonError(Throwable throwable) {
    }

    private void applyRequestedOvertime(RequestedOvertimeList requestedOvertime) {
    }

    private void applyConfiguration(Configuration configuration) {
    }

    private void handleRequestedOvertimesError(Throwable throwable) {
    }

    private void applyShiftList(ShiftTypeList shifts) {
    }
}
