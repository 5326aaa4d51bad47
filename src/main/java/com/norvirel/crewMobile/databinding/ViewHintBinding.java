/*
 * Wraps the view_hint layout, whose root is itself a TextView, so the binding exposes only that
 * root and looks up no children.
 */
package com.norvirel.crewMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvirel.crewMobile.R;

public final class ViewHintBinding {
  private final TextView rootView;

  private ViewHintBinding(TextView rootView) {
    this.rootView = rootView;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static ViewHintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHintBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHintBinding bind(View rootView) {
    // With no child lookups, the only check left is on the root itself; a root that is not a
    // TextView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHintBinding((TextView) rootView);
  }
}
