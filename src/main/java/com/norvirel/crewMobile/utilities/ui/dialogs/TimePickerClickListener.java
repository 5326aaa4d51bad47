/*
 * View click listener that sends a click to TimePickerFragment's positive or negative handler,
 * picked by a fixed action code.
 */
package com.norvirel.crewMobile.utilities.ui.dialogs;

import android.view.View;

public final class TimePickerClickListener implements View.OnClickListener {

    public final int action;

    public final TimePickerFragment fragment;

    public TimePickerClickListener(TimePickerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 means positive; any other value, such as the 1 used for the negative button,
        // means negative.
        switch (this.action) {
            case 0:
                TimePickerFragment.onPositiveClick(this.fragment, view);
                return;
            default:
                TimePickerFragment.onNegativeClick(this.fragment, view);
                return;
        }
    }
}
