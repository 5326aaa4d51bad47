/*
 * Binds the view_dialog_play_services layout, giving typed access to its checkbox and text view
 * under a LinearLayout root. The one-argument inflate passes no parent, so the root gets no
 * parent-derived layout params; the three-argument form is for callers that have a container. bind
 * looks up checkbox and then text, and fails on whichever is missing first.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirel.crewMobile.R;

public final class ViewDialogPlayServicesBinding {
  private final LinearLayout rootView;

  public final CheckBox checkbox;

  public final TextView text;

  private ViewDialogPlayServicesBinding(LinearLayout rootView, CheckBox checkbox, TextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.text = text;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewDialogPlayServicesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDialogPlayServicesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_play_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDialogPlayServicesBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewDialogPlayServicesBinding((LinearLayout) rootView, checkbox, text);
    }
    // id still holds the last value assigned before the break, so the reported resource name is
    // the child that failed, e.g. text when the checkbox was found but text was not.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
