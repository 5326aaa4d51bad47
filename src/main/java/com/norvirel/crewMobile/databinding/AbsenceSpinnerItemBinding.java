/*
 * Gives typed access to the absence_spinner_item layout, a LinearLayout root with one required
 * TextView. Both inflate overloads end in bind, the only caller of the private constructor, so a
 * binding is never created without its text view.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirel.crewMobile.R;

public final class AbsenceSpinnerItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private AbsenceSpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsenceSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and is inflated without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbsenceSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.absence_spinner_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbsenceSpinnerItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new AbsenceSpinnerItemBinding((LinearLayout) rootView, text);
    }
    // getResourceName gives the full name, so a missing text view yields a message ending in the
    // package name followed by :id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
