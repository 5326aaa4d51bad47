/*
 * Binds expandable_group_view, a RelativeLayout root holding two image views and a text view.
 * inflate builds the tree and hands it to bind. bind checks the views in a fixed order (imageView,
 * indicator, then text) and either returns an instance holding them or throws an exception naming
 * the first missing id.
 */
package com.norvirel.crewMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirel.crewMobile.R;

public final class ExpandableGroupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView text;

  private ExpandableGroupViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView indicator, @NonNull TextView text) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.indicator = indicator;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the group layout's own root; manual attaching below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.expandable_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableGroupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageView and indicator are both ImageView, so swapping their ids in the layout would
      // still bind without error; only the ids tell them apart.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Cast to RelativeLayout happens only after all three lookups succeed; another root type
      // throws ClassCastException.
      return new ExpandableGroupViewBinding((RelativeLayout) rootView, imageView, indicator, text);
    }
    // id holds the failing lookup's id at this point, for example R.id.indicator when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
