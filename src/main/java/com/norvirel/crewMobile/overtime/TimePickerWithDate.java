/*
 * Dialog fragment that picks a time of day while keeping a full DateTime, so rolling past midnight
 * moves the date too. The result is clamped between optional lower and upper bounds. newInstance
 * packs the start time, bounds, field and title into arguments, and onCreate reads them back,
 * preferring saved state. onViewCreated loads the picker and wires the listeners, and
 * onTimeChanged applies each picker change as a delta. The positive button hands the time and its
 * field to the host activity, which onAttach requires to be a TimeSetListener.
 */
package com.norvirel.crewMobile.overtime;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.norvirel.crewMobile.databinding.FragmentTimeWithDatePickerBinding;
import com.norvirel.crewMobile.utilities.TimePrinter;

import org.joda.time.DateTime;

public class TimePickerWithDate extends DialogFragment implements TimePicker.OnTimeChangedListener {

    /**
     * Implemented by the host activity to receive the confirmed time and the field it was picked
     * for.
     */
    public interface TimeSetListener {
        void timeSet(DateTime time, Fields field);
    }

    private static final String START_TIME = "START_TIME";
    private static final String LOWER_TIME_BOUND = "LOWER_TIME_BOUND";
    private static final String HIGHER_TIME_BOUND = "HIGHER_TIME_BOUND";
    private static final String FIELD = "FIELD";
    private static final String TITLE = "TITLE";

    private DateTime time;
    private DateTime lowerBound;
    private DateTime higherBound;

    private String title;
    private Fields field;
    private FragmentTimeWithDatePickerBinding binding;
    private TimeSetListener listener;

    public TimePickerWithDate() {
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the listener fails here, at attach, rather than at the
        // first positive click.
        if (!(activity instanceof TimeSetListener)) {
            throw new RuntimeException("Activity does not implement required listener(TimeSetListener)!!");
        }
        listener = (TimeSetListener) activity;
    }


    public static void positiveButtonClicked(TimePickerWithDate instance, View view) {
        instance.onPositiveButtonClick(view);
    }

    public static void negativeButtonClicked(TimePickerWithDate instance, View view) {
        instance.onNegativeButtonClick(view);
    }

    public static TimePickerWithDate newInstance(DateTime lowerBound, DateTime higherBound, DateTime startingTime, Fields field, String title) {
        TimePickerWithDate timePickerFragment = new TimePickerWithDate();
        Bundle args = new Bundle();
        args.putSerializable(START_TIME, startingTime);
        args.putSerializable(LOWER_TIME_BOUND, lowerBound);
        args.putSerializable(HIGHER_TIME_BOUND, higherBound);
        args.putSerializable(FIELD, field);
        args.putString(TITLE, title);
        timePickerFragment.setArguments(args);
        return timePickerFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so a time changed before recreation is kept; the
        // arguments only supply the starting values.
        Bundle bundle = savedInstanceState == null ? this.getArguments() : savedInstanceState;
        time = (DateTime) bundle.getSerializable(START_TIME);
        lowerBound = (DateTime) bundle.getSerializable(LOWER_TIME_BOUND);
        higherBound = (DateTime) bundle.getSerializable(HIGHER_TIME_BOUND);
        field = (Fields) bundle.getSerializable(FIELD);
        title = bundle.getString(TITLE);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentTimeWithDatePickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(START_TIME, time);
        outState.putSerializable(LOWER_TIME_BOUND, lowerBound);
        outState.putSerializable(HIGHER_TIME_BOUND, higherBound);
        outState.putSerializable(TITLE, title);
        outState.putSerializable(FIELD, field);
    }

    @Override
    public void onTimeChanged(final TimePicker view, final int hourOfDay, final int minute) {
        // The picker reports absolute values, so the code works from the difference to the stored
        // time. plusMinutes and plusHours then carry the change into the hour and the date.
        int deltaMinute = minute - time.getMinuteOfHour();
        if (deltaMinute == 0) {
            // only the hour changed; a wrap-around counts as one hour.
            int deltaHour = hourOfDay - time.getHourOfDay();
            // For example, at 23:00 turning the hour to 0 gives -23, which is treated as +1, so
            // the time becomes 00:00 on the next day. Turning 0 to 23 gives +23, which is treated
            // as -1.
            if (deltaHour > 22) {
                deltaHour = -1;
            } else if (deltaHour < -22) {
                deltaHour = 1;
            }
            time = time.plusHours(deltaHour);
        } else {
            // Likewise, 12:59 turned to minute 0 gives -59, which is treated as +1 and yields
            // 13:00. Deltas from -58 to 58 apply as they are.
            if (deltaMinute > 58) {
                deltaMinute = -1;
            } else if (deltaMinute < -58) {
                deltaMinute = 1;
            }

            time = time.plusMinutes(deltaMinute);
        }

        // A time outside a bound snaps to that bound, and the picker is set to match so the shown
        // and stored values agree. A null bound skips its check.
        if (lowerBound != null && time.isBefore(lowerBound)) {
            binding.timePicker.setCurrentMinute(lowerBound.getMinuteOfHour());
            binding.timePicker.setCurrentHour(lowerBound.getHourOfDay());
            time = lowerBound;
        }
        if (higherBound != null && time.isAfter(higherBound)) {
            binding.timePicker.setCurrentMinute(higherBound.getMinuteOfHour());
            binding.timePicker.setCurrentHour(higherBound.getHourOfDay());
            time = higherBound;
        }

        updateDateView(time);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 24-hour display, and the picker's inner number fields cannot take focus.
        binding.timePicker.setIs24HourView(Boolean.TRUE);
        binding.timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        binding.timePicker.setCurrentHour(time.getHourOfDay());
        binding.timePicker.setCurrentMinute(time.getMinuteOfHour());
        getDialog().setTitle(title);
        getDialog().setCanceledOnTouchOutside(true);
        // Attached after the initial hour and minute are set, so those setter calls do not reach
        // onTimeChanged.
        binding.timePicker.setOnTimeChangedListener(this);
        binding.buttonPositive.setOnClickListener(new TimePickerClickListener(this, 0));
        binding.buttonNegative.setOnClickListener(new TimePickerClickListener(this, 1));
        updateDateView(time);
    }

    private void onPositiveButtonClick(View view) {
        this.positiveClicked();
    }

    private void onNegativeButtonClick(View view) {
        this.negativeClicked();
    }

    /**
     * Reports the current, already clamped time with its field, then closes.
     * dismissAllowingStateLoss avoids an exception if the activity state was already saved.
     */
    public void positiveClicked() {
        listener.timeSet(time, field);
        dismissAllowingStateLoss();
    }

    /**
     * Closes without calling the listener.
     */
    public void negativeClicked() {
        dismissAllowingStateLoss();
    }

    /**
     * The date is formatted with the activity as context and shown apart from the time.
     */
    private void updateDateView(final DateTime time) {
        binding.dateView.setText(TimePrinter.printLocalDate(getActivity(), time));
        binding.timeView.setText(TimePrinter.printTime(time));
    }
}
