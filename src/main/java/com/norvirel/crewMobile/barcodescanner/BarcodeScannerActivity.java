/*
 * Runs a continuous camera barcode scan and returns the latest distinct code to the caller as
 * "SCAN_RESULT" with RESULT_OK. The decode callback stores each new text in lastText, updates the
 * hint, beeps and enables the use button. The use button, or tapping the scanner once a code is
 * held, sends lastText back. Each onStart rechecks the camera permission, then shows the scanner
 * views or an error in their place. When permission is missing, the checker runs a
 * PermissionDialogAction that opens a rationale or settings dialog. Those dialogs' positive
 * buttons come back through onDialogResult, keyed by listener tag.
 */
package com.norvirel.crewMobile.barcodescanner;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.norvirel.crewMobile.DialogClickListener;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.databinding.ActivityBarcodeScannerBinding;
import com.norvirel.crewMobile.permissions.PermissionsChecker;
import com.norvirel.crewMobile.permissions.PermissionsHelper;
import com.norvirel.crewMobile.permissions.PermissionsId;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.ui.dialogs.SimpleDialogFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * View for scanning barcode
 */

public class BarcodeScannerActivity extends Activity implements SimpleDialogFragment.ListenerProvider {

    /**
     * Positive-button tag of the rationale dialog; onDialogResult matches it to ask for the
     * permission again.
     */
    private static final String CAMERA_RATIONALE_TAG = "CAMERA_RATIONALE_TAG";

    ActivityBarcodeScannerBinding binding;

    /**
     * Barcode beep
     */
    BeepManager beepManager;
    /**
     * use case: when we scan a barcode P1 hint says "barcode scanned" <br>
     * then we try scan bc P2 hint changes to "bc has changed" and then after 1 sec back to "bc scanned"
     */
    String lastText;

    /**
     * Called for each decoded frame. Example: scanning "A" with lastText null sets the scanned
     * hint. Seeing "A" again is ignored. Scanning "B" shows the changed hint, switches back to the
     * scanned hint after one second, and stores "B".
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(final BarcodeResult rawResult) {
            final String resultText = rawResult.getText();
            if (resultText == null || resultText.equals(lastText)) { // Prevent duplicate scans
                return;
            }

            if (lastText != null) {
                binding.barcodeHint.setText(R.string.scanned_barcode_has_changed);
                // The one-second delay runs on the computation scheduler and is composed with
                // Rx.schedulers() before the subscriber resets the hint.
                Observable.just(1).delay(1L, TimeUnit.SECONDS, Schedulers.computation())
                   .compose(Rx.schedulers())
                   .subscribe(task ->
                           binding.barcodeHint.setText(R.string.the_barcode_has_been_scanned)
                   );
            } else {
                binding.barcodeHint.setText(R.string.the_barcode_has_been_scanned);
            }
            lastText = rawResult.getText();
            binding.barcodeScanner.setStatusText("");
            final BeepManager beep = beepManager;
            synchronized (beep) {
                if (beep.isBeepEnabled()) {
                    beep.playBeepSound();
                }
            }
            // The use button is enabled from the first new code on.
            binding.useBarcodeButton.setEnabled(true);
        }

        @Override
        public void possibleResultPoints(final List<ResultPoint> resultPoints) {
        }
    };

    /**
     * Index 0 shows the camera rationale dialog and index 1 the settings dialog; both are handed
     * to the permissions checker below.
     */
    private Action0 onShowCameraRationale      = new PermissionDialogAction(this, 0);
    private Action0 onShowOpenPermissionSettings = new PermissionDialogAction(this, 1);

    /**
     * Built in field initializers, so it already holds this activity, both dialog actions, the
     * CAMERA permission and its request id before onCreate runs.
     */
    private PermissionsChecker cameraPermissionsChecker = new PermissionsChecker(
            this,
            onShowCameraRationale, onShowOpenPermissionSettings,
            Manifest.permission.CAMERA,
            PermissionsId.CAMERA
    );

