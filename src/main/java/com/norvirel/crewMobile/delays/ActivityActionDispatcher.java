/*
 * Lets one Action0 class stand for several no-argument callbacks. The $id fixed at construction
 * picks which activity's static method call() runs, and target is passed to it. DelayActivity uses
 * id 0 in doAfterTerminate to hide its progress bar.
 */
package com.norvirel.crewMobile.delays;

import android.app.Activity;

import com.norvirel.crewMobile.incidents.IncidentListActivity;
import com.norvirel.crewMobile.password.ChangePasswordActivity;
import com.norvirel.crewMobile.preferences.PreferenceAddActivity;
import com.norvirel.crewMobile.preferences.PreferencesActivity;

import rx.functions.Action0;

public final class ActivityActionDispatcher implements Action0 {

    /**
     * Ids 0 to 3 pick a specific handler; any other value reaches the default branch.
     */
    public final int $id;
    public final Activity target;

    public ActivityActionDispatcher(Activity target, int $id) {
        this.$id = $id;
        this.target = target;
    }

    @Override
    public final void call() {
        switch ($id) {
            case 0:
                // target must be the activity type that matches $id, or the cast throws.
                DelayActivity.hideProgress((DelayActivity) target);
                break;
            case 1:
                IncidentListActivity.hideProgressAndAddQueued((IncidentListActivity) target);
                break;
            case 2:
                ChangePasswordActivity.onRequestTerminated((ChangePasswordActivity) target);
                break;
            case 3:
                PreferenceAddActivity.hideProgressBarFor((PreferenceAddActivity) target);
                break;
            default:
                // Every id outside 0 to 3 lands here and expects a PreferencesActivity target.
                PreferencesActivity.hideProgressBarFor((PreferencesActivity) target);
        }
    }
}
