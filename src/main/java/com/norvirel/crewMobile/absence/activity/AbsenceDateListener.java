/*
 * Forwards date picks from a DatePickerDialog to AbsenceActivity, choosing the start-date or
 * end-date handler by the second field.
 */
package com.norvirel.crewMobile.absence.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class AbsenceDateListener
implements DatePickerDialog.OnDateSetListener {
    public final AbsenceActivity absenceActivity;
    public final int second;

    public AbsenceDateListener(AbsenceActivity absenceActivity, int second) {
        this.second = second;
        this.absenceActivity = absenceActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Selector 0 sets the start date and any other value the end date; the month is passed on
        // unchanged, so it stays zero-based as DatePickerDialog reports it.
        switch (this.second) {
            default: {
                AbsenceActivity.onEndDateSet(this.absenceActivity, datePicker, year, month, dayOfMonth);
                return;
            }
            case 0: 
        }
        AbsenceActivity.onStartDateSet(this.absenceActivity, datePicker, year, month, dayOfMonth);
    }
}
