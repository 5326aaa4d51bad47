/*
 * Binds the activity_swap layout, whose root is the app's VerticalScrollview, to fields for a swap
 * form. The fields cover a button, a comment field, from and to calendar icons, two spinners,
 * shift text views and several containers. inflate builds the tree and hands it to bind. bind
 * finds fourteen children in a fixed order, leaves its labelled block at the first null, and then
 * throws with that view's resource name. On success the constructor stores the references in final
 * fields, with the root held twice: once as rootView and once as swapScrollRoot.
 */
package com.norvirel.crewMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.shifts.CalendarIconView;
import com.norvirel.crewMobile.utilities.ui.views.CustomSpinner;
import com.norvirel.crewMobile.utilities.ui.views.VerticalScrollview;

public final class ActivitySwapBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as the app's VerticalScrollview so callers get that class without
   * casting.
   */
  @NonNull
  private final VerticalScrollview rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final TextView fromLabel;

  /**
   * The app's own CalendarIconView type; the view at this id in the layout must be that class or a
   * subclass, or the lookup's assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CalendarIconView fromTime;

  @NonNull
  public final LinearLayout myPendingRequestsContainer;

  @NonNull
  public final TextView myShift;

  @NonNull
  public final TextView othersShift;

  @NonNull
  public final TextView othersShiftLabel;

  @NonNull
  public final LinearLayout pendingRequestsContainer;

  @NonNull
  public final LinearLayout shiftsSection;

  /**
   * The same object as rootView, since bind takes it by casting the root; it gives callers a named
   * field for the scroll root besides getRoot.
   */
  @NonNull
  public final VerticalScrollview swapScrollRoot;

  @NonNull
  public final Spinner swapWithSpinner;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final CalendarIconView toTime;

  /**
   * The app's CustomSpinner, distinct from the plain Spinner used for swapWithSpinner; the layout
   * must declare this class at week_spinner.
   */
  @NonNull
  public final CustomSpinner weekSpinner;

  private ActivitySwapBinding(@NonNull VerticalScrollview rootView, @NonNull Button button,
      @NonNull EditText commentEditText, @NonNull TextView fromLabel,
      @NonNull CalendarIconView fromTime, @NonNull LinearLayout myPendingRequestsContainer,
      @NonNull TextView myShift, @NonNull TextView othersShift, @NonNull TextView othersShiftLabel,
      @NonNull LinearLayout pendingRequestsContainer, @NonNull LinearLayout shiftsSection,
      @NonNull VerticalScrollview swapScrollRoot, @NonNull Spinner swapWithSpinner,
      @NonNull TextView toLabel, @NonNull CalendarIconView toTime,
      @NonNull CustomSpinner weekSpinner) {
    this.rootView = rootView;
    this.button = button;
    this.commentEditText = commentEditText;
    this.fromLabel = fromLabel;
    this.fromTime = fromTime;
    this.myPendingRequestsContainer = myPendingRequestsContainer;
    this.myShift = myShift;
    this.othersShift = othersShift;
    this.othersShiftLabel = othersShiftLabel;
    this.pendingRequestsContainer = pendingRequestsContainer;
    this.shiftsSection = shiftsSection;
    this.swapScrollRoot = swapScrollRoot;
    this.swapWithSpinner = swapWithSpinner;
    this.toLabel = toLabel;
    this.toTime = toTime;
    this.weekSpinner = weekSpinner;
  }

  @Override
  @NonNull
  public VerticalScrollview getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root neither gets a container's layout parameters nor is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so this call returns the layout's own root. Attaching is
    // done afterwards with addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwapBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it identifies the view that was
    // missing; lookups are ordered, so only the first missing view is reported.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.from_label;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.from_time;
      CalendarIconView fromTime = ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.my_pending_requests_container;
      LinearLayout myPendingRequestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myPendingRequestsContainer == null) {
        break missingId;
      }

      id = R.id.my_shift;
      TextView myShift = ViewBindings.findChildViewById(rootView, id);
      if (myShift == null) {
        break missingId;
      }

      id = R.id.others_shift;
      TextView othersShift = ViewBindings.findChildViewById(rootView, id);
      if (othersShift == null) {
        break missingId;
      }

      id = R.id.others_shift_label;
      TextView othersShiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (othersShiftLabel == null) {
        break missingId;
      }

      id = R.id.pending_requests_container;
      LinearLayout pendingRequestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pendingRequestsContainer == null) {
        break missingId;
      }

      id = R.id.shifts_section;
      LinearLayout shiftsSection = ViewBindings.findChildViewById(rootView, id);
      if (shiftsSection == null) {
        break missingId;
      }

      // swapScrollRoot is the root itself, taken by a cast rather than a lookup, so it cannot be
      // missing and needs no null check. A root of another type throws ClassCastException here,
      // before the remaining three lookups run.
      VerticalScrollview swapScrollRoot = (VerticalScrollview) rootView;

      id = R.id.swap_with_spinner;
      Spinner swapWithSpinner = ViewBindings.findChildViewById(rootView, id);
      if (swapWithSpinner == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.to_time;
      CalendarIconView toTime = ViewBindings.findChildViewById(rootView, id);
      if (toTime == null) {
        break missingId;
      }

      id = R.id.week_spinner;
      CustomSpinner weekSpinner = ViewBindings.findChildViewById(rootView, id);
      if (weekSpinner == null) {
        break missingId;
      }

      // rootView and swapScrollRoot are passed as the same object; all fourteen looked-up views
      // are non-null by this point.
      return new ActivitySwapBinding((VerticalScrollview) rootView, button, commentEditText,
          fromLabel, fromTime, myPendingRequestsContainer, myShift, othersShift, othersShiftLabel,
          pendingRequestsContainer, shiftsSection, swapScrollRoot, swapWithSpinner, toLabel, toTime,
          weekSpinner);
    }
    // Runs only after a break; getResourceName converts the failing id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
