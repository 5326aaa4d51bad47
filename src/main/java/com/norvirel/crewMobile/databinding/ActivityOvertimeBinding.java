/*
 * Binds the overtime request screen: a ScrollView root with eighteen child views. They cover a
 * date view, a shift text, from and to time buttons with their container, spinners with labels for
 * overtime type, reason and barcodes, a scan button, a register button and a RecyclerView of
 * previous requests. Both inflate overloads end in bind, which searches the root for each child id
 * in a fixed sequence, casts it to its field type and throws on the first id not found. The
 * constructor is private and only bind calls it, so every public field of a constructed binding is
 * non-null.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.shifts.CalendarIconView;

public final class ActivityOvertimeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView barcodeGroupLabel;

  @NonNull
  public final LinearLayout barcodesLayout;

  @NonNull
  public final Spinner barcodesSpinner;

  /**
   * CalendarIconView is an app class. The layout must declare exactly that class under date_view,
   * otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CalendarIconView dateView;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final Button fromTime;

  @NonNull
  public final LinearLayout fromToContainer;

  @NonNull
  public final TextView overtimeReasonLabel;

  @NonNull
  public final Spinner overtimeReasonSpinner;

  @NonNull
  public final TextView overtimeTypeLabel;

  @NonNull
  public final Spinner overtimeTypeSpinner;

  @NonNull
  public final TextView previousRequestsLabel;

  /**
   * An androidx RecyclerView, so the caller supplies its adapter and layout manager; nothing here
   * configures it.
   */
  @NonNull
  public final RecyclerView previousRequestsListView;

  @NonNull
  public final Button registerOvertimeButton;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final TextView shiftView;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final Button toTime;

  /**
   * Parameters follow the lookup order in bind. Many share a type (seven TextView, four Button,
   * three Spinner, two LinearLayout), so swapping two still compiles but wires the wrong views.
   */
  private ActivityOvertimeBinding(@NonNull ScrollView rootView,
      @NonNull TextView barcodeGroupLabel, @NonNull LinearLayout barcodesLayout,
      @NonNull Spinner barcodesSpinner, @NonNull CalendarIconView dateView,
      @NonNull TextView fromLabel, @NonNull Button fromTime,
      @NonNull LinearLayout fromToContainer, @NonNull TextView overtimeReasonLabel,
      @NonNull Spinner overtimeReasonSpinner, @NonNull TextView overtimeTypeLabel,
      @NonNull Spinner overtimeTypeSpinner, @NonNull TextView previousRequestsLabel,
      @NonNull RecyclerView previousRequestsListView, @NonNull Button registerOvertimeButton,
      @NonNull Button scanButton, @NonNull TextView shiftView, @NonNull TextView toLabel,
      @NonNull Button toTime) {
    this.rootView = rootView;
    this.barcodeGroupLabel = barcodeGroupLabel;
    this.barcodesLayout = barcodesLayout;
    this.barcodesSpinner = barcodesSpinner;
    this.dateView = dateView;
    this.fromLabel = fromLabel;
    this.fromTime = fromTime;
    this.fromToContainer = fromToContainer;
    this.overtimeReasonLabel = overtimeReasonLabel;
    this.overtimeReasonSpinner = overtimeReasonSpinner;
    this.overtimeTypeLabel = overtimeTypeLabel;
    this.overtimeTypeSpinner = overtimeTypeSpinner;
    this.previousRequestsLabel = previousRequestsLabel;
    this.previousRequestsListView = previousRequestsListView;
    this.registerOvertimeButton = registerOvertimeButton;
    this.scanButton = scanButton;
    this.shiftView = shiftView;
    this.toLabel = toLabel;
    this.toTime = toTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to build the root's layout parameters against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. With true, it would return parent instead of
    // the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_overtime, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation, and parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOvertimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step assigns id before its lookup, so on a break id names the view that was not found,
    // and the lookups after that one are skipped.
    missingId: {
      id = R.id.barcode_group_label;
      TextView barcodeGroupLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barcodeGroupLabel == null) {
        break missingId;
      }

      id = R.id.barcodes_layout;
      LinearLayout barcodesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (barcodesLayout == null) {
        break missingId;
      }

      id = R.id.barcodes_spinner;
      Spinner barcodesSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (barcodesSpinner == null) {
        break missingId;
      }

      id = R.id.date_view;
      // Example: when the layout lacks date_view, the first three lookups succeed and id is set to
      // R.id.date_view. This lookup returns null, so control jumps to the error code with the
      // other fourteen ids unchecked.
      CalendarIconView dateView = (CalendarIconView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.from_label;
      TextView fromLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.from_time;
      Button fromTime = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.fromToContainer;
      LinearLayout fromToContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fromToContainer == null) {
        break missingId;
      }

      id = R.id.overtime_reason_label;
      TextView overtimeReasonLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overtimeReasonLabel == null) {
        break missingId;
      }

      id = R.id.overtime_reason_spinner;
      Spinner overtimeReasonSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (overtimeReasonSpinner == null) {
        break missingId;
      }

      id = R.id.overtime_type_label;
      TextView overtimeTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overtimeTypeLabel == null) {
        break missingId;
      }

      id = R.id.overtime_type_spinner;
      Spinner overtimeTypeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (overtimeTypeSpinner == null) {
        break missingId;
      }

      id = R.id.previous_requests_label;
      TextView previousRequestsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previousRequestsLabel == null) {
        break missingId;
      }

      id = R.id.previous_requests_list_view;
      // Cast to the androidx RecyclerView class, so the layout must use that class for this id.
      RecyclerView previousRequestsListView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (previousRequestsListView == null) {
        break missingId;
      }

      id = R.id.registerOvertimeButton;
      Button registerOvertimeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (registerOvertimeButton == null) {
        break missingId;
      }

      id = R.id.scan_button;
      Button scanButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.shift_view;
      TextView shiftView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiftView == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.to_time;
      Button toTime = (Button) ViewBindings.findChildViewById(rootView, id);
      if (toTime == null) {
        break missingId;
      }

      // All eighteen lookups passed. The root must be a ScrollView, or this cast throws
      // ClassCastException.
      return new ActivityOvertimeBinding((ScrollView) rootView, barcodeGroupLabel, barcodesLayout,
          barcodesSpinner, dateView, fromLabel, fromTime, fromToContainer, overtimeReasonLabel,
          overtimeReasonSpinner, overtimeTypeLabel, overtimeTypeSpinner, previousRequestsLabel,
          previousRequestsListView, registerOvertimeButton, scanButton, shiftView, toLabel, toTime);
    }
    // getResourceName turns the int id back into its full name. In the date_view case the message
    // reads "Missing required view with ID: " plus a name ending in id/date_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
