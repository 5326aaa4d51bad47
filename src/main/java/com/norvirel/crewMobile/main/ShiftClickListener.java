/*
 * Click listener that remembers the shift view and shift type it was built with and passes each
 * click to a ShiftView static handler: code 0 opens the shift details and any other code approves.
 */
package com.norvirel.crewMobile.main;

import android.view.View;

import com.norvirel.crewMobile.dataModel.ShiftType;

public final class ShiftClickListener implements View.OnClickListener {

    public final int operation;

    public final ShiftView view;

    public final ShiftType shiftType;

    public ShiftClickListener(ShiftView view, ShiftType shiftType, int operation) {
        this.operation = operation;

        this.view = view;
        this.shiftType = shiftType;
    }


    @Override
    public final void onClick(View v) {
        switch (operation) {
            case 0:
                ShiftView.openShiftDetailsOnClick(view, shiftType, v);
                break;
            default:
                ShiftView.approveOnClick(view, shiftType, v);
                break;
        }
    }
}
