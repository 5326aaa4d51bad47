/*
 * Binds the three text views of calendar_icon_view, a layout that is inflated into a container
 * supplied by the caller rather than as a standalone tree. Unlike most bindings here, its root is
 * that container itself, so getRoot returns the container the layout was added to.
 */
package com.norvirel.crewMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirel.crewMobile.R;

public final class CalendarIconViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView monthDay;

  @NonNull
  public final TextView monthNumber;

  /**
   * rootView is the parent passed to inflate, not a view created from this layout.
   */
  private CalendarIconViewBinding(@NonNull View rootView, @NonNull TextView dayName,
      @NonNull TextView monthDay, @NonNull TextView monthNumber) {
    this.rootView = rootView;
    this.dayName = dayName;
    this.monthDay = monthDay;
    this.monthNumber = monthNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated directly into it and then searched; null
    // fails here with a NullPointerException labelled "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. bind is then given parent rather
    // than the inflated result, so dayName, monthDay and monthNumber are found among parent's
    // children.
    inflater.inflate(R.layout.calendar_icon_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CalendarIconViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dayName;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.monthDay;
      TextView monthDay = ViewBindings.findChildViewById(rootView, id);
      if (monthDay == null) {
        break missingId;
      }

      id = R.id.monthNumber;
      TextView monthNumber = ViewBindings.findChildViewById(rootView, id);
      if (monthNumber == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container type can host this
      // layout.
      return new CalendarIconViewBinding(rootView, dayName, monthDay, monthNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
