/*
 * Binds the item_absence layout: a RelativeLayout root holding a single TextView that uses the
 * platform id android.R.id.text1 rather than an app id. inflate builds the tree and passes it to
 * bind, which finds the text view and throws if it is absent.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvirel.crewMobile.R;

public final class ItemAbsenceBinding {

  private final RelativeLayout rootView;

  public final TextView text1;

  private ItemAbsenceBinding(RelativeLayout rootView, TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  public View getRoot() {
    return getRootView();
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static ItemAbsenceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAbsenceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_absence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAbsenceBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup uses the platform id, so the layout must declare @android:id/text1; an
      // app-defined id named text1 is a different number and would not match.
      id = android.R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ItemAbsenceBinding((RelativeLayout) rootView, text1);
    }
    // The message names the missing view by resource name, here the platform text1 id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
