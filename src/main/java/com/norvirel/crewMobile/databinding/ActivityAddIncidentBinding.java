/*
 * Binds the activity_add_incident layout: a ScrollView root holding two buttons, an
 * IncidentDetailsView and a PhotosView. Both inflate overloads end in bind, which fetches the four
 * views by id in turn and returns a binding only when all are present; otherwise it throws
 * NullPointerException with the resource name of the first missing one.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.incidents.IncidentDetailsView;
import com.norvirel.crewMobile.incidents.camera.PhotosView;

public final class ActivityAddIncidentBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnMarkAreas;

  @NonNull
  public final Button btnSend;

  /**
   * Custom view; the layout entry with id incident_details must be an IncidentDetailsView or bind
   * throws ClassCastException.
   */
  @NonNull
  public final IncidentDetailsView incidentDetails;

  @NonNull
  public final PhotosView photos;

  private ActivityAddIncidentBinding(@NonNull ScrollView rootView, @NonNull Button btnMarkAreas,
      @NonNull Button btnSend, @NonNull IncidentDetailsView incidentDetails,
      @NonNull PhotosView photos) {
    this.rootView = rootView;
    this.btnMarkAreas = btnMarkAreas;
    this.btnSend = btnSend;
    this.incidentDetails = incidentDetails;
    this.photos = photos;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root for bind, while the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_add_incident, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddIncidentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Buttons are looked up first, then the custom views; with both buttons present but
      // incident_details missing, bind reports incident_details even if photos is missing too.
      id = R.id.btn_mark_areas;
      Button btnMarkAreas = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAreas == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.incident_details;
      IncidentDetailsView incidentDetails = (IncidentDetailsView) ViewBindings.findChildViewById(rootView, id);
      if (incidentDetails == null) {
        break missingId;
      }

      id = R.id.photos;
      PhotosView photos = (PhotosView) ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new ActivityAddIncidentBinding((ScrollView) rootView, btnMarkAreas, btnSend,
          incidentDetails, photos);
    }
    // id still holds the failed id, since each block breaks right after assigning and searching
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
