/*
 * Routes a click to one of MessageDetailsActivity's static handlers, picked by the caseId fixed at
 * construction, so one class can serve several buttons.
 */
package com.norvirel.crewMobile.messages;

import android.view.View;

public final class MessageDetailsClickListener implements View.OnClickListener {
    public final int caseId;
    public final MessageDetailsActivity activity;

    public MessageDetailsClickListener(MessageDetailsActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    public final void onClick(View view) {
        // caseId selects which click handler of the activity to run
        switch(this.caseId) {
            case 0:
                MessageDetailsActivity.onUrlClick(this.activity, view);
                break;
            case 1:
                MessageDetailsActivity.onAcknowledgeClick(this.activity, view);
                break;
            // Any caseId other than 0 or 1, negative values included, runs the delete handler.
            default:
                MessageDetailsActivity.onDeleteClick(this.activity, view);
        }

    }
}
