/*
 * Forwards a picked date to a static handler. caseId 0 sends it to OvertimeActivity and any other
 * value to PreferenceAddActivity. The activity passed in must match the case, or onDateSet throws
 * ClassCastException.
 */
package com.norvirel.crewMobile.overtime;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.norvirel.crewMobile.preferences.PreferenceAddActivity;

public final class OvertimeDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int caseId;
    public final Activity activity;

    public OvertimeDateSetListener(Activity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // caseId selects the activity that receives the picked date
        switch(this.caseId) {
            case 0:
                // month is passed on exactly as the picker reports it, and Android counts months
                // from 0.
                OvertimeActivity.handleDatePicked((OvertimeActivity)this.activity, picker, year, month, dayOfMonth);
                break;
            default:
                PreferenceAddActivity.handleDateSet((PreferenceAddActivity)this.activity, picker, year, month, dayOfMonth);
        }

    }
}
