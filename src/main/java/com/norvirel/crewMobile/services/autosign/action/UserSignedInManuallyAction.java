/*
 * Reacts to a manual sign-in once the shared ServiceAction sequence has resolved the user status.
 * For a SignedIn user it schedules an auto sign-off at the time given at construction when auto
 * sign-off is enabled. Failing that, with geofencing enabled, it schedules a refresh tied to the
 * SignedIn interval. Any other status or configuration schedules nothing, and finish is called in
 * every case.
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

public class UserSignedInManuallyAction extends ServiceAction {

    private final long signOffTime;

    public static ServiceAction create(UserData userData, BackendProvider backendProvider, Configuration configuration, long signOffTime, Action0 onFinishedCallback) {
        return new UserSignedInManuallyAction(userData, backendProvider, configuration, signOffTime, onFinishedCallback);
    }

    public UserSignedInManuallyAction(UserData userData, BackendProvider backendProvider, Configuration configuration, long signOffTime, Action0 onFinishedCallback) {
        super(userData, backendProvider, configuration, onFinishedCallback);
        this.signOffTime = signOffTime;
    }

    @Override
    public void onUserStatusUpdated(UserStatus currentUserStatus) {
        Logger.send("User signed in manually");
        if (currentUserStatus.equals(UserStatus.SignedIn)) {
            // Auto sign-off takes precedence, so when both flags are on only the sign-off is
            // scheduled.
            if (configuration.isAutoSignOffEnable()) {
                AutoSingOnOffActionSupport.scheduleAutoSignOffAction(signOffTime);
            } else if (configuration.isGeofencingEnable()) {
                TimeInterval interval = statusManager.getInterval(currentUserStatus);
                DateTime dateTime = interval.getTo();
                // A correct interval ending at 18:00 gives a refresh at 18:01, just after the
                // window closes; otherwise the refresh is the next local midnight.
                long refreshTime = interval.isCorrect() ? dateTime.plusMinutes(1).getMillis()
                        : DateTime.now().plusDays(1).withTime(0, 0, 0, 0).getMillis();
                AutoSingOnOffActionSupport.scheduleRefreshAction(refreshTime);
            }
        }

        finish();
    }

}
