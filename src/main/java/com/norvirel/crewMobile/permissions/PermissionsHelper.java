/*
 * Holds static helpers for permissions the user grants in system settings rather than through a
 * runtime request. One checks whether the app may draw over other apps. Others open either the
 * overlay screen or this app's details screen.
 */
package com.norvirel.crewMobile.permissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system screens where the user grants what a runtime request cannot.
 */
public class PermissionsHelper {

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * The caller checks the permission again when it is started next, so no result is awaited.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void startSystemAlertWindowsIntent(Activity activity) {
        // The package URI opens the overlay screen for this app instead of the list of all apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * The app's details screen, the only place left once the user chose "don't ask again".
     */
    public static void startPermissionIntent(Activity activity) {
        // Uri.fromParts builds the package-scheme URI that the details screen expects for this
        // app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
