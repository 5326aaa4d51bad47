/*
 * Dialog button listener that holds a Runnable and an action code, and on each click passes the
 * runnable, dialog and button index to a DialogsFactory static method picked by that code.
 */
package com.norvirel.crewMobile.utilities.ui.dialogs;

import android.content.DialogInterface;

public final class RunnableClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final Runnable runnable;

    public RunnableClickListener(Runnable runnable, int action) {
        this.action = action;
        this.runnable = runnable;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only code 0 picks the no-internet handler; every other value goes to the error handler.
        switch (this.action) {
            case 0:
                DialogsFactory.runNoInternetAction(this.runnable, dialogInterface, which);
                return;
            default:
                DialogsFactory.runErrorAction(this.runnable, dialogInterface, which);
                return;
        }
    }
}
