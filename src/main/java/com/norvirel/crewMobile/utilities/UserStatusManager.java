/*
 * Holds a configuration and the sign-in interval per UserStatus for one auto sign on/off run.
 * Callers store the intervals with setTimeInterval, look them up per status, and pass the server's
 * status through updateStatus before acting on it.
 */
package com.norvirel.crewMobile.utilities;

import com.norvirel.crewMobile.dataModel.Configuration;
import com.norvirel.crewMobile.dataModel.TimeInterval;
import com.norvirel.crewMobile.dataModel.UserStatus;

import java.util.EnumMap;
import java.util.Map;

/**
 * The sign-in intervals of one auto sign on/off run and the status its actions work with.
 */
public class UserStatusManager {
    private final Configuration configuration;
    /**
     * EnumMap keeps at most one interval per status; setting one again replaces the old one.
     */
    private final Map<UserStatus, TimeInterval> intervals = new EnumMap<>(UserStatus.class);

    public UserStatusManager(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * Returns null for a status that has not been set.
     */
    public TimeInterval getInterval(UserStatus status) {
        return intervals.get(status);
    }

    public void setTimeInterval(UserStatus status, TimeInterval interval) {
        intervals.put(status, interval);
    }

    /**
     * Without pre-sign-in in the configuration the server never reports PreSignedIn, so a user
     * who has not signed in yet counts as pre-signed in: auto sign-on acts only on that status.
     */
    public UserStatus updateStatus(UserStatus status) {
        // For example, NotSignedIn with pre-sign-in disabled gives PreSignedIn, while with it
        // enabled NotSignedIn stays as it is; every other status passes through unchanged.
        if (status == UserStatus.NotSignedIn && !configuration.isPreSignInEnable()) {
            return UserStatus.PreSignedIn;
        }
        return status;
    }
}
