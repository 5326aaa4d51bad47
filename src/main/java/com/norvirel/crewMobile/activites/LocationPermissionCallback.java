/*
 * An Action0 handed to PermissionsChecker that opens one of the activity's permission dialogs.
 * Kind 0 opens the location rationale, and any other kind opens the settings dialog. It goes
 * through static bridges on LocationBasedActivity because the dialog methods there are private.
 */
package com.norvirel.crewMobile.activites;

import rx.functions.Action0;

public final class LocationPermissionCallback implements Action0 {

    public final int kind;
    public final LocationBasedActivity activity;

    public LocationPermissionCallback(LocationBasedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void call() {
        switch (kind) {
            case 0:
                LocationBasedActivity.showLocationRationale(activity);
                break;
            default:
                LocationBasedActivity.showOpenSettingsRationale(activity);
        }
    }
}
