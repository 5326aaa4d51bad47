/*
 * Wraps the shifts_list layout so callers reach its progress bar, list view and root layout
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * looks up each child by id once. It either returns a fully populated object or throws an
 * exception naming the first id it could not find.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvirel.crewMobile.R;

public final class ShiftsListBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final ConstraintLayout relativeLayout3;

  public final ListView shiftsListView;

  private ShiftsListBinding(ConstraintLayout rootView, ProgressBar progressBar,
      ConstraintLayout relativeLayout3, ListView shiftsListView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.relativeLayout3 = relativeLayout3;
    this.shiftsListView = shiftsListView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShiftsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShiftsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false sizes the root's layout params for that parent
    // while still returning the root itself, not the parent; attaching is then done explicitly
    // below.
    View root = inflater.inflate(R.layout.shifts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShiftsListBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself serves as relativeLayout3, so there is no lookup or null check for it, and
      // the layout's root must be a ConstraintLayout.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      id = R.id.shifts_list_view;
      ListView shiftsListView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (shiftsListView == null) {
        break missingId;
      }

      return new ShiftsListBinding((ConstraintLayout) rootView, progressBar, relativeLayout3,
          shiftsListView);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
