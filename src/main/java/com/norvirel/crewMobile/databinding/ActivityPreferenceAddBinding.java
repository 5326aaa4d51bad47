/*
 * Holds typed references to the views of the activity_preference_add layout, so callers can reach
 * each view without repeated findViewById calls. A caller either inflates the layout through one
 * of the inflate overloads, which both end in bind, or passes an already inflated tree straight to
 * bind. bind looks up fourteen child views in a fixed order and, at the first one it cannot find,
 * throws an exception naming that view's resource. Otherwise it builds an instance whose final
 * fields do not change afterwards. The root must be a ConstraintLayout, because bind casts it to
 * that type.
 */
package com.norvirel.crewMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirel.crewMobile.R;

public final class ActivityPreferenceAddBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot; typed as
   * ConstraintLayout so callers get that type without a cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText comments;

  @NonNull
  public final TextView commentsLabel;

  @NonNull
  public final Button dateOfPreference;

  @NonNull
  public final TextView dateOfPreferenceLabel;

  @NonNull
  public final Button fromTimePreferenceButton;

  @NonNull
  public final TextView fromTimePreferenceLabel;

  @NonNull
  public final TextView preferenceShortNameLabel;

  @NonNull
  public final Spinner preferenceType;

  @NonNull
  public final TextView preferenceTypeLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button toTimePreferenceButton;

  @NonNull
  public final TextView toTimePreferenceLabel;

  /**
   * Private so that instances come only from bind, after every required view has been found; the
   * constructor itself just stores the references it is given.
   */
  private ActivityPreferenceAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull EditText comments, @NonNull TextView commentsLabel,
      @NonNull Button dateOfPreference, @NonNull TextView dateOfPreferenceLabel,
      @NonNull Button fromTimePreferenceButton, @NonNull TextView fromTimePreferenceLabel,
      @NonNull TextView preferenceShortNameLabel, @NonNull Spinner preferenceType,
      @NonNull TextView preferenceTypeLabel, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull Button toTimePreferenceButton,
      @NonNull TextView toTimePreferenceLabel) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.comments = comments;
    this.commentsLabel = commentsLabel;
    this.dateOfPreference = dateOfPreference;
    this.dateOfPreferenceLabel = dateOfPreferenceLabel;
    this.fromTimePreferenceButton = fromTimePreferenceButton;
    this.fromTimePreferenceLabel = fromTimePreferenceLabel;
    this.preferenceShortNameLabel = preferenceShortNameLabel;
    this.preferenceType = preferenceType;
    this.preferenceTypeLabel = preferenceTypeLabel;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toTimePreferenceButton = toTimePreferenceButton;
    this.toTimePreferenceLabel = toTimePreferenceLabel;
  }

  /**
   * Returns the same root that bind received, which is the view to place on screen, for example
   * through setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a tree that has no container yet; with a null parent the inflater cannot derive
   * layout parameters for the root.
   */
  @NonNull
  public static ActivityPreferenceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. parent is still passed so that
    // its layout parameters apply to the root, and attaching is done by hand below so that the
    // inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_preference_add, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child by id and returns a filled binding, or throws if any one is absent.
   */
  @NonNull
  public static ActivityPreferenceAddBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves this
    // labelled block, id still holds the missing view's id. For example, if comments is absent, id
    // equals R.id.comments at the break, and the message names that resource.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.comments;
      EditText comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.comments_label;
      TextView commentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentsLabel == null) {
        break missingId;
      }

      id = R.id.date_of_preference;
      Button dateOfPreference = ViewBindings.findChildViewById(rootView, id);
      if (dateOfPreference == null) {
        break missingId;
      }

      id = R.id.date_of_preference_label;
      TextView dateOfPreferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOfPreferenceLabel == null) {
        break missingId;
      }

      id = R.id.from_time_preference_button;
      Button fromTimePreferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (fromTimePreferenceButton == null) {
        break missingId;
      }

      id = R.id.from_time_preference_label;
      TextView fromTimePreferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromTimePreferenceLabel == null) {
        break missingId;
      }

      id = R.id.preference_short_name_label;
      TextView preferenceShortNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (preferenceShortNameLabel == null) {
        break missingId;
      }

      id = R.id.preference_type;
      Spinner preferenceType = ViewBindings.findChildViewById(rootView, id);
      if (preferenceType == null) {
        break missingId;
      }

      id = R.id.preference_type_label;
      TextView preferenceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTypeLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.to_time_preference_button;
      Button toTimePreferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (toTimePreferenceButton == null) {
        break missingId;
      }

      id = R.id.to_time_preference_label;
      TextView toTimePreferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (toTimePreferenceLabel == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // tree's root is not a ConstraintLayout.
      return new ActivityPreferenceAddBinding((ConstraintLayout) rootView, btnSend, comments,
          commentsLabel, dateOfPreference, dateOfPreferenceLabel, fromTimePreferenceButton,
          fromTimePreferenceLabel, preferenceShortNameLabel, preferenceType, preferenceTypeLabel,
          progressBar, scrollView, toTimePreferenceButton, toTimePreferenceLabel);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // NullPointerException is unchecked, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
