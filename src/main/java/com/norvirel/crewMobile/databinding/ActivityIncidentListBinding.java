/*
 * Binds the incident list layout: a LinearLayout root holding an add button, a list, its
 * empty-state text and a progress bar. inflate passes through to bind, which resolves the four
 * children in a fixed order. It builds the binding only when all four are found, and otherwise
 * throws naming the first missing id.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvirel.crewMobile.R;

public final class ActivityIncidentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddIncident;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityIncidentListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddIncident, @NonNull TextView empty, @NonNull ListView list,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnAddIncident = btnAddIncident;
    this.empty = empty;
    this.list = list;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is no container to build the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_incident_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_incident;
      Button btnAddIncident = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAddIncident == null) {
        break missingId;
      }

      // empty and list use the platform's android.R.id values instead of the app's own ids. If
      // empty is missing, getResourceName reports it as android:id/empty, so the message reads
      // "Missing required view with ID: android:id/empty".
      id = android.R.id.empty;
      TextView empty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityIncidentListBinding((LinearLayout) rootView, btnAddIncident, empty, list,
          progressBar);
    }
    // Reached only through a break. id then holds the first id whose lookup returned null, and the
    // ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
