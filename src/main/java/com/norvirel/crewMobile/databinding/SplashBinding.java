/*
 * Binds the splash layout, exposing its two logo image views and the LinearLayout root. bind runs
 * its lookups in a fixed order, image before text, so when both are missing the exception names
 * the image id.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvirel.crewMobile.R;

public final class SplashBinding {
  private final LinearLayout rootView;

  public final ImageView crewLogoImage;

  public final ImageView crewLogoText;

  private SplashBinding(LinearLayout rootView, ImageView crewLogoImage, ImageView crewLogoText) {
    this.rootView = rootView;
    this.crewLogoImage = crewLogoImage;
    this.crewLogoText = crewLogoText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the same checks apply on both overload
    // paths.
    return bind(root);
  }

  public static SplashBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.crewLogoImage;
      ImageView crewLogoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crewLogoImage == null) {
        break missingId;
      }

      id = R.id.crewLogoText;
      ImageView crewLogoText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crewLogoText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, even after both children were found.
      return new SplashBinding((LinearLayout) rootView, crewLogoImage, crewLogoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
