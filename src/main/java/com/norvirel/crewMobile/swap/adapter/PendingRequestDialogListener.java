package com.norvirel.crewMobile.swap.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

/**
 * Positive button handler for the pending request dialogs: mode 0 confirms reject, any other mode
 * confirms accept.
 */
public final class PendingRequestDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PendingRequestsAdapter adapter;
    public final View view;
    public final int position;
    public final EditText text;

    public PendingRequestDialogListener(PendingRequestsAdapter pendingRequestsAdapter, View view2, int i, EditText editText, int i2) {
        this.mode = i2;
        this.adapter = pendingRequestsAdapter;
        this.view = view2;
        this.position = i;
        this.text = editText;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                PendingRequestsAdapter.confirmReject(this.adapter, this.view, this.position, this.text, dialogInterface, i);
                return;
            default:
                PendingRequestsAdapter.confirmAccept(this.adapter, this.view, this.position, this.text, dialogInterface, i);
                return;
        }
    }
}
