/*
 * Delivers asynchronous results and errors to an OvertimeActivity as an RxJava Action1. The caseId
 * fixed at construction picks a static handler, and value is cast to the type that handler takes,
 * so a mismatched value throws ClassCastException. Most ids pair a result with its error: 0 and 1
 * for registration, 2 and 3 for accounts, and 6 and 7 for reasons.
 */
package com.norvirel.crewMobile.overtime;

import com.norvirel.crewMobile.dataModel.AccountTypeList;
import com.norvirel.crewMobile.dataModel.Configuration;
import com.norvirel.crewMobile.dataModel.OvertimeReasonList;
import com.norvirel.crewMobile.dataModel.OvertimeTypeList;
import com.norvirel.crewMobile.dataModel.RequestedOvertimeList;
import com.norvirel.crewMobile.dataModel.ShiftTypeList;

import rx.functions.Action1;

public final class OvertimeActivityCallback implements Action1 {
    public final int caseId;
    public final OvertimeActivity activity;

    public OvertimeActivityCallback(OvertimeActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    public final void call(Object value) {
        // caseId selects which result or error handler of the activity to run
        switch(this.caseId) {
            case 0:
                OvertimeActivity.notifyOvertimeRegistered(this.activity, (Integer)value);
                break;
            case 1:
                OvertimeActivity.handleRegisterError(this.activity, (Throwable)value);
                break;
            case 2:
                OvertimeActivity.applyAccountList(this.activity, (AccountTypeList)value);
                break;
            case 3:
                OvertimeActivity.handleAccountsError(this.activity, (Throwable)value);
                break;
            case 4:
                OvertimeActivity.applyTypeList(this.activity, (OvertimeTypeList)value);
                break;
            // Error 5 is the handler that follows the overtime type list of case 4.
            case 5:
                OvertimeActivity.handleDataError(this.activity, (Throwable)value);
                break;
            case 6:
                OvertimeActivity.applyReasonList(this.activity, (OvertimeReasonList)value);
                break;
            case 7:
                OvertimeActivity.handleReasonError(this.activity, (Throwable)value);
                break;
            // Cases 8 and 9 both take results, requested overtimes and configuration, and 10
            // handles the requested-overtime error.
            case 8:
                OvertimeActivity.applyRequestedOvertime(this.activity, (RequestedOvertimeList)value);
                break;
            case 9:
                OvertimeActivity.applyConfiguration(this.activity, (Configuration)value);
                break;
            case 10:
                OvertimeActivity.handleRequestedOvertimesError(this.activity, (Throwable)value);
                break;
            // Every id above 10, and every negative id, applies a shift list, so the value must be
            // a ShiftTypeList.
            default:
                OvertimeActivity.applyShiftList(this.activity, (ShiftTypeList)value);
        }

    }
}
