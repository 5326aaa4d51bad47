/*
 * Binds the view_incident_details form, exposing date and time buttons with their labels, three
 * text inputs, four reason spinners and a symptom spinner under one LinearLayout root. Both
 * inflate overloads end in bind, which checks all twelve children in a fixed order. It either
 * returns an object whose fields are all non-null or throws an exception naming the first id it
 * could not find.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvirel.crewMobile.R;

public final class ViewIncidentDetailsBinding {
  private final LinearLayout rootView;

  public final Button dateOfIncident;

  public final TextView dateOfIncidentLabel;

  public final EditText employeeNumber;

  public final EditText incidentDescription;

  /**
   * The four reason spinners are distinct fields with distinct ids, so code reading the form
   * handles each one separately; the numbering follows the ids incident_reason_1 to
   * incident_reason_4.
   */
  public final Spinner incidentReason1;

  public final Spinner incidentReason2;

  public final Spinner incidentReason3;

  public final Spinner incidentReason4;

  public final Spinner incidentSymptom;

  public final Button timeOfIncident;

  public final TextView timeOfIncidentLabel;

  public final EditText vehicleNumber;

  private ViewIncidentDetailsBinding(LinearLayout rootView, Button dateOfIncident,
      TextView dateOfIncidentLabel, EditText employeeNumber, EditText incidentDescription,
      Spinner incidentReason1, Spinner incidentReason2, Spinner incidentReason3,
      Spinner incidentReason4, Spinner incidentSymptom, Button timeOfIncident,
      TextView timeOfIncidentLabel, EditText vehicleNumber) {
    this.rootView = rootView;
    this.dateOfIncident = dateOfIncident;
    this.dateOfIncidentLabel = dateOfIncidentLabel;
    this.employeeNumber = employeeNumber;
    this.incidentDescription = incidentDescription;
    this.incidentReason1 = incidentReason1;
    this.incidentReason2 = incidentReason2;
    this.incidentReason3 = incidentReason3;
    this.incidentReason4 = incidentReason4;
    this.incidentSymptom = incidentSymptom;
    this.timeOfIncident = timeOfIncident;
    this.timeOfIncidentLabel = timeOfIncidentLabel;
    this.vehicleNumber = vehicleNumber;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewIncidentDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewIncidentDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params suited to that parent
    // yet returns the root itself, which bind needs as its rootView.
    View root = inflater.inflate(R.layout.view_incident_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewIncidentDetailsBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in alphabetical order of the ids, so if several children are missing, the one
    // reported is the first in that order, for example date_of_incident ahead of vehicle_number.
    missingId: {
      id = R.id.date_of_incident;
      // Each cast assumes the child with this id has that widget type; a type mismatch in the
      // layout fails as a ClassCastException rather than as the missing-view error.
      Button dateOfIncident = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dateOfIncident == null) {
        break missingId;
      }

      id = R.id.date_of_incident_label;
      TextView dateOfIncidentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateOfIncidentLabel == null) {
        break missingId;
      }

      id = R.id.employee_number;
      EditText employeeNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (employeeNumber == null) {
        break missingId;
      }

      id = R.id.incident_description;
      EditText incidentDescription = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (incidentDescription == null) {
        break missingId;
      }

      id = R.id.incident_reason_1;
      Spinner incidentReason1 = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (incidentReason1 == null) {
        break missingId;
      }

      id = R.id.incident_reason_2;
      Spinner incidentReason2 = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (incidentReason2 == null) {
        break missingId;
      }

      id = R.id.incident_reason_3;
      Spinner incidentReason3 = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (incidentReason3 == null) {
        break missingId;
      }

      id = R.id.incident_reason_4;
      Spinner incidentReason4 = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (incidentReason4 == null) {
        break missingId;
      }

      id = R.id.incident_symptom;
      Spinner incidentSymptom = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (incidentSymptom == null) {
        break missingId;
      }

      id = R.id.time_of_incident;
      Button timeOfIncident = (Button) ViewBindings.findChildViewById(rootView, id);
      if (timeOfIncident == null) {
        break missingId;
      }

      id = R.id.time_of_incident_label;
      TextView timeOfIncidentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeOfIncidentLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_number;
      EditText vehicleNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumber == null) {
        break missingId;
      }

      // Reaching this point means all twelve lookups succeeded, so no field of the new binding is
      // null; the root cast still requires a LinearLayout.
      return new ViewIncidentDetailsBinding((LinearLayout) rootView, dateOfIncident,
          dateOfIncidentLabel, employeeNumber, incidentDescription, incidentReason1,
          incidentReason2, incidentReason3, incidentReason4, incidentSymptom, timeOfIncident,
          timeOfIncidentLabel, vehicleNumber);
    }
    // id still holds the value from the lookup that broke out, so the message names that child's
    // resource, e.g. incident_reason_3 when the six lookups before it succeeded but that one did
    // not.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
