package com.norvirel.crewMobile.absence.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.norvirel.crewMobile.dataModel.AbsenceCause;
import com.norvirel.crewMobile.dataModel.AbsenceCauseList;
import com.norvirel.crewMobile.dataModel.RequestAbsenceResponse;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.marshallers.ResponseAbsenceMarshaller;
import com.norvirel.crewMobile.utilities.ui.dialogs.DatePickerFragment;

import javax.inject.Inject;

/**
 * Request for an absence. Only the members its callers use are declared so far; the screen itself
 * is still to be written.
 */
public class AbsenceActivity extends Activity implements DatePickerFragment.OnDateSetListenerProvider {
    @Inject protected ShiftHolder shiftHolder;
    @Inject protected BackendProvider backendProvider;

    @Override
    public DatePickerDialog.OnDateSetListener provideListener(String tag) {
        // The tag picks AbsenceDateListener 0 (start) or 1 (end); the tags are not written yet.
        throw new UnsupportedOperationException("not written yet");
    }

    // Bridges for AbsenceClickListener, AbsenceDateListener, AbsenceCallbackDispatcher and
    // AbsenceComparator.

    public static void onStartDateClick(AbsenceActivity activity, View view) {
        activity.onStartDateClick(view);
    }

    public static void onEndDateClick(AbsenceActivity activity, View view) {
        activity.onEndDateClick(view);
    }

    public static void onSubmitClick(AbsenceActivity activity, View view) {
        activity.onSubmitClick(view);
    }

    public static void onStartDateSet(AbsenceActivity activity, DatePicker picker, int year, int month, int dayOfMonth) {
        activity.onStartDateSet(picker, year, month, dayOfMonth);
    }

    public static void onEndDateSet(AbsenceActivity activity, DatePicker picker, int year, int month, int dayOfMonth) {
        activity.onEndDateSet(picker, year, month, dayOfMonth);
    }

    public static void onAbsenceCausesLoaded(AbsenceActivity activity, AbsenceCauseList causes) {
        activity.onAbsenceCausesLoaded(causes);
    }

    public static void handleAbsenceCausesError(AbsenceActivity activity, Throwable throwable) {
        activity.handleAbsenceCausesError(throwable);
    }

    public static void handleShiftsError(AbsenceActivity activity, Throwable throwable) {
        activity.handleShiftsError(throwable);
    }

    public static void onRequestAbsenceResponse(AbsenceActivity activity, RequestAbsenceResponse response) {
        activity.onRequestAbsenceResponse(response);
    }

    public static void handleRequestAbsenceError(AbsenceActivity activity, Throwable throwable) {
        activity.handleRequestAbsenceError(throwable);
    }

    public static int compareAbsenceCause(AbsenceActivity activity, AbsenceCause cause) {
        return activity.compareAbsenceCause(cause);
    }

    // Static function with no screen (MultiTaskDispatcher 0).

    public static RequestAbsenceResponse unmarshalAbsenceResponse(ResponseAbsenceMarshaller marshaller, Integer result) {
        throw new UnsupportedOperationException("not written yet");
    }

    private void onStartDateClick(View view) {
    }

    private void onEndDateClick(View view) {
    }

    private void onSubmitClick(View view) {
    }

    private void onStartDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
    }

    private void onEndDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
    }

    private void onAbsenceCausesLoaded(AbsenceCauseList causes) {
    }

    private void handleAbsenceCausesError(Throwable throwable) {
    }

    private void handleShiftsError(Throwable throwable) {
    }

    private void onRequestAbsenceResponse(RequestAbsenceResponse response) {
    }

    private void handleRequestAbsenceError(Throwable throwable) {
    }

    private int compareAbsenceCause(AbsenceCause cause) {
        throw new UnsupportedOperationException("not written yet");
    }
}
