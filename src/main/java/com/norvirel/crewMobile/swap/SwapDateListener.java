/*
 * Forwards a picked date to SwapActivity: mode 0 goes to the from-date handler and any other mode
 * goes to the to-date handler.
 */
package com.norvirel.crewMobile.swap;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class SwapDateListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final SwapActivity activity;

    public SwapDateListener(SwapActivity swapActivity, int mode) {
        this.mode = mode;
        this.activity = swapActivity;
    }

    /**
     * monthOfYear follows the DatePicker convention of 0 for January and is passed on unchanged.
     */
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        switch (this.mode) {
            case 0:
                SwapActivity.dispatchFromDateSet(this.activity, datePicker, year, monthOfYear, dayOfMonth);
                return;
            default:
                SwapActivity.dispatchToDateSet(this.activity, datePicker, year, monthOfYear, dayOfMonth);
                return;
        }
    }
}
