package com.norvirel.crewMobile.shifts;

import android.view.View;
import android.widget.LinearLayout;

import com.norvirel.crewMobile.dataModel.ShiftType;

/**
 * Fills the shift row inside the given container. Only the members ShiftView uses are declared
 * so far.
 */
public class ShiftViewHolder {

    public ShiftViewHolder(LinearLayout container) {
    }

    public void fill(ShiftType shiftType) {
    }

    public View getApproveFrame() {
        throw new UnsupportedOperationException("not written yet");
    }

    public View getApproveButton() {
        throw new UnsupportedOperationException("not written yet");
    }
}
