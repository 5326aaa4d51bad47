/*
 * Lets an AlertDialog be shown or dismissed from an Rx Action0: kind 0 dismisses it and any other
 * kind shows it.
 */
package com.norvirel.crewMobile.absence.activity;

import android.app.AlertDialog;

import rx.functions.Action0;

public final class AbsenceDialogAction
implements Action0 {
    public final AlertDialog dialog;
    public final int kind;

    public AbsenceDialogAction(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void call() {
        switch (this.kind) {
            default: {
                this.dialog.show();
                return;
            }
            case 0: 
        }
        this.dialog.dismiss();
    }
}
