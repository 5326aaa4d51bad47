/*
 * Shows a date picker dialog fragment. Its initial date, optional lower bound and listener tag
 * come from the fragment arguments on first creation and from saved instance state after
 * recreation. onAttach takes the host activity as the OnDateSetListenerProvider, and onCreate
 * loads the dates through setDates. onCreateDialog then builds the DatePickerDialog with the
 * listener the host returns for the tag. onSaveInstanceState stores the date currently on the
 * picker, so a recreated fragment reopens on the user's choice rather than the initial date.
 */
package com.norvirel.crewMobile.utilities.ui.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import org.joda.time.DateTime;

/**
 * Can be used wherever in the application that requires showing a DatePicker dialog.
 */
public class DatePickerFragment extends DialogFragment {

    /**
     * Keys shared by the fragment arguments and the saved instance state, so onCreate reads both
     * bundles the same way.
     */
    private static final String LISTENER_TAG = "LISTENER_TAG";
    private static final String TIME = "TIME";
    private static final String MIN_TIME = "MIN_TIME";

    private String listenerTag;
    private DateTime time;     // the timestamp to show
    private DateTime minTime;  // the minimal timestamp for the date.

    private OnDateSetListenerProvider listenerProvider;

    /**
     * Creates a fragment showing the given date, with an empty listener tag and no minimal date.
     */
    public static DatePickerFragment newInstance(DateTime initialTime) {
        // The empty tag is still passed to provideListener when the dialog is built, so the host
        // must answer for it.
        return newInstance("", initialTime, null);
    }

    /**
     * Creates a fragment showing the given date; the minimal date is optional.
     */
    public static DatePickerFragment newInstance(String listenerTag, DateTime initialTime, DateTime minimalTime) {
        Bundle bundle = new Bundle();
        bundle.putString(LISTENER_TAG, listenerTag);
        bundle.putSerializable(TIME, initialTime);
        // A null bound is left out of the bundle, so getSerializable later returns null and no
        // minimum date is applied.
        if (minimalTime != null) {
            bundle.putSerializable(MIN_TIME, minimalTime);
        }

        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface OnDateSetListenerProvider {
        DatePickerDialog.OnDateSetListener provideListener(String tag);
    }


    /**
     * Every load path goes through here, so the bound adjustment is applied on both first creation
     * and recreation.
     */
    private void setDates(DateTime aTime, DateTime aMinTime) {
        time = aTime;

        // When minDate equals the shown date, decrease it by 1 day:
        if (aMinTime != null && aTime.isEqual(aMinTime)) {
            // isEqual compares instants, so shown 10 March 00:00 with minimum 10 March 00:00 gives
            // a minimum of 9 March 00:00.
            minTime = aMinTime.minusDays(1);
        } else {
            minTime = aMinTime;
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The provider is the activity itself; a host that does not implement the interface
            // fails here with a clearer message.
            listenerProvider = (OnDateSetListenerProvider) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("hosting activity must implement OnDateSetListenerProvider");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args == null) {
                // Both factory methods always set arguments, so this is reached only for an
                // instance made with the bare constructor.
                throw new IllegalArgumentException("Bundle args required");
            } else {
                listenerTag = args.getString(LISTENER_TAG);
                DateTime aTime = (DateTime) args.getSerializable(TIME);
                DateTime aMinTime = (DateTime) args.getSerializable(MIN_TIME);
                setDates(aTime, aMinTime);
            }
        } else {
            // These values were written by onSaveInstanceState, so TIME holds the date the user
            // had picked, not the initial one.
            listenerTag = savedInstanceState.getString(LISTENER_TAG);
            DateTime aTime = (DateTime) savedInstanceState.getSerializable(TIME);
            DateTime aMinTime = (DateTime) savedInstanceState.getSerializable(MIN_TIME);
            setDates(aTime, aMinTime);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        // get initial date using the time parameter
        int year = time.getYear();
        // DateTime months run from 1 to 12, the DatePicker's month index from 0 to 11.
        int month = time.getMonthOfYear() - 1;
        int day = time.getDayOfMonth();

        // create a new DatePickerDialog instance and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), listenerProvider.provideListener(listenerTag), year, month, day);
        dialog.setCanceledOnTouchOutside(true);
        // Hides the calendar view so the picker shows only its year, month and day fields.
        dialog.getDatePicker().setCalendarViewShown(false);

        if (minTime != null) {
            // setMinDate takes epoch milliseconds, which is what getMillis returns.
            dialog.getDatePicker().setMinDate(minTime.getMillis());
        }

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Drops the reference to the detached activity; onCreateDialog needs it again after the
        // next onAttach.
        listenerProvider = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The dialog is always the DatePickerDialog built in onCreateDialog, so the cast holds.
        DatePickerDialog dialog = (DatePickerDialog) getDialog();

        DatePicker datePicker = dialog.getDatePicker();
        // The picker's month is 0-based, so 2 becomes 3 (March); the hour and minute are zeroed,
        // which gives midnight in the default zone.
        DateTime dateTime = new DateTime(
                datePicker.getYear(),
                datePicker.getMonth() + 1,
                datePicker.getDayOfMonth(),
                0,
                0
        );

        outState.putSerializable(TIME, dateTime);
        // The bound saved here has already been shifted by setDates, and onCreate reads it back
        // through setDates again.
        if (minTime != null) {
            outState.putSerializable(MIN_TIME, minTime);
        }

        outState.putString(LISTENER_TAG, listenerTag);
    }
}
