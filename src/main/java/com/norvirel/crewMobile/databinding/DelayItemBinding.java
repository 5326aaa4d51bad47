/*
 * Binds delay_item, whose LinearLayout root holds one text view. bind finds that text view or
 * throws naming its id, and exposes the root both through getRoot and as displayItemRoot.
 */
package com.norvirel.crewMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirel.crewMobile.R;

public final class DelayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delayItemText;

  @NonNull
  public final LinearLayout displayItemRoot;

  private DelayItemBinding(@NonNull LinearLayout rootView, @NonNull TextView delayItemText,
      @NonNull LinearLayout displayItemRoot) {
    this.rootView = rootView;
    this.delayItemText = delayItemText;
    this.displayItemRoot = displayItemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so this call returns the item's own root; attaching uses addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.delay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delayItemText;
      TextView delayItemText = ViewBindings.findChildViewById(rootView, id);
      if (delayItemText == null) {
        break missingId;
      }

      // displayItemRoot is the root itself, taken by a cast rather than a lookup, so it is always
      // present and is the same object as rootView. A root of another type throws
      // ClassCastException here.
      LinearLayout displayItemRoot = (LinearLayout) rootView;

      return new DelayItemBinding((LinearLayout) rootView, delayItemText, displayItemRoot);
    }
    // Reachable only when delayItemText is absent, since that is the one lookup that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
