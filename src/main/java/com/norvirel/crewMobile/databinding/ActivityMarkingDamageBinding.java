/*
 * Binds the damage-marking screen: a LinearLayout root containing accept, cancel and clear
 * buttons, an image button, a MarkingDamageView and an inner LinearLayout with its own id. bind
 * resolves these six children under the root in a fixed order and stops at the first one not
 * found. It builds the binding only after all six are found, so every public field is non-null for
 * as long as the binding exists.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.incidents.markers.MarkingDamageView;

public final class ActivityMarkingDamageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final ImageButton buttonTrashCan;

  /**
   * Typed as the app's MarkingDamageView, so the layout must declare that class for this id. A
   * plain View there would fail the cast in bind.
   */
  @NonNull
  public final MarkingDamageView markingDamageView;

  /**
   * A LinearLayout found by its own id under the root, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout markingDamageViewLinearLayout;

  private ActivityMarkingDamageBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAccept, @NonNull Button buttonCancel, @NonNull Button buttonClear,
      @NonNull ImageButton buttonTrashCan, @NonNull MarkingDamageView markingDamageView,
      @NonNull LinearLayout markingDamageViewLinearLayout) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonCancel = buttonCancel;
    this.buttonClear = buttonClear;
    this.buttonTrashCan = buttonTrashCan;
    this.markingDamageView = markingDamageView;
    this.markingDamageViewLinearLayout = markingDamageViewLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkingDamageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkingDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_marking_damage, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root as the layout's own top view. A null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkingDamageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonAccept;
      Button buttonAccept = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      Button buttonClear = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonTrashCan;
      // Unlike the three Button fields this is an ImageButton, so the layout must use ImageButton
      // for this id.
      ImageButton buttonTrashCan = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTrashCan == null) {
        break missingId;
      }

      id = R.id.markingDamageView;
      MarkingDamageView markingDamageView =
          (MarkingDamageView) ViewBindings.findChildViewById(rootView, id);
      if (markingDamageView == null) {
        break missingId;
      }

      id = R.id.markingDamageViewLinearLayout;
      LinearLayout markingDamageViewLinearLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (markingDamageViewLinearLayout == null) {
        break missingId;
      }

      // All six lookups succeeded. The root cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityMarkingDamageBinding((LinearLayout) rootView, buttonAccept, buttonCancel,
          buttonClear, buttonTrashCan, markingDamageView, markingDamageViewLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
