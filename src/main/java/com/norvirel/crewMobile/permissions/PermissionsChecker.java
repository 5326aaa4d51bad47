/*
 * Drives the runtime-permission flow for one set of permissions. checkPermission either reports
 * them all granted, or starts the system request under the code taken from PermissionsId, or calls
 * the rationale callback. The activity must forward its permission results to
 * handleRequestPermissionsResult. That method answers only for this checker's code, and on a
 * denial it calls the rationale or the settings callback. rationaleShown links the two paths, so
 * once the rationale has appeared, checks go straight to the system dialog.
 */
package com.norvirel.crewMobile.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import rx.functions.Action0;

/**
 * Asks for one permission (or a group that is granted together) and tells the activity when to
 * explain why it is needed or to send the user to the settings screen. The activity's dialogs
 * call checkPermission again when the user agrees.
 */
public class PermissionsChecker {
    private final Activity activity;
    private final Action0 onShowRationale;
    private final Action0 onShowOpenSettings;
    private final String[] permissions;
    private final PermissionsId id;
    /**
     * Once the rationale was shown, the next check asks the system; otherwise agreeing to the
     * rationale would only show it again.
     */
    private boolean rationaleShown;

    public PermissionsChecker(Activity activity, Action0 onShowRationale, Action0 onShowOpenSettings,
                              String permission, PermissionsId id) {
        this(activity, onShowRationale, onShowOpenSettings, new String[]{permission}, id);
    }

    public PermissionsChecker(Activity activity, Action0 onShowRationale, Action0 onShowOpenSettings,
                              String[] permissions, PermissionsId id) {
        this.activity = activity;
        this.onShowRationale = onShowRationale;
        this.onShowOpenSettings = onShowOpenSettings;
        this.permissions = permissions;
        this.id = id;
    }

    /**
     * True when every permission is granted. Otherwise the permission is requested (the answer
     * comes to handleRequestPermissionsResult) or the rationale is shown, and false is returned.
     */
    public boolean checkPermission() {
        if (isGranted()) {
            return true;
        }

        // Example: on the first call with a rationale due, the callback runs and false is
        // returned. When the user agrees and checkPermission is called again, the flag is set and
        // the system dialog opens.
        if (!rationaleShown && shouldShowRationale()) {
            showRationale();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, id.ordinal());
        }
        return false;
    }

    /**
     * True only for this checker's request when everything was granted. A denial shows the
     * rationale while the system still lets the app ask, and the settings offer when it does not.
     */
    public boolean handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each PermissionsId gives its own code, so results for other codes are left to the
        // checkers that asked.
        if (requestCode != id.ordinal()) {
            return false;
        }

        if (allGranted(grantResults)) {
            return true;
        }

        // A false answer after a denial means the system will no longer show its dialog, so only
        // the settings screen can grant the permission.
        if (shouldShowRationale()) {
            showRationale();
        } else {
            onShowOpenSettings.call();
        }
        return false;
    }

    private boolean isGranted() {
        // A single missing permission makes the whole group count as not granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean shouldShowRationale() {
        // One permission that wants a rationale is enough to show it for the group.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private void showRationale() {
        rationaleShown = true;
        onShowRationale.call();
    }

    /**
     * An interrupted request gives empty results, which count as a denial.
     */
    private static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
