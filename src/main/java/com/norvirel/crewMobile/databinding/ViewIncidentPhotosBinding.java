/*
 * Binds the view_incident_photos layout, exposing an add-photo button and a RecyclerView under a
 * LinearLayout root. bind resolves the button first and the list second, and returns a binding
 * only when both exist.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirel.crewMobile.R;

public final class ViewIncidentPhotosBinding {
  private final LinearLayout rootView;

  public final Button addPhotoButton;

  public final RecyclerView recyclerView;

  private ViewIncidentPhotosBinding(LinearLayout rootView, Button addPhotoButton,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewIncidentPhotosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewIncidentPhotosBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to size the root's layout params; attachment happens separately so
    // that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_incident_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewIncidentPhotosBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.addPhotoButton;
      Button addPhotoButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RecyclerView is handed over as found, with no adapter or layout manager set here, so
      // callers configure it before it can show any items.
      return new ViewIncidentPhotosBinding((LinearLayout) rootView, addPhotoButton, recyclerView);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
