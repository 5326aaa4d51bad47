/*
 * Binds one shift row and writes a ShiftType into it. ShiftsAdapter keeps a holder per recycled
 * row, while the details screen builds one for its header.
 */
package com.norvirel.crewMobile.shifts;

import android.view.View;
import android.widget.LinearLayout;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.ShiftType;
import com.norvirel.crewMobile.databinding.ShiftBinding;
import com.norvirel.crewMobile.utilities.TimePrinter;

/**
 * Fills the shift row (layout shift) held by the given container: date icon, name, time period,
 * sign-on and sign-off points and the approved mark.
 */
public class ShiftViewHolder {
    private final ShiftBinding binding;

    public ShiftViewHolder(LinearLayout container) {
        // The container must hold a view with id shiftView, which is bound as the row's root.
        this(ShiftBinding.bind(container.findViewById(R.id.shiftView)));
    }

    public ShiftViewHolder(ShiftBinding binding) {
        this.binding = binding;
    }

    public void fill(ShiftType shiftType) {
        binding.calendarIcon.setupView(shiftType.getStartTime());
        binding.textViewShift.setText(shiftType.getName());
        // A shift ending at midnight ends on its own day, so the end reads 24:00.
        binding.textViewTimePeriod.setText(TimePrinter.printTime(shiftType.getStartTime()) + " - "
                + TimePrinter.displayMidnightAs24(TimePrinter.printTime(shiftType.getEndTime())));
        binding.textViewFromLocation.setText(shiftType.getSignOnPoint());
        binding.textViewToLocation.setText(shiftType.getSignOffPoint());
        // Only the approved image follows the flag here; the approve frame's visibility is set by
        // the callers.
        binding.approveImage.setVisibility(shiftType.isApproved() ? View.VISIBLE : View.GONE);
    }

    public View getApproveFrame() {
        return binding.approveFrame;
    }

    /**
     * Returns the same frame as getApproveFrame, so enabling it and its click listener apply to
     * the whole frame.
     */
    public View getApproveButton() {
        return binding.approveFrame;
    }
}
