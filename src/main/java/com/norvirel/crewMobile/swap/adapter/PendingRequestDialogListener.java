/*
 * Handles the positive button of the accept or reject confirmation dialog. It calls back into
 * PendingRequestsAdapter with the view, position and comment field captured when the dialog was
 * built.
 */
package com.norvirel.crewMobile.swap.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

public final class PendingRequestDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PendingRequestsAdapter adapter;
    public final View view;
    public final int position;
    public final EditText text;

    public PendingRequestDialogListener(PendingRequestsAdapter adapter, View view, int position, EditText text, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.text = text;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        // PendingRequestsAdapter builds this with mode 1 for accept and mode 0 for reject; any
        // value other than 0 confirms an accept.
        switch (this.mode) {
            case 0:
                PendingRequestsAdapter.confirmReject(this.adapter, this.view, this.position, this.text, dialogInterface, which);
                return;
            default:
                PendingRequestsAdapter.confirmAccept(this.adapter, this.view, this.position, this.text, dialogInterface, which);
                return;
        }
    }
}
