/*
 * Routes taps on the absence screen to AbsenceActivity handlers, passing the tapped view along
 * with the held activity.
 */
package com.norvirel.crewMobile.absence.activity;

import android.view.View;

public final class AbsenceClickListener
implements View.OnClickListener {
    public final AbsenceActivity absenceActivity;
    public final int second;

    public AbsenceClickListener(AbsenceActivity absenceActivity, int second) {
        this.second = second;
        this.absenceActivity = absenceActivity;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 goes to the start-date handler, 1 to the end-date handler, and any other
        // value to the submit handler.
        switch (this.second) {
            default: {
                AbsenceActivity.onSubmitClick(this.absenceActivity, view);
                return;
            }
            case 1: {
                AbsenceActivity.onEndDateClick(this.absenceActivity, view);
                return;
            }
            case 0: 
        }
        AbsenceActivity.onStartDateClick(this.absenceActivity, view);
    }
}
