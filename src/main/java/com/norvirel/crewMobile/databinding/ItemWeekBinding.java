/*
 * Binds item_week, a LinearLayout root with two TextViews, weekName and weekSpan. inflate builds
 * the row and passes it to bind. bind looks up week_name before week_span and throws on the first
 * one that is missing.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirel.crewMobile.R;

public final class ItemWeekBinding {

  private final LinearLayout rootView;

  public final TextView weekName;

  public final TextView weekSpan;

  private ItemWeekBinding(LinearLayout rootView, TextView weekName,
      TextView weekSpan) {
    this.rootView = rootView;
    this.weekName = weekName;
    this.weekSpan = weekSpan;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ItemWeekBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWeekBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params.
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWeekBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // week_name is checked first, so if both views are absent only week_name is reported.
      id = R.id.week_name;
      TextView weekName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekName == null) {
        break missingId;
      }

      id = R.id.week_span;
      TextView weekSpan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekSpan == null) {
        break missingId;
      }

      // Both views exist; the root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemWeekBinding((LinearLayout) rootView, weekName, weekSpan);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
