/*
 * Click listener that routes a DialogActivity button press by its stored index: 0 runs the OK
 * handler, which may send an acknowledge, and any other value runs the cancel handler.
 */
package com.norvirel.crewMobile.alert;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final DialogActivity     activity;
    public final int                index;

    public ButtonClickListener(DialogActivity activity, int index) {
        this.index    = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(index) {
            case 0:
                DialogActivity.handleOkClick(activity, v);
                break;
            default:
                DialogActivity.handleCancelClick(activity, v);
                break;
        }
    }
}