    @Override
    public void attachBaseContext(final Context baseContext) {
        super.attachBaseContext(LocaleTools.createLocaleContext(baseContext));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBarcodeScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.barcodeScanner.setStatusText("");

        // start decoding with the scan callback
        binding.barcodeScanner.decodeContinuous(callback);

        // Tapping the scanner view returns lastText once a code has been scanned.
        binding.barcodeScanner.setOnClickListener(v -> {
            if (lastText != null) {
                onUseBarcodeButtonClick();
            }
        });
        binding.useBarcodeButton.setOnClickListener(v -> onUseBarcodeButtonClick());

        // The toggle switches the torch on the scanner view on and off.
        binding.btnFlashOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.barcodeScanner.setTorchOn();
                } else {
                    binding.barcodeScanner.setTorchOff();
                }
            }
        });


        beepManager = new BeepManager(BarcodeScannerActivity.this);

        // Hides the torch toggle when the device reports no camera flash feature.
        if (!hasFlash()) {
            binding.btnFlashOnOff.setVisibility(View.GONE);
        }

        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.barcode_scanner);
        }
    }

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the scanner while the activity is not in the foreground; onResume resumes it.
        binding.barcodeScanner.pause();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Shows the scanner when the checker reports the camera result as granted, and otherwise
        // shows the missing-permission error.
        if (cameraPermissionsChecker.handleRequestPermissionsResult(requestCode, permissions, grantResults)) {
            showScanner();
        } else {
            hideScanner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.barcodeScanner.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checking on every start means the views are refreshed after the user comes back, for
        // example from the app settings screen.
        askPermission();
    }

    private void askPermission() {
        if (cameraPermissionsChecker.checkPermission()) {
            showScanner();
        } else {
            hideScanner();
        }
    }

    /**
     * Static entry that forwards a dialog button result, with its listener tag, to the private
     * handler.
     */
    public static void handleDialogResult(final BarcodeScannerActivity activity,
                                          final String tag,
                                          final DialogInterface dialog,
                                          final int which) {
        activity.onDialogResult(tag, dialog, which);
    }

    /**
     * Tag "APPLICATION_SETTINGS" opens the permission settings through PermissionsHelper, and the
     * rationale tag reruns the permission check. Any other tag does nothing.
     */
    private void onDialogResult(final String tag, final DialogInterface dialog, final int which) {
        if ("APPLICATION_SETTINGS".equals(tag)) {
            PermissionsHelper.startPermissionIntent(this);
        } else if (CAMERA_RATIONALE_TAG.equals(tag)) {
            askPermission();
        }
    }

    public static void showCameraRationale(final BarcodeScannerActivity activity) {
        activity.buildCameraRationaleDialog();

    }

    /**
     * Only the yes button carries a tag, so only yes leads back to askPermission through
     * onDialogResult.
     */
    private void buildCameraRationaleDialog() {
        new SimpleDialogFragment.Builder()
            .setTitle(R.string.camera_permission)
            .setMessage(getString(R.string.application_needs_camera_to_barcode_scan))
            .setPositiveButton(android.R.string.yes)
            .setNegativeButton(android.R.string.no)
            .setPositiveListenerTag(CAMERA_RATIONALE_TAG)
            .create()
            .show(getFragmentManager(), "tag");
    }

    public static void showSettingsDialog(final BarcodeScannerActivity activity) {
        activity.buildSettingsDialog();
    }

    /**
     * Same message as the rationale dialog, but its positive button is tagged to open the app
     * settings.
     */
    private void buildSettingsDialog() {
        new SimpleDialogFragment.Builder()
            .setTitle(R.string.camera_permission)
            .setMessage(getString(R.string.application_needs_camera_to_barcode_scan))
            .setPositiveButton(R.string.settings)
            .setNegativeButton(android.R.string.no)
            .setPositiveListenerTag("APPLICATION_SETTINGS")
            .create()
            .show(getFragmentManager(), "tag");
    }

    /**
     * Shows the scanning controls and hides the missing-permission error; hideScanner does the
     * reverse.
     */
    private void showScanner() {
        binding.barcodeHint.setVisibility(View.VISIBLE);
        binding.btnFlashOnOff.setVisibility(View.VISIBLE);
        binding.useBarcodeButton.setVisibility(View.VISIBLE);
        binding.barcodeScanner.setVisibility(View.VISIBLE);
        binding.missingCameraPermissionError.setVisibility(View.GONE);
    }

    private void hideScanner() {
        binding.barcodeHint.setVisibility(View.GONE);
        binding.barcodeScanner.setVisibility(View.GONE);
        binding.btnFlashOnOff.setVisibility(View.GONE);
        binding.useBarcodeButton.setVisibility(View.GONE);
        binding.missingCameraPermissionError.setVisibility(View.VISIBLE);
    }

    /**
     * Puts lastText into the result intent under "SCAN_RESULT" and closes the screen. The
     * scanner-tap path calls this only once lastText is set.
     */
    public void onUseBarcodeButtonClick() {
        final Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", lastText);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Gives SimpleDialogFragment a DialogClickListener bound to this activity and the button's
     * tag.
     */
    @Override
    public DialogInterface.OnClickListener provideDialogListener(final String tag) {
        return new DialogClickListener(this, tag, 2);
    }
}
