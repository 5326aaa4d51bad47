/*
 * Forwards Rx results and errors to AbsenceActivity's static handlers for the held activity, with
 * the selector second choosing which handler runs.
 */
package com.norvirel.crewMobile.absence.activity;

import com.norvirel.crewMobile.dataModel.AbsenceCauseList;
import com.norvirel.crewMobile.dataModel.RequestAbsenceResponse;

import rx.functions.Action1;

public final class AbsenceCallbackDispatcher
implements Action1 {
    public final AbsenceActivity absenceActivity;
    public final int second;

    public AbsenceCallbackDispatcher(AbsenceActivity absenceActivity, int second) {
        this.second = second;
        this.absenceActivity = absenceActivity;
    }

    @Override
    public final void call(Object object) {
        // Selector 0 handles a request-absence error, 1 a request-absence response, 2 a shifts
        // error and 3 an absence-causes error; any other value delivers a loaded AbsenceCauseList.
        switch (this.second) {
            default: {
                AbsenceActivity.onAbsenceCausesLoaded(this.absenceActivity, (AbsenceCauseList)object);
                return;
            }
            case 3: {
                AbsenceActivity.handleAbsenceCausesError(this.absenceActivity, (Throwable)object);
                return;
            }
            case 2: {
                AbsenceActivity.handleShiftsError(this.absenceActivity, (Throwable)object);
                return;
            }
            case 1: {
                AbsenceActivity.onRequestAbsenceResponse(this.absenceActivity, (RequestAbsenceResponse)object);
                return;
            }
            // Empty case 0 exits the switch and reaches the error handler below.
            case 0: 
        }
        AbsenceActivity.handleRequestAbsenceError(this.absenceActivity, (Throwable)object);
    }
}
