/*
 * Wraps a no-argument step on the splash activity behind an integer id so it can be passed where
 * an Action0 is expected.
 */
package com.norvirel.crewMobile;

import rx.functions.Action0;

public final class SplashAction implements Action0 {
    public final int classId;
    public final SplashActivity activity;

    public SplashAction(SplashActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void call() {
        // Ids 0 to 2 forward to the static splash entry points; any other id, such as the 3 used
        // after the ping stream ends, finishes the activity.
        switch (this.classId) {
            case 0:
                SplashActivity.runAuthorize(this.activity);
                return;
            case 1:
                SplashActivity.showNotificationRationale(this.activity);
                return;
            case 2:
                SplashActivity.showOpenSettingsDialog(this.activity);
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
