/*
 * Gives typed access to the eight required views of the activity_absence layout, whose root is a
 * VerticalScrollview. inflate builds the view tree and passes it to bind, which looks each view up
 * in a fixed order and either returns a binding holding all of them or throws naming the first one
 * it could not find. Every field is final and set once in the private constructor, so a binding
 * never holds a null view.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.shifts.CalendarIconView;
import com.norvirel.crewMobile.utilities.ui.views.VerticalScrollview;

public final class ActivityAbsenceBinding {
  @NonNull
  private final VerticalScrollview rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final TextView fromLabel;

  /**
   * Custom CalendarIconView; the view with id from_time must be of this class or the cast in bind
   * fails.
   */
  @NonNull
  public final CalendarIconView fromTime;

  @NonNull
  public final ListView list;

  @NonNull
  public final Spinner reasonSpinner;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final CalendarIconView toTime;

  private ActivityAbsenceBinding(@NonNull VerticalScrollview rootView, @NonNull Button button,
      @NonNull EditText commentEditText, @NonNull TextView fromLabel,
      @NonNull CalendarIconView fromTime, @NonNull ListView list, @NonNull Spinner reasonSpinner,
      @NonNull TextView toLabel, @NonNull CalendarIconView toTime) {
    this.rootView = rootView;
    this.button = button;
    this.commentEditText = commentEditText;
    this.fromLabel = fromLabel;
    this.fromTime = fromTime;
    this.list = list;
    this.reasonSpinner = reasonSpinner;
    this.toLabel = toLabel;
    this.toTime = toTime;
  }

  @NonNull
  public VerticalScrollview getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbsenceBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are resolved against it; inflate still
    // returns the new root, not the parent.
    View root = inflater.inflate(R.layout.activity_absence, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbsenceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups follow the field order and the first null stops the search, so only one missing
      // view is reported even if several are absent.
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.from_label;
      TextView fromLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.from_time;
      CalendarIconView fromTime = (CalendarIconView) ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      // For this framework id, getResourceName reports android:id/list.
      id = android.R.id.list;
      ListView list = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.reason_spinner;
      Spinner reasonSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (reasonSpinner == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.to_time;
      CalendarIconView toTime = (CalendarIconView) ViewBindings.findChildViewById(rootView, id);
      if (toTime == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here rather than the missing-view error.
      return new ActivityAbsenceBinding((VerticalScrollview) rootView, button, commentEditText,
          fromLabel, fromTime, list, reasonSpinner, toLabel, toTime);
    }
    // Reached only through break; e.g. if to_label is absent, the message ends with the package
    // name followed by :id/to_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
