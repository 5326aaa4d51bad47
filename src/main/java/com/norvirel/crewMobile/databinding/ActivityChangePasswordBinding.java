/*
 * Binds the activity_change_password layout, an androidx GridLayout root with a confirm button,
 * three labels and three EditTextClickablePopup fields for the old password and the two new ones.
 * inflate creates the views and bind collects all seven by id; if any is absent, bind throws with
 * the name of the first absent id in lookup order instead of returning.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.utilities.view.EditTextClickablePopup;

public final class ActivityChangePasswordBinding {
  /**
   * This is the androidx GridLayout, not android.widget.GridLayout; the layout root must be the
   * former for the cast in bind to work.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView newLabel1;

  @NonNull
  public final TextView newLabel2;

  /**
   * Both new-password fields are custom EditTextClickablePopup views and both are required.
   */
  @NonNull
  public final EditTextClickablePopup newPassword1;

  @NonNull
  public final EditTextClickablePopup newPassword2;

  @NonNull
  public final TextView oldLabel;

  @NonNull
  public final EditTextClickablePopup oldPassword;

  private ActivityChangePasswordBinding(@NonNull GridLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView newLabel1, @NonNull TextView newLabel2,
      @NonNull EditTextClickablePopup newPassword1, @NonNull EditTextClickablePopup newPassword2,
      @NonNull TextView oldLabel, @NonNull EditTextClickablePopup oldPassword) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.newLabel1 = newLabel1;
    this.newLabel2 = newLabel2;
    this.newPassword1 = newPassword1;
    this.newPassword2 = newPassword2;
    this.oldLabel = oldLabel;
    this.oldPassword = oldPassword;
  }

  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching, when asked, happens just below.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups follow the field order: confirmButton, the two new labels, the two new password
      // fields, then oldLabel and oldPassword last.
      id = R.id.confirmButton;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.newLabel1;
      TextView newLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newLabel1 == null) {
        break missingId;
      }

      id = R.id.newLabel2;
      TextView newLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newLabel2 == null) {
        break missingId;
      }

      id = R.id.newPassword1;
      // If newPassword1 exists but is another view class, the cast throws ClassCastException, not
      // the missing-view error.
      EditTextClickablePopup newPassword1 = (EditTextClickablePopup) ViewBindings.findChildViewById(rootView, id);
      if (newPassword1 == null) {
        break missingId;
      }

      id = R.id.newPassword2;
      EditTextClickablePopup newPassword2 = (EditTextClickablePopup) ViewBindings.findChildViewById(rootView, id);
      if (newPassword2 == null) {
        break missingId;
      }

      id = R.id.oldLabel;
      TextView oldLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oldLabel == null) {
        break missingId;
      }

      id = R.id.oldPassword;
      EditTextClickablePopup oldPassword = (EditTextClickablePopup) ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      // A root that is not the androidx GridLayout throws ClassCastException here.
      return new ActivityChangePasswordBinding((GridLayout) rootView, confirmButton, newLabel1,
          newLabel2, newPassword1, newPassword2, oldLabel, oldPassword);
    }
    // E.g. if only newPassword2 is missing, the first four lookups succeed, the fifth breaks out,
    // and the message ends with :id/newPassword2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
