/*
 * Binds the shift layout, a LinearLayout root with a calendar icon, an approval frame and image,
 * an arrow image and four text views. The inflate overloads inflate the layout, optionally add it
 * to the given parent, and pass the root to bind. bind looks up eight children in order and
 * returns a binding only when all are present. ShiftDetailsListBinding calls this same bind for
 * its included row, so renaming or removing an id here breaks that binding too.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.shifts.CalendarIconView;

public final class ShiftBinding {
  private final LinearLayout rootView;

  public final LinearLayout approveFrame;

  public final ImageView approveImage;

  public final CalendarIconView calendarIcon;

  public final ImageView imageViewShiftArrow;

  /**
   * Not a child: bind casts the root into this field, so shiftView and getRoot() are the same
   * LinearLayout.
   */
  public final LinearLayout shiftView;

  public final TextView textViewFromLocation;

  public final TextView textViewShift;

  public final TextView textViewTimePeriod;

  public final TextView textViewToLocation;

  private ShiftBinding(LinearLayout rootView, LinearLayout approveFrame,
      ImageView approveImage, CalendarIconView calendarIcon,
      ImageView imageViewShiftArrow, LinearLayout shiftView,
      TextView textViewFromLocation, TextView textViewShift,
      TextView textViewTimePeriod, TextView textViewToLocation) {
    this.rootView = rootView;
    this.approveFrame = approveFrame;
    this.approveImage = approveImage;
    this.calendarIcon = calendarIcon;
    this.imageViewShiftArrow = imageViewShiftArrow;
    this.shiftView = shiftView;
    this.textViewFromLocation = textViewFromLocation;
    this.textViewShift = textViewShift;
    this.textViewTimePeriod = textViewTimePeriod;
    this.textViewToLocation = textViewToLocation;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShiftBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout whose descendants carry the eight ids below; the first
   * one missing stops the search and is the only one named in the exception.
   */
  public static ShiftBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.approve_frame;
      LinearLayout approveFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (approveFrame == null) {
        break missingId;
      }

      id = R.id.approveImage;
      ImageView approveImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (approveImage == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      // CalendarIconView comes from the shifts package; a view of another class at this id throws
      // a ClassCastException, not the missing-view error.
      CalendarIconView calendarIcon = (CalendarIconView) ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.imageViewShiftArrow;
      ImageView imageViewShiftArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewShiftArrow == null) {
        break missingId;
      }

      // Sets no id; a root of another class throws a ClassCastException here even though the four
      // earlier lookups succeeded.
      LinearLayout shiftView = (LinearLayout) rootView;

      id = R.id.textViewFromLocation;
      TextView textViewFromLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFromLocation == null) {
        break missingId;
      }

      id = R.id.textViewShift;
      TextView textViewShift = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewShift == null) {
        break missingId;
      }

      id = R.id.textViewTimePeriod;
      TextView textViewTimePeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTimePeriod == null) {
        break missingId;
      }

      id = R.id.textViewToLocation;
      TextView textViewToLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewToLocation == null) {
        break missingId;
      }

      return new ShiftBinding((LinearLayout) rootView, approveFrame, approveImage, calendarIcon,
          imageViewShiftArrow, shiftView, textViewFromLocation, textViewShift, textViewTimePeriod,
          textViewToLocation);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
