/*
 * Dialog that lets the user step a full date-time with a 24-hour TimePicker. It keeps the date in
 * step when hours or minutes wrap and clamps the result to optional bounds. Start time, bounds and
 * a field tag arrive as arguments from newInstance, are read in onCreate and are saved again under
 * the same keys. The positive button reports the time and the field to the host activity.
 */
package com.norvirel.crewMobile.utilities.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirel.crewMobile.databinding.FragmentTimePickerBinding;
import com.norvirel.crewMobile.overtime.Fields;
import com.norvirel.crewMobile.overtime.TimePickerWithDate;

import org.joda.time.DateTime;

public class TimePickerFragment extends DialogFragment implements TimePicker.OnTimeChangedListener {
    private static final String FIELD = "FIELD";
    private static final String HIGHER_TIME_BOUND = "HIGHER_TIME_BOUND";
    private static final String LOWER_TIME_BOUND = "LOWER_TIME_BOUND";
    private static final String START_TIME = "START_TIME";

    private FragmentTimePickerBinding binding = null;

    private Fields field = null;
    /**
     * Either bound may be null, which means no limit on that side; a time equal to a bound is
     * allowed.
     */
    private DateTime higherBound = null;
    private TimePickerWithDate.TimeSetListener listener = null;
    private DateTime lowerBound = null;
    /**
     * Working value, seeded from the start time and changed on every picker step; it must be
     * non-null by onViewCreated.
     */
    private DateTime time = null;

    public static void onPositiveClick(TimePickerFragment fragment, View view) {
        fragment.handlePositiveButton(view);
    }

    public static void onNegativeClick(TimePickerFragment fragment, View view) {
        fragment.handleNegativeButton(view);
    }

    private void handlePositiveButton(View view) {
        positiveClicked();
    }

    private void handleNegativeButton(View view) {
        negativeClicked();
    }

    public static TimePickerFragment newInstance(DateTime lowerBound, DateTime higherBound, DateTime startTime, Fields field) {
        TimePickerFragment fragment = new TimePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(START_TIME, startTime);
        bundle.putSerializable(LOWER_TIME_BOUND, lowerBound);
        bundle.putSerializable(HIGHER_TIME_BOUND, higherBound);
        bundle.putSerializable(FIELD, field);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Closes without calling the listener, so the picked time is dropped.
     */
    public void negativeClicked() {
        dismissAllowingStateLoss();
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement TimeSetListener; any other host fails at attach time
        // with a RuntimeException.
        if (activity instanceof TimePickerWithDate.TimeSetListener) {
            this.listener = (TimePickerWithDate.TimeSetListener) activity;
            return;
        }
        throw new RuntimeException("Activity does not implement required listener(TimeSetListener)!!");
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so a time the user changed before a recreation is
        // kept instead of the original start time.
        Bundle arguments = savedInstanceState != null ? savedInstanceState : getArguments();
        this.time = (DateTime) arguments.getSerializable(START_TIME);
        this.lowerBound = (DateTime) arguments.getSerializable(LOWER_TIME_BOUND);
        this.higherBound = (DateTime) arguments.getSerializable(HIGHER_TIME_BOUND);
        this.field = (Fields) arguments.getSerializable(FIELD);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the argument keys so onCreate can restore them
        outState.putSerializable(START_TIME, this.time);
        outState.putSerializable(LOWER_TIME_BOUND, this.lowerBound);
        outState.putSerializable(HIGHER_TIME_BOUND, this.higherBound);
        outState.putSerializable(FIELD, this.field);
    }

    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the dialog's content is set, which happens
        // after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentTimePickerBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    /**
     * The picker reports only hour and minute, so the change is turned into a step on the full
     * DateTime.
     */
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        int hoursToAdd = 1;
        int minuteDifference = minute - this.time.getMinuteOfHour();
        int minutesToAdd;
        if (minuteDifference == 0) {
            int hourDifference = hourOfDay - this.time.getHourOfDay();
            // A jump of more than 22 hours is a downward wrap: 0 to 23 gives 23 and steps back one
            // hour into the previous day. Below -22, 23 to 0 gives -23, and hoursToAdd keeps 1, so
            // the time steps forward into the next day.
            if (hourDifference > 22) {
                hoursToAdd = -1;
            } else if (hourDifference >= -22) {
                hoursToAdd = hourDifference;
            }
            this.time = this.time.plusHours(hoursToAdd);
        } else {
            // Minutes follow the same wrap rule: 0 to 59 gives 59 and subtracts one minute, and 59
            // to 0 gives -59 and adds one, so the hour rolls along with it.
            if (minuteDifference > 58) {
                minutesToAdd = -1;
            } else {
                minutesToAdd = minuteDifference < -58 ? 1 : minuteDifference;
            }
            this.time = this.time.plusMinutes(minutesToAdd);
        }
        // A time outside a bound is replaced by that bound, and the picker is moved back to show
        // it.
        if (this.lowerBound != null && this.time.isBefore(this.lowerBound)) {
            this.binding.timePicker.setCurrentMinute(this.lowerBound.getMinuteOfHour());
            this.binding.timePicker.setCurrentHour(this.lowerBound.getHourOfDay());
            this.time = this.lowerBound;
        }
        if (this.higherBound != null && this.time.isAfter(this.higherBound)) {
            this.binding.timePicker.setCurrentMinute(this.higherBound.getMinuteOfHour());
            this.binding.timePicker.setCurrentHour(this.higherBound.getHourOfDay());
            this.time = this.higherBound;
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.timePicker.setIs24HourView(true);
        // Keeps the picker's inner fields from taking focus.
        this.binding.timePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The start values are set before the change listener is attached, so they are not taken
        // as user steps.
        this.binding.timePicker.setCurrentHour(this.time.getHourOfDay());
        this.binding.timePicker.setCurrentMinute(this.time.getMinuteOfHour());
        getDialog().setCanceledOnTouchOutside(true);
        this.binding.timePicker.setOnTimeChangedListener(this);
        this.binding.buttonPositive.setOnClickListener(new TimePickerClickListener(this, 0));
        this.binding.buttonNegative.setOnClickListener(new TimePickerClickListener(this, 1));
    }

    /**
     * Reports the working time, already clamped, with the field tag, then closes.
     */
    public void positiveClicked() {
        this.listener.timeSet(this.time, this.field);
        dismissAllowingStateLoss();
    }
}
