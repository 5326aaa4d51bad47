/*
 * Binds the item_absence_header layout, whose RelativeLayout root contains one TextView under the
 * platform id android.R.id.text1. Rows are built by inflate, which defers to bind. bind resolves
 * that single view and throws a NullPointerException naming it when it cannot be found.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvirel.crewMobile.R;

public final class ItemAbsenceHeaderBinding {

  private final RelativeLayout rootView;

  public final TextView text1;

  private ItemAbsenceHeaderBinding(RelativeLayout rootView, TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  public View getRoot() {
    return getRootView();
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static ItemAbsenceHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAbsenceHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. A true attachToParent with a null parent fails
    // in addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_absence_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAbsenceHeaderBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the framework id, not an app id, so the header layout has to use @android:id/text1
      // for the lookup to succeed.
      id = android.R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Reached only once the text view was found; the root must be a RelativeLayout for this cast
      // to pass.
      return new ItemAbsenceHeaderBinding((RelativeLayout) rootView, text1);
    }
    // Builds the error text from the id's resource name so the failure points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
