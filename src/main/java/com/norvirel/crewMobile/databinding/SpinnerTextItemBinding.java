/*
 * Gives typed access to the single title text view of the spinner_text_item layout, either by
 * inflating it or by binding an existing view hierarchy. Construction succeeds only once bind has
 * found the item_title child; otherwise it fails with that child's resource name.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvirel.crewMobile.R;

public final class SpinnerTextItemBinding {
  private final ConstraintLayout rootView;

  public final TextView itemTitle;

  private SpinnerTextItemBinding(ConstraintLayout rootView, TextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SpinnerTextItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SpinnerTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while deferring attachment sizes the root's layout params for that parent
    // and keeps the inflated root, rather than the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.spinner_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpinnerTextItemBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new SpinnerTextItemBinding((ConstraintLayout) rootView, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
