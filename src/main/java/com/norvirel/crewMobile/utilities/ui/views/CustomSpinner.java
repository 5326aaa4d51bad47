/*
 * Spinner that calls its item-selected listener even when the requested position is already
 * selected; the base spinner stays silent when the selection does not change.
 */
package com.norvirel.crewMobile.utilities.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {
    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSelection(int position) {
        // The comparison must come before the super call, because that call moves the selection to
        // position.
        boolean isOriginalSelectionEqualToNewSelection = position == getSelectedItemPosition();
        super.setSelection(position);
        // Without an OnItemSelectedListener there is no one to notify.
        if (isOriginalSelectionEqualToNewSelection && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    public void setSelection(int position, boolean animate) {
        boolean isOriginalSelectionEqualToNewSelection = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        // Same rule as the one-argument overload; the animate flag only affects the super call.
        if (isOriginalSelectionEqualToNewSelection && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
