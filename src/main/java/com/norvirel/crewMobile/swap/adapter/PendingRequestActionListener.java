/*
 * Click handler bound to one row of PendingRequestsAdapter: on click it passes the adapter, the
 * row position, the row's EditText and the clicked view to the adapter's static accept or reject
 * prompt.
 */
package com.norvirel.crewMobile.swap.adapter;

import android.view.View;
import android.widget.EditText;

public final class PendingRequestActionListener implements View.OnClickListener {
    public final int actionType;
    public final PendingRequestsAdapter adapter;
    /**
     * Fixed at construction, so a click acts on this index even if the rows change later.
     */
    public final int position;
    public final EditText input;

    public PendingRequestActionListener(PendingRequestsAdapter adapter, int pos, EditText input, int type) {
        this.actionType = type;
        this.adapter = adapter;
        this.position = pos;
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        // type 0 runs the first action, any other value the second
        switch (this.actionType) {
            case 0:
                PendingRequestsAdapter.promptAccept(this.adapter, this.position, this.input, view);
                return;
            default:
                PendingRequestsAdapter.promptReject(this.adapter, this.position, this.input, view);
        }
    }
}
