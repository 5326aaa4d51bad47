/*
 * Wraps the item_separator layout, which exposes no child views, so the binding carries only the
 * root. bind only rejects a null root and makes no cast, so any view type is accepted.
 */
package com.norvirel.crewMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvirel.crewMobile.R;

public final class ItemSeparatorBinding {

  private final View rootView;

  private ItemSeparatorBinding(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static ItemSeparatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSeparatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. A null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSeparatorBinding bind(View rootView) {
    // This check is the only failure path, since no child views are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSeparatorBinding(rootView);
  }
}
