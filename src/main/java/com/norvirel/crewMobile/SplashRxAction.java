/*
 * Turns an integer id into one of the splash activity's stream steps: apply serves as a mapping
 * function and call as a subscriber for emitted values.
 */
package com.norvirel.crewMobile;

import com.norvirel.crewMobile.services.BackendContract;

import rx.functions.Action1;

public final class SplashRxAction implements Action1 {
    public final int classId;
    public final SplashActivity activity;

    public SplashRxAction(SplashActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    public Object apply(Object obj) {
        // Every id but 0 maps the delayed seed to the password expiration request sent through
        // the backend provider, so id 1 takes the default branch here.
        switch (this.classId) {
            case 0:
                return SplashActivity.checkPasswordExpiration(this.activity, (BackendContract) obj);
            default:
                return SplashActivity.requestPasswordExpiration(this.activity, (Integer) obj);
        }
    }

    @Override
    public void call(Object obj) {
        // Ids 2 and 3 expect an Integer, from the expiration result or the delayed seed; any other
        // id, such as 4, treats the value as the String ping response.
        switch (this.classId) {
            case 2:
                SplashActivity.handleExpirationResult(this.activity, (Integer) obj);
                return;
            case 3:
                SplashActivity.redirectToLogin(this.activity, (Integer) obj);
                return;
            default:
                SplashActivity.onPingResponse(this.activity, (String) obj);
                return;
        }
    }
}
