/*
 * Binds the shift_view layout, a LinearLayout root with a LinearLayout container, an ImageView and
 * a TextView. inflate inflates it and passes its root to bind, which checks the three children in
 * order. bind returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirel.crewMobile.R;

public final class ShiftViewBinding {
  /**
   * The only view not looked up: the root is cast in the constructor call at the end of bind, so a
   * root that is not a LinearLayout fails with a ClassCastException there, after all three
   * lookups.
   */
  private final LinearLayout rootView;

  public final LinearLayout shiftViewContainer;

  public final ImageView shiftViewEmptyView;

  public final TextView textViewTodayShifts;

  private ShiftViewBinding(LinearLayout rootView, LinearLayout shiftViewContainer,
      ImageView shiftViewEmptyView, TextView textViewTodayShifts) {
    this.rootView = rootView;
    this.shiftViewContainer = shiftViewContainer;
    this.shiftViewEmptyView = shiftViewEmptyView;
    this.textViewTodayShifts = textViewTodayShifts;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShiftViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShiftViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView, not the inflater, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.shift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShiftViewBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shiftViewContainer;
      LinearLayout shiftViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shiftViewContainer == null) {
        break missingId;
      }

      id = R.id.shiftViewEmptyView;
      ImageView shiftViewEmptyView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shiftViewEmptyView == null) {
        break missingId;
      }

      id = R.id.textViewTodayShifts;
      TextView textViewTodayShifts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTodayShifts == null) {
        break missingId;
      }

      return new ShiftViewBinding((LinearLayout) rootView, shiftViewContainer, shiftViewEmptyView,
          textViewTodayShifts);
    }
    // Reached only through a break; id is the first of shiftViewContainer, shiftViewEmptyView and
    // textViewTodayShifts whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
