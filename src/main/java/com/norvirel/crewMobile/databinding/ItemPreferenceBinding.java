/*
 * Binds item_preference, a TableLayout root with ten TextViews covering a date, a part of day, a
 * time range, a status and a pending field, plus four label fields. inflate creates the tree and
 * calls bind. bind looks the views up in alphabetical order of their ids and stops with a
 * NullPointerException naming the first one not found. A returned binding therefore holds non-null
 * references to every view.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.norvirel.crewMobile.R;

public final class ItemPreferenceBinding {

    /**
     * bind casts the root to TableLayout, so the layout's top element must be one.
     */
    private final TableLayout rootView;

    public final TextView date;

    public final TextView dateLabel;

    public final TextView dayPart;

    public final TextView pending;

    public final TextView statusLabel;

    /**
     * statusValue pairs with statusLabel, while dayPart and pending have no label field in this
     * binding.
     */
    public final TextView statusValue;

    public final TextView timeFrom;

    public final TextView timeFromLabel;

    public final TextView timeTo;

    public final TextView timeToLabel;

    /**
     * Private, so the only way in is bind, which passes only views it has found.
     */
    private ItemPreferenceBinding(TableLayout rootView, TextView date,
            TextView dateLabel, TextView dayPart, TextView pending,
            TextView statusLabel, TextView statusValue,
            TextView timeFrom, TextView timeFromLabel, TextView timeTo,
            TextView timeToLabel) {
        this.rootView = rootView;
        this.date = date;
        this.dateLabel = dateLabel;
        this.dayPart = dayPart;
        this.pending = pending;
        this.statusLabel = statusLabel;
        this.statusValue = statusValue;
        this.timeFrom = timeFrom;
        this.timeFromLabel = timeFromLabel;
        this.timeTo = timeTo;
        this.timeToLabel = timeToLabel;
    }

    public View getRoot() {
        return getRootView();
    }

    public TableLayout getRootView() {
        return rootView;
    }

    public static ItemPreferenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPreferenceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false lets parent shape the layout params without attaching. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPreferenceBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checks run in this fixed order. If time_from and time_to were both missing, the
            // exception would name only time_from.
            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.date_label;
            TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.day_part;
            TextView dayPart = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayPart == null) {
                break missingId;
            }

            id = R.id.pending;
            TextView pending = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pending == null) {
                break missingId;
            }

            id = R.id.status_label;
            TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.status_value;
            TextView statusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusValue == null) {
                break missingId;
            }

            id = R.id.time_from;
            TextView timeFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeFrom == null) {
                break missingId;
            }

            id = R.id.time_from_label;
            TextView timeFromLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeFromLabel == null) {
                break missingId;
            }

            id = R.id.time_to;
            TextView timeTo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeTo == null) {
                break missingId;
            }

            id = R.id.time_to_label;
            TextView timeToLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeToLabel == null) {
                break missingId;
            }

            // All ten views were found. A root that is not a TableLayout throws ClassCastException
            // here.
            return new ItemPreferenceBinding((TableLayout) rootView, date, dateLabel, dayPart,
                    pending, statusLabel, statusValue, timeFrom, timeFromLabel, timeTo, timeToLabel);
        }
        // id still holds the value from the failed lookup, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
