/*
 * Serves as the single click listener for PreferenceAddActivity's views, passing each click and
 * its view to one static handler chosen by kind. Kind 0 goes to the from-time handler, 1 to the
 * to-time handler, 2 to the date handler, and any other value to the send handler.
 */
package com.norvirel.crewMobile.preferences;

import android.view.View;

public final class PreferenceAddClickListener implements View.OnClickListener {
    public final int kind;
    public final PreferenceAddActivity activity;
    public PreferenceAddClickListener(PreferenceAddActivity activity, int kind) {
        this.kind=kind;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PreferenceAddActivity.onFromTimeClick(activity,view);
                return;
            case 1:
                PreferenceAddActivity.onToTimeClick(activity,view);
                return;
            case 2:
                PreferenceAddActivity.onDateClick(activity,view);
                return;
            default:
                PreferenceAddActivity.onSendClick(activity,view);
                return;
        }
    }
}
