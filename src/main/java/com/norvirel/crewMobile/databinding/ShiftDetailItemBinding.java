/*
 * Binds the shift_detail_item layout, a LinearLayout root with from and to points and times, plus
 * a comments group and a work-context group, each with a label, a text view and a LinearLayout.
 * inflate builds the view tree from the layout and passes its root to bind. bind looks up thirteen
 * children in a fixed order and builds the binding only when all exist, so every public field of a
 * returned binding is non-null. The first missing child is reported by its resource name in a
 * NullPointerException, and a view of the wrong class fails at its cast.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirel.crewMobile.R;

public final class ShiftDetailItemBinding {
  /**
   * Private root returned by getRoot; bind publishes the same object as borderLinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * These four fields keep the capitalised ids R.id.TextViewShiftDetail… exactly as bind reads
   * them; renaming such an id means renaming it here and in bind as well.
   */
  public final TextView TextViewShiftDetailFromPoint;

  public final TextView TextViewShiftDetailFromTime;

  public final TextView TextViewShiftDetailToPoint;

  public final TextView TextViewShiftDetailToTime;

  /**
   * The root itself, cast in bind rather than looked up, so it is identical to getRoot().
   */
  public final LinearLayout borderLinearLayout;

  public final TextView commentsLabel;

  public final LinearLayout commentsLayer;

  public final TextView commentsTextView;

  public final TextView fromLabel;

  public final LinearLayout linearLayoutShiftDetailsBackground;

  public final TextView toLabel;

  public final TextView workContext;

  public final TextView workContextLabel;

  public final LinearLayout workContextLayer;

  private ShiftDetailItemBinding(LinearLayout rootView,
      TextView TextViewShiftDetailFromPoint, TextView TextViewShiftDetailFromTime,
      TextView TextViewShiftDetailToPoint, TextView TextViewShiftDetailToTime,
      LinearLayout borderLinearLayout, TextView commentsLabel,
      LinearLayout commentsLayer, TextView commentsTextView,
      TextView fromLabel, LinearLayout linearLayoutShiftDetailsBackground,
      TextView toLabel, TextView workContext,
      TextView workContextLabel, LinearLayout workContextLayer) {
    this.rootView = rootView;
    this.TextViewShiftDetailFromPoint = TextViewShiftDetailFromPoint;
    this.TextViewShiftDetailFromTime = TextViewShiftDetailFromTime;
    this.TextViewShiftDetailToPoint = TextViewShiftDetailToPoint;
    this.TextViewShiftDetailToTime = TextViewShiftDetailToTime;
    this.borderLinearLayout = borderLinearLayout;
    this.commentsLabel = commentsLabel;
    this.commentsLayer = commentsLayer;
    this.commentsTextView = commentsTextView;
    this.fromLabel = fromLabel;
    this.linearLayoutShiftDetailsBackground = linearLayoutShiftDetailsBackground;
    this.toLabel = toLabel;
    this.workContext = workContext;
    this.workContextLabel = workContextLabel;
    this.workContextLayer = workContextLayer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to be resolved against until
   * it is added to one.
   */
  public static ShiftDetailItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShiftDetailItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the optional addView below performs the attach and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shift_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShiftDetailItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.TextViewShiftDetailFromPoint;
      TextView TextViewShiftDetailFromPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TextViewShiftDetailFromPoint == null) {
        break missingId;
      }

      id = R.id.TextViewShiftDetailFromTime;
      TextView TextViewShiftDetailFromTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TextViewShiftDetailFromTime == null) {
        break missingId;
      }

      id = R.id.TextViewShiftDetailToPoint;
      TextView TextViewShiftDetailToPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TextViewShiftDetailToPoint == null) {
        break missingId;
      }

      id = R.id.TextViewShiftDetailToTime;
      TextView TextViewShiftDetailToTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TextViewShiftDetailToTime == null) {
        break missingId;
      }

      // The root cast comes after the four point and time lookups, so a root of another class
      // throws a ClassCastException only once those four were found.
      LinearLayout borderLinearLayout = (LinearLayout) rootView;

      id = R.id.commentsLabel;
      TextView commentsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentsLabel == null) {
        break missingId;
      }

      id = R.id.commentsLayer;
      LinearLayout commentsLayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentsLayer == null) {
        break missingId;
      }

      id = R.id.commentsTextView;
      TextView commentsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentsTextView == null) {
        break missingId;
      }

      id = R.id.fromLabel;
      TextView fromLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.linearLayoutShiftDetailsBackground;
      // Found by its own id among the root's descendants, so it is a different view from
      // borderLinearLayout, which is the root.
      LinearLayout linearLayoutShiftDetailsBackground =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShiftDetailsBackground == null) {
        break missingId;
      }

      id = R.id.toLabel;
      TextView toLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.workContext;
      TextView workContext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workContext == null) {
        break missingId;
      }

      id = R.id.workContextLabel;
      TextView workContextLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workContextLabel == null) {
        break missingId;
      }

      id = R.id.workContextLayer;
      LinearLayout workContextLayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (workContextLayer == null) {
        break missingId;
      }

      // Several neighbouring parameters share the type TextView or LinearLayout, so this argument
      // order must match the constructor's exactly; a swap would still compile and bind the wrong
      // views.
      return new ShiftDetailItemBinding((LinearLayout) rootView, TextViewShiftDetailFromPoint,
          TextViewShiftDetailFromTime, TextViewShiftDetailToPoint, TextViewShiftDetailToTime,
          borderLinearLayout, commentsLabel, commentsLayer, commentsTextView, fromLabel,
          linearLayoutShiftDetailsBackground, toLabel, workContext, workContextLabel,
          workContextLayer);
    }
    // id holds the failing lookup's id; for example, if only commentsLayer is absent the message
    // names commentsLayer, and commentsTextView, fromLabel and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
