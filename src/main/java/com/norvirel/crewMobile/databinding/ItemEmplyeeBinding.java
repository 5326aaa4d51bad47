/*
 * Binds the item_emplyee layout, whose root is itself a TextView. The binding's root and its text1
 * field therefore refer to one and the same view. bind does no child lookup; it only rejects a
 * null root and casts it.
 */
package com.norvirel.crewMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvirel.crewMobile.R;

public final class ItemEmplyeeBinding {

  private final TextView rootView;

  public final TextView text1;

  private ItemEmplyeeBinding(TextView rootView, TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  public View getRoot() {
    return getRootView();
  }

  public TextView getRootView() {
    return rootView;
  }

  public static ItemEmplyeeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEmplyeeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_emplyee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEmplyeeBinding bind(View rootView) {
    // Without this check a null root would pass both casts silently, because casting null never
    // fails in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is done, because the root view is the text view. A root of any other type fails
    // here with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ItemEmplyeeBinding((TextView) rootView, text1);
  }
}
