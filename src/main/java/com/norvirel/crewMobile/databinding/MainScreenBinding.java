/*
 * Gives typed access to the views of the main_screen layout, whose root is a ViewSwitcher. Both
 * inflate overloads inflate that layout and pass the root to bind. bind looks up each required
 * child by id in a fixed order and builds the binding only if every lookup succeeds. The
 * constructor is private and reached only from bind, so a returned binding never holds a null
 * view. A missing child ends the lookups and surfaces as a NullPointerException naming its
 * resource, while a view of the wrong class fails with a ClassCastException at its cast.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.main.ShiftView;

public final class MainScreenBinding {
  /**
   * Private root returned by getRoot; bind also stores this same object as mainScreenViewSwitcher.
   */
  private final ViewSwitcher rootView;

  public final Button buttonIncident;

  public final Button buttonOvertimeRegistration;

  public final Button buttonPreferences;

  public final Button buttonReportAbsence;

  public final Button buttonReportDelay;

  public final Button buttonSign;

  public final Button buttonSwapShift;

  public final Button buttonTimeRegistration;

  public final Button buttonViewAllShifts;

  public final Button buttonViewMessages;

  public final ImageView companyLogo;

  public final LinearLayout linearLayout;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot() are one
   * object.
   */
  public final ViewSwitcher mainScreenViewSwitcher;

  public final ShiftView shiftView;

  public final TextView textViewSign;

  public final ViewStub viewStubEmptyScreen;

  private MainScreenBinding(ViewSwitcher rootView, Button buttonIncident,
      Button buttonOvertimeRegistration, Button buttonPreferences,
      Button buttonReportAbsence, Button buttonReportDelay,
      Button buttonSign, Button buttonSwapShift,
      Button buttonTimeRegistration, Button buttonViewAllShifts,
      Button buttonViewMessages, ImageView companyLogo,
      LinearLayout linearLayout, ViewSwitcher mainScreenViewSwitcher,
      ShiftView shiftView, TextView textViewSign,
      ViewStub viewStubEmptyScreen) {
    this.rootView = rootView;
    this.buttonIncident = buttonIncident;
    this.buttonOvertimeRegistration = buttonOvertimeRegistration;
    this.buttonPreferences = buttonPreferences;
    this.buttonReportAbsence = buttonReportAbsence;
    this.buttonReportDelay = buttonReportDelay;
    this.buttonSign = buttonSign;
    this.buttonSwapShift = buttonSwapShift;
    this.buttonTimeRegistration = buttonTimeRegistration;
    this.buttonViewAllShifts = buttonViewAllShifts;
    this.buttonViewMessages = buttonViewMessages;
    this.companyLogo = companyLogo;
    this.linearLayout = linearLayout;
    this.mainScreenViewSwitcher = mainScreenViewSwitcher;
    this.shiftView = shiftView;
    this.textViewSign = textViewSign;
    this.viewStubEmptyScreen = viewStubEmptyScreen;
  }

  public ViewSwitcher getRoot() {
    return rootView;
  }

  public static MainScreenBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static MainScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params; the addView
    // below does the attaching, and a null parent there with attachToParent true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ViewSwitcher whose descendants carry every id below; the root itself
   * is taken by a cast, not by a lookup.
   */
  public static MainScreenBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if buttonIncident and buttonOvertimeRegistration are found but
    // buttonPreferences is not, id holds R.id.buttonPreferences at the break, no later id is
    // searched, and the error names only buttonPreferences.
    missingId: {
      id = R.id.buttonIncident;
      Button buttonIncident = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonIncident == null) {
        break missingId;
      }

      id = R.id.buttonOvertimeRegistration;
      Button buttonOvertimeRegistration = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonOvertimeRegistration == null) {
        break missingId;
      }

      id = R.id.buttonPreferences;
      Button buttonPreferences = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonPreferences == null) {
        break missingId;
      }

      id = R.id.buttonReportAbsence;
      Button buttonReportAbsence = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonReportAbsence == null) {
        break missingId;
      }

      id = R.id.buttonReportDelay;
      Button buttonReportDelay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonReportDelay == null) {
        break missingId;
      }

      id = R.id.buttonSign;
      Button buttonSign = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSign == null) {
        break missingId;
      }

      id = R.id.buttonSwapShift;
      Button buttonSwapShift = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSwapShift == null) {
        break missingId;
      }

      id = R.id.buttonTimeRegistration;
      Button buttonTimeRegistration = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonTimeRegistration == null) {
        break missingId;
      }

      id = R.id.buttonViewAllShifts;
      Button buttonViewAllShifts = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAllShifts == null) {
        break missingId;
      }

      id = R.id.buttonViewMessages;
      Button buttonViewMessages = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonViewMessages == null) {
        break missingId;
      }

      id = R.id.company_logo;
      ImageView companyLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Sets no id, so a root of another class throws a ClassCastException here rather than the
      // missing-view error.
      ViewSwitcher mainScreenViewSwitcher = (ViewSwitcher) rootView;

      id = R.id.shift_view;
      ShiftView shiftView = (ShiftView) ViewBindings.findChildViewById(rootView, id);
      if (shiftView == null) {
        break missingId;
      }

      id = R.id.textViewSign;
      TextView textViewSign = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSign == null) {
        break missingId;
      }

      id = R.id.viewStubEmptyScreen;
      // An inflated ViewStub leaves the hierarchy, so binding a root whose stub was already
      // inflated fails at this lookup unless another descendant carries this id.
      ViewStub viewStubEmptyScreen = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubEmptyScreen == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned a view, so every argument is non-null.
      return new MainScreenBinding((ViewSwitcher) rootView, buttonIncident,
          buttonOvertimeRegistration, buttonPreferences, buttonReportAbsence, buttonReportDelay,
          buttonSign, buttonSwapShift, buttonTimeRegistration, buttonViewAllShifts,
          buttonViewMessages, companyLogo, linearLayout, mainScreenViewSwitcher, shiftView,
          textViewSign, viewStubEmptyScreen);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/buttonPreferences after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
