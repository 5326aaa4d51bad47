package com.norvirel.crewMobile.preferences;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import com.norvirel.crewMobile.DialogClickListener;
import com.norvirel.crewMobile.dataModel.PreferenceList;
import com.norvirel.crewMobile.overtime.Fields;
import com.norvirel.crewMobile.overtime.OvertimeDateSetListener;
import com.norvirel.crewMobile.overtime.TimePickerWithDate;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.ui.dialogs.DatePickerFragment;
import com.norvirel.crewMobile.utilities.ui.dialogs.SimpleDialogFragment;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;

/**
 * Creates, edits or deletes one shift preference. Only the members its callers use are declared
 * so far; the screen itself is still to be written.
 */
public class PreferenceAddActivity extends Activity implements SimpleDialogFragment.ListenerProvider,
        DatePickerFragment.OnDateSetListenerProvider, TimePickerWithDate.TimeSetListener {
    @Inject protected BackendProvider backendProvider;

    @Override
    public DialogInterface.OnClickListener provideDialogListener(String tag) {
        // Any id above 6 routes the click back to onDiscardChangesConfirmed in DialogClickListener.
        return new DialogClickListener(this, tag, 7);
    }

    @Override
    public DatePickerDialog.OnDateSetListener provideListener(String tag) {
        // Any id other than 0 routes the date back to handleDateSet in OvertimeDateSetListener.
        return new OvertimeDateSetListener(this, 1);
    }

    @Override
    public void timeSet(DateTime time, Fields field) {
    }

    // Bridges for DialogClickListener, OvertimeDateSetListener, ActivityActionDispatcher 3,
    // PreferenceAddCallback, PreferenceAddClickListener and PreferenceAddErrorCallback.

    public static void onDiscardChangesConfirmed(PreferenceAddActivity activity, String tag, DialogInterface dialog, int which) {
        activity.onDiscardChangesConfirmed(tag, dialog, which);
    }

    public static void handleDateSet(PreferenceAddActivity activity, DatePicker picker, int year, int month, int dayOfMonth) {
        activity.handleDateSet(picker, year, month, dayOfMonth);
    }

    public static void hideProgressBarFor(PreferenceAddActivity activity) {
        activity.hideProgressBar();
    }

    public static Observable createPreferenceRequest(PreferenceAddActivity activity, BackendContract backend) {
        return activity.createPreferenceRequest(backend);
    }

    public static Observable deletePreferenceRequest(PreferenceAddActivity activity, BackendContract backend) {
        return activity.deletePreferenceRequest(backend);
    }

    public static void onDeleteResponse(PreferenceAddActivity activity, Integer result) {
        activity.onDeleteResponse(result);
    }

    public static void showCreateResponse(PreferenceAddActivity activity, Integer result) {
        activity.showCreateResponse(result);
    }

    public static void onPreferenceTypesLoaded(PreferenceAddActivity activity, PreferenceList types) {
        activity.onPreferenceTypesLoaded(types);
    }

    public static void onFromTimeClick(PreferenceAddActivity activity, View view) {
        activity.onFromTimeClick(view);
    }

    public static void onToTimeClick(PreferenceAddActivity activity, View view) {
        activity.onToTimeClick(view);
    }

    public static void onDateClick(PreferenceAddActivity activity, View view) {
        activity.onDateClick(view);
    }

    public static void onSendClick(PreferenceAddActivity activity, View view) {
        activity.onSendClick(view);
    }

    public static void handleDeleteError(PreferenceAddActivity activity, ErrorHandled errorHandled, Throwable throwable) {
        activity.handleDeleteError(errorHandled, throwable);
    }

    public static void handleSendError(PreferenceAddActivity activity, ErrorHandled errorHandled, Throwable throwable) {
        activity.handleSendError(errorHandled, throwable);
    }

    public static void handleFetchError(PreferenceAddActivity activity, ErrorHandled errorHandled, Throwable throwable) {
        activity.handleFetchError(errorHandled, throwable);
    }

    private void onDiscardChangesConfirmed(String tag, DialogInterface dialog, int which) {
    }

    private void handleDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
    }

    private void hideProgressBar() {
    }

    private Observable createPreferenceRequest(BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    private Observable deletePreferenceRequest(BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    private void onDeleteResponse(Integer result) {
    }

    private void showCreateResponse(Integer result) {
    }

    private void onPreferenceTypesLoaded(PreferenceList types) {
    }

    private void onFromTimeClick(View view) {
    }

    private void onToTimeClick(View view) {
    }

    private void onDateClick(View view) {
    }

    private void onSendClick(View view) {
    }

    private void handleDeleteError(ErrorHandled errorHandled, Throwable throwable) {
    }

    private void handleSendError(ErrorHandled errorHandled, Throwable throwable) {
    }

    private void handleFetchError(ErrorHandled errorHandled, Throwable throwable) {
    }
}
