/*
 * Wraps the incident details layout so callers get its root ScrollView and its single
 * IncidentDetailsView child as typed fields. Both inflate overloads end in bind, which looks up
 * the child by id and throws if it is absent, so a binding object exists only when every field is
 * non-null.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.incidents.IncidentDetailsView;

public final class ActivityIncidentDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IncidentDetailsView incidentDetails;

  private ActivityIncidentDetailsBinding(@NonNull ScrollView rootView,
      @NonNull IncidentDetailsView incidentDetails) {
    this.rootView = rootView;
    this.incidentDetails = incidentDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when a parent is given. The parent only supplies
    // layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_incident_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidentDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.incident_details;
      IncidentDetailsView incidentDetails =
          (IncidentDetailsView) ViewBindings.findChildViewById(rootView, id);
      if (incidentDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ScrollView.
      return new ActivityIncidentDetailsBinding((ScrollView) rootView, incidentDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
