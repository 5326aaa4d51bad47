/*
 * Reference-counts overlapping operations so that one please-wait dialog appears when the first
 * operation starts and is dismissed when the last one ends. Each newOperation must be matched by
 * one operationEnded; extra end calls at zero change nothing.
 */
package com.norvirel.crewMobile.incidents;

import android.app.Dialog;
import android.content.Context;

import com.norvirel.crewMobile.utilities.ui.dialogs.DialogsFactory;

public class LoadingDialogGovernor {
    private int counter;
    private Dialog dialog;

    private Context context;
    private String message;

    public LoadingDialogGovernor(Context context)
    {
        counter = 0;
        this.context = context;
        this.message = null;
    }

    public LoadingDialogGovernor(Context context, String message)
    {
        this(context);
        this.message = message;
    }

    public void newOperation()
    {
        if (counter == 0) {
            dialog = (message != null)
                    ? DialogsFactory.getPleaseWaitDialog(context, message)
                    : DialogsFactory.getPleaseWaitDialog(context);

            // show is skipped when the dialog has no window, but the counter still goes up.
            if (dialog.getWindow() != null)
                dialog.show();
        }

        counter++;
    }

    public void operationEnded()
    {
        if (counter > 1)
            counter--;
        else if (counter == 1) {
            counter = 0;

            if (dialog.getWindow() != null)
                dialog.dismiss();
            
            // Dropping the reference makes the next newOperation at zero build a fresh dialog.
            dialog = null;
        }
    }
}
