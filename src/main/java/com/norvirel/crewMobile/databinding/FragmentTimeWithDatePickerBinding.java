/*
 * Holds typed references to the views of the fragment_time_with_date_picker layout: a LinearLayout
 * root with two buttons, two text views and a TimePicker. A caller either inflates the layout
 * through inflate, which hands the new tree to bind, or passes an already inflated tree straight
 * to bind. bind looks each child up by id in a fixed order and throws as soon as one is absent. An
 * instance therefore only exists once every field is non-null.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.norvirel.crewMobile.R;

public final class FragmentTimeWithDatePickerBinding {

    /**
     * The cast in bind requires the inflated root to be a LinearLayout; any other root type fails
     * there with ClassCastException.
     */
    private final LinearLayout rootView;

    public final Button buttonNegative;

    public final Button buttonPositive;

    public final TextView dateView;

    public final TimePicker timePicker;

    public final TextView timeView;

    /**
     * Private, so the only way to get an instance is through bind, after all its null checks have
     * passed.
     */
    private FragmentTimeWithDatePickerBinding(LinearLayout rootView,
            Button buttonNegative, Button buttonPositive,
            TextView dateView, TimePicker timePicker,
            TextView timeView) {
        this.rootView = rootView;
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.dateView = dateView;
        this.timePicker = timePicker;
        this.timeView = timeView;
    }

    /**
     * Returns the same object as getRootView, typed as a plain View.
     */
    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root receives no layout params from
     * any container.
     */
    public static FragmentTimeWithDatePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTimeWithDatePickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater only uses parent to build the root's layout params, and
        // attaching is done by hand below. If attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_time_with_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTimeWithDatePickerBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run in field order, so if both buttons were missing only button_negative
            // would be reported.
            id = R.id.button_negative;
            Button buttonNegative = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonNegative == null) {
                break missingId;
            }

            id = R.id.button_positive;
            Button buttonPositive = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonPositive == null) {
                break missingId;
            }

            id = R.id.date_view;
            TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.time_picker;
            TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }

            id = R.id.time_view;
            TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            // Reached only when all five lookups found their view.
            return new FragmentTimeWithDatePickerBinding((LinearLayout) rootView, buttonNegative,
                    buttonPositive, dateView, timePicker, timeView);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry.
        // For example, a missing time_picker is reported under that name, and time_view is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
