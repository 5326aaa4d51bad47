/*
 * Decides, once the current user status is known, which single follow-up to schedule through
 * AutoSingOnOffActionSupport. A signed-in user with a stored sign-off time gets an auto sign-off.
 * A pre-signed-in user gets an auto sign-on when the SignedIn interval is valid and geofencing is
 * on. Otherwise a refresh is scheduled. It then always calls finish, which runs the finish
 * callback.
 */
package com.norvirel.crewMobile.services.autosign.action;

import com.norvirel.crewMobile.dataModel.Configuration;
import com.norvirel.crewMobile.dataModel.TimeInterval;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.dataModel.UserStatus;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.autosign.AutoSingOnOffActionSupport;
import com.norvirel.crewMobile.utilities.Logger;

import org.joda.time.DateTime;

import rx.functions.Action0;

public class RefreshAction extends ServiceAction {

    public static ServiceAction create(UserData userData, BackendProvider backendProvider, Configuration configuration, Action0 onFinishedCallback) {
        return new RefreshAction(userData, backendProvider, configuration, onFinishedCallback);
    }

    private RefreshAction(UserData userData, BackendProvider backendProvider, Configuration configuration, Action0 onFinishedCallback) {
        super(userData, backendProvider, configuration, onFinishedCallback);
    }

    @Override
    public void onUserStatusUpdated(UserStatus currentUserStatus) {
        Logger.send("Refresh action user status:" + currentUserStatus.name());
        // Each branch that has already scheduled something sets this, so the interval-based
        // fallback below runs only when nothing else was scheduled.
        boolean statusRefreshScheduled = false;
        if (UserStatus.SignedIn.equals(currentUserStatus)) {
            long signOffTime = userData.getSignOffTime();
            // Zero counts as no stored sign-off time, so a SignedIn user without one falls through
            // to the interval-based refresh.
            if (signOffTime != 0) {
                Logger.send("RefreshAction sign of time present: " + new DateTime(signOffTime));
                AutoSingOnOffActionSupport.scheduleAutoSignOffAction(signOffTime);
                statusRefreshScheduled = true;
            }
        } else if (UserStatus.PreSignedIn.equals(currentUserStatus)) {
            TimeInterval interval = statusManager.getInterval(UserStatus.SignedIn);
            if (interval != null && interval.isCorrect() && configuration.isGeofencingEnable()) {
                // The interval end becomes the stop time: an 08:00–16:00 interval schedules
                // sign-on at 08:00 with 16:00 in the bundle.
                long signInTime = interval.getFrom().getMillis();
                long signOutTime = interval.getTo().getMillis();
                Logger.send("RefreshAction PreSignedIn interval from: " + interval.getFrom() + " to:" + interval.getTo());
                Logger.send("RefreshAction schedule auto sign on: " + interval.getFrom());
                AutoSingOnOffActionSupport.scheduleAutoSignOnAction(signInTime, signOutTime);
                statusRefreshScheduled = true;
            } else {
                Logger.send("RefreshAction PreSignedIn interval incorrect or geofencing is disabled");
                // Retries at local midnight: withTime(0,0,0,0) on tomorrow's day, so at 15:30 the
                // refresh is set for 00:00 the next day.
                AutoSingOnOffActionSupport.scheduleRefreshAction(DateTime.now().plusDays(1).withTime(0, 0, 0, 0).getMillis());
                statusRefreshScheduled = true;
            }

        }

        if (!statusRefreshScheduled) {
            scheduleNextRefreshActionBasingOnSignedInInterval();
        }

        finish();
    }
}
