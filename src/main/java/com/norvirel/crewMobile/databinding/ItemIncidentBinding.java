/*
 * Binds the item_incident layout: a TableLayout root with ten TextViews, four of them named as
 * labels. inflate builds the tree and hands it to bind. bind finds each view by id in alphabetical
 * order of the ids and throws on the first one that is absent, naming it, so a returned binding
 * never has a null field. Callers then read or fill the public fields directly.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.norvirel.crewMobile.R;

public final class ItemIncidentBinding {

    /**
     * The item_incident root must be a TableLayout, because bind casts it to that type.
     */
    private final TableLayout rootView;

    public final TextView date;

    public final TextView dateLabel;

    public final TextView description;

    public final TextView descriptionLabel;

    /**
     * pending and symptom have no companion label field in this binding, unlike date, description,
     * status and vehicle.
     */
    public final TextView pending;

    public final TextView status;

    public final TextView statusLabel;

    public final TextView symptom;

    public final TextView vehicle;

    public final TextView vehicleLabel;

    /**
     * Private, so instances come only from bind after all ten views were found.
     */
    private ItemIncidentBinding(TableLayout rootView, TextView date,
            TextView dateLabel, TextView description,
            TextView descriptionLabel, TextView pending, TextView status,
            TextView statusLabel, TextView symptom, TextView vehicle,
            TextView vehicleLabel) {
        this.rootView = rootView;
        this.date = date;
        this.dateLabel = dateLabel;
        this.description = description;
        this.descriptionLabel = descriptionLabel;
        this.pending = pending;
        this.status = status;
        this.statusLabel = statusLabel;
        this.symptom = symptom;
        this.vehicle = vehicle;
        this.vehicleLabel = vehicleLabel;
    }

    public View getRoot() {
        return getRootView();
    }

    public TableLayout getRootView() {
        return rootView;
    }

    public static ItemIncidentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemIncidentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and lets it use parent just for layout params.
        // With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_incident, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIncidentBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several are absent. If
            // both status and vehicle were missing, only status would be named and vehicle would
            // never be searched.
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

            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.description_label;
            TextView descriptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionLabel == null) {
                break missingId;
            }

            id = R.id.pending;
            TextView pending = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pending == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_label;
            TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.symptom;
            TextView symptom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (symptom == null) {
                break missingId;
            }

            id = R.id.vehicle;
            TextView vehicle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vehicle == null) {
                break missingId;
            }

            id = R.id.vehicle_label;
            TextView vehicleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vehicleLabel == null) {
                break missingId;
            }

            // All ten lookups succeeded. A root that is not a TableLayout fails here with
            // ClassCastException.
            return new ItemIncidentBinding((TableLayout) rootView, date, dateLabel, description,
                    descriptionLabel, pending, status, statusLabel, symptom, vehicle, vehicleLabel);
        }
        // id was last set just before the failed lookup, so the resource name in the message
        // always belongs to the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
