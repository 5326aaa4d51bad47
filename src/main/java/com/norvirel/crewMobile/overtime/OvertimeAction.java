/*
 * Runs one parameterless action on an OvertimeActivity as an RxJava Action0. Case 0 calls
 * callSetupViewState, 1 calls showCameraRationale, 2 calls showSettingsRationale, and any other
 * caseId calls callUpdateView.
 */
package com.norvirel.crewMobile.overtime;

import rx.functions.Action0;

public final class OvertimeAction implements Action0 {
    public final int caseId;
    public final OvertimeActivity activity;

    public OvertimeAction(OvertimeActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    public final void call() {
        // caseId selects which action of the activity to run
        switch(this.caseId) {
            case 0:
                OvertimeActivity.callSetupViewState(this.activity);
                break;
            case 1:
                OvertimeActivity.showCameraRationale(this.activity);
                break;
            case 2:
                OvertimeActivity.showSettingsRationale(this.activity);
                break;
            default:
                OvertimeActivity.callUpdateView(this.activity);
        }

    }
}
