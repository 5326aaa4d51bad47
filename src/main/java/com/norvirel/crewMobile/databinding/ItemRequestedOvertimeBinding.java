/*
 * Binds item_requested_overtime, a ConstraintLayout root with four TextViews for account, date and
 * time, reason and type. inflate builds the tree and hands it to bind. bind resolves the four
 * views by id in that order and throws naming the first that is absent, so each field of a
 * returned binding is non-null.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvirel.crewMobile.R;

public final class ItemRequestedOvertimeBinding {

  /**
   * ConstraintLayout comes from the androidx constraintlayout library, not the platform. The
   * layout's root must be that class for the cast in bind to pass.
   */
  private final ConstraintLayout rootView;

  public final TextView accountLabel;

  public final TextView dateTimeLabel;

  public final TextView reasonLabel;

  public final TextView typeLabel;

  /**
   * Only bind calls this, after confirming each of the four views exists.
   */
  private ItemRequestedOvertimeBinding(ConstraintLayout rootView,
      TextView accountLabel, TextView dateTimeLabel,
      TextView reasonLabel, TextView typeLabel) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.dateTimeLabel = dateTimeLabel;
    this.reasonLabel = reasonLabel;
    this.typeLabel = typeLabel;
  }

  public View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static ItemRequestedOvertimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRequestedOvertimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. Passing true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_requested_overtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRequestedOvertimeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // account_label is checked first, so with several views missing the message names
      // account_label.
      id = R.id.account_label;
      TextView accountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.date_time_label;
      TextView dateTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLabel == null) {
        break missingId;
      }

      id = R.id.reason_label;
      TextView reasonLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // Reached once all four lookups succeed; the root is cast to ConstraintLayout.
      return new ItemRequestedOvertimeBinding((ConstraintLayout) rootView, accountLabel,
          dateTimeLabel, reasonLabel, typeLabel);
    }
    // Reports the absent view by resource name, e.g. package:id/type_label when only the type view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
