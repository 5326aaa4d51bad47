/*
 * Binds the shift_details_list layout: a LinearLayout root with two toggle buttons, zoom controls,
 * a list with its empty view, and an included shift row. bind looks up children in a fixed order
 * and binds the included row by calling ShiftBinding.bind on it, so this binding also needs every
 * id that binding requires. A missing child of this layout raises a NullPointerException here
 * naming it. A missing child inside the included row raises the same kind of exception from
 * ShiftBinding.bind, naming that inner id.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ZoomControls;

import com.norvirel.crewMobile.R;

public final class ShiftDetailsListBinding {
  private final LinearLayout rootView;

  public final ToggleButton autoScrollSwitch;

  public final ToggleButton compressedScrollSwitch;

  /**
   * The root itself, cast in bind instead of looked up, so container and getRoot() are one object.
   */
  public final LinearLayout container;

  public final TextView empty;

  /**
   * A nested ShiftBinding rather than a view; its getRoot() is the view found under
   * R.id.includeShift.
   */
  public final ShiftBinding includeShift;

  public final ListView list;

  public final ZoomControls zoomControls;

  private ShiftDetailsListBinding(LinearLayout rootView,
      ToggleButton autoScrollSwitch, ToggleButton compressedScrollSwitch,
      LinearLayout container, TextView empty, ShiftBinding includeShift,
      ListView list, ZoomControls zoomControls) {
    this.rootView = rootView;
    this.autoScrollSwitch = autoScrollSwitch;
    this.compressedScrollSwitch = compressedScrollSwitch;
    this.container = container;
    this.empty = empty;
    this.includeShift = includeShift;
    this.list = list;
    this.zoomControls = zoomControls;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShiftDetailsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShiftDetailsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shift_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShiftDetailsListBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.autoScrollSwitch;
      ToggleButton autoScrollSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (autoScrollSwitch == null) {
        break missingId;
      }

      id = R.id.compressedScrollSwitch;
      ToggleButton compressedScrollSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (compressedScrollSwitch == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      // android.R.id.empty and android.R.id.list are platform ids, so a failure names them in the
      // android:id/ form.
      id = android.R.id.empty;
      TextView empty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.includeShift;
      // Taken as a plain View because the LinearLayout cast happens inside ShiftBinding.bind; that
      // call runs before list and zoomControls are looked up, so a fault in the included row is
      // reported ahead of them.
      View includeShift = ViewBindings.findChildViewById(rootView, id);
      if (includeShift == null) {
        break missingId;
      }
      ShiftBinding binding_includeShift = ShiftBinding.bind(includeShift);

      id = android.R.id.list;
      ListView list = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.zoomControls;
      ZoomControls zoomControls = (ZoomControls) ViewBindings.findChildViewById(rootView, id);
      if (zoomControls == null) {
        break missingId;
      }

      return new ShiftDetailsListBinding((LinearLayout) rootView, autoScrollSwitch,
          compressedScrollSwitch, container, empty, binding_includeShift, list, zoomControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
