/*
 * Binds the activity_delay layout, a RelativeLayout with a ListView of reasons, a ProgressBar and
 * a TextView under the framework empty id. inflate creates the tree and bind fetches the three
 * views, returning a binding only when all exist and otherwise throwing with the first missing
 * id's name.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirel.crewMobile.R;

public final class ActivityDelayBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView listOfReasons;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityDelayBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
      @NonNull ListView listOfReasons, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.empty = empty;
    this.listOfReasons = listOfReasons;
    this.progressBar = progressBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // The result stays detached until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root that bind expects.
    View root = inflater.inflate(R.layout.activity_delay, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Looked up first; if absent, the message names android:id/empty, since getResourceName
      // includes the framework package.
      id = android.R.id.empty;
      TextView empty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.listOfReasons;
      ListView listOfReasons = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listOfReasons == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityDelayBinding((RelativeLayout) rootView, empty, listOfReasons,
          progressBar);
    }
    // Reached only through break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
