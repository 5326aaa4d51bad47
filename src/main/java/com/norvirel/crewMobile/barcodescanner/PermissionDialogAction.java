package com.norvirel.crewMobile.barcodescanner;

import rx.functions.Action0;

/**
 * Action that the camera PermissionsChecker in BarcodeScannerActivity is given: index 0 shows the
 * camera rationale dialog, and any other index shows the dialog offering the app settings.
 */
public final class PermissionDialogAction implements Action0 {
    public final BarcodeScannerActivity     activity;
    public final int                        index;

    public PermissionDialogAction(BarcodeScannerActivity activity, int index) {
        this.index    = index;
        this.activity = activity;
    }

    @Override
    public void call() {
        switch(index) {
            case 0:
                BarcodeScannerActivity.showCameraRationale(activity);
                break;
            default:
                BarcodeScannerActivity.showSettingsDialog(activity);
                break;
        }
    }
}
