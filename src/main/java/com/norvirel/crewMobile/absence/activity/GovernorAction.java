/*
 * Adapts a LoadingDialogGovernor to an Rx Action0 so an operation can be reported from a stream
 * callback: first equal to 0 reports the operation ended, and any other value starts a new
 * operation.
 */
package com.norvirel.crewMobile.absence.activity;

import com.norvirel.crewMobile.incidents.LoadingDialogGovernor;

import rx.functions.Action0;

public final class GovernorAction
implements Action0 {
    public final int first;
    public final LoadingDialogGovernor governor;

    public GovernorAction(LoadingDialogGovernor governor, int first) {
        this.first = first;
        this.governor = governor;
    }

    @Override
    public final void call() {
        switch (this.first) {
            default: {
                this.governor.newOperation();
                return;
            }
            case 0: 
        }
        this.governor.operationEnded();
    }
}
