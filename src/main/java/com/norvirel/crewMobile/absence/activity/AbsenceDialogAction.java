package com.norvirel.crewMobile.absence.activity;

import android.app.AlertDialog;

public final class AbsenceDialogAction
implements o7.a_2 {
    public final AlertDialog dialog;
    public final int kind;

    public AbsenceDialogAction(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void call() {
        // Kind 0 dismisses the dialog; every other value shows it.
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
