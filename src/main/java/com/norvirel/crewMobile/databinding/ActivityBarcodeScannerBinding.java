/*
 * Binds the activity_barcode_scanner layout, a RelativeLayout holding a hint label, a
 * DecoratedBarcodeView from the journeyapps scanner library, a flash ToggleButton, a
 * camera-permission error label and a button. inflate creates the tree and delegates to bind,
 * which requires all five views; any absent view makes bind throw with that view's resource name,
 * so a binding is never partly filled.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.norvirel.crewMobile.R;

public final class ActivityBarcodeScannerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barcodeHint;

  /**
   * Comes from the journeyapps barcode scanner library; the layout entry must use this class for
   * the cast in bind to succeed.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  /**
   * A ToggleButton, so its checked state can be read or set through this field.
   */
  @NonNull
  public final ToggleButton btnFlashOnOff;

  @NonNull
  public final TextView missingCameraPermissionError;

  @NonNull
  public final Button useBarcodeButton;

  private ActivityBarcodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView barcodeHint, @NonNull DecoratedBarcodeView barcodeScanner,
      @NonNull ToggleButton btnFlashOnOff, @NonNull TextView missingCameraPermissionError,
      @NonNull Button useBarcodeButton) {
    this.rootView = rootView;
    this.barcodeHint = barcodeHint;
    this.barcodeScanner = barcodeScanner;
    this.btnFlashOnOff = btnFlashOnOff;
    this.missingCameraPermissionError = missingCameraPermissionError;
    this.useBarcodeButton = useBarcodeButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Five lookups run in field order; each stores its id before searching so the failure path
      // can name it.
      id = R.id.barcode_hint;
      TextView barcodeHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barcodeHint == null) {
        break missingId;
      }

      id = R.id.barcode_scanner;
      // A view with this id but another class throws ClassCastException instead of the
      // missing-view error.
      DecoratedBarcodeView barcodeScanner = (DecoratedBarcodeView) ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.btn_flash_on_off;
      ToggleButton btnFlashOnOff = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFlashOnOff == null) {
        break missingId;
      }

      id = R.id.missing_camera_permission_error;
      TextView missingCameraPermissionError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (missingCameraPermissionError == null) {
        break missingId;
      }

      id = R.id.use_barcode_button;
      Button useBarcodeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (useBarcodeButton == null) {
        break missingId;
      }

      // All five checks passed, so every field is non-null.
      return new ActivityBarcodeScannerBinding((RelativeLayout) rootView, barcodeHint,
          barcodeScanner, btnFlashOnOff, missingCameraPermissionError, useBarcodeButton);
    }
    // E.g. with barcode_hint present but barcode_scanner missing, the second lookup breaks out and
    // the message ends in :id/barcode_scanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
