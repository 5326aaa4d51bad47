package com.norvirel.crewMobile.swap;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Mode 0 handles the "from" date picker; any other mode handles the "to" date picker.
 */
public final class SwapDateListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final SwapActivity activity;

    public SwapDateListener(SwapActivity swapActivity, int i) {
        this.mode = i;
        this.activity = swapActivity;
    }

    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                SwapActivity.dispatchFromDateSet(this.activity, datePicker, i, i2, i3);
                return;
            default:
                SwapActivity.dispatchToDateSet(this.activity, datePicker, i, i2, i3);
                return;
        }
    }
}
