/*
 * Checks UserStatusManager.updateStatus. With pre-sign-in turned off, a NotSignedIn status becomes
 * PreSignedIn while SignedOut passes through unchanged. With the Configuration left as built,
 * NotSignedIn stands.
 */
package com.norvirel.crewMobile.utilities;

import static org.junit.Assert.assertEquals;

import com.norvirel.crewMobile.dataModel.Configuration;
import com.norvirel.crewMobile.dataModel.UserStatus;

import org.junit.Test;

public class UserStatusManagerTest {

    @Test
    public void withoutPreSignInAUserNotSignedInIsReadyForAutoSignOn() {
        Configuration configuration = new Configuration(true);
        configuration.setPreSignInEnable(false);
        UserStatusManager manager = new UserStatusManager(configuration);

        assertEquals(UserStatus.PreSignedIn, manager.updateStatus(UserStatus.NotSignedIn));
        assertEquals(UserStatus.SignedOut, manager.updateStatus(UserStatus.SignedOut));
    }

    @Test
    public void withPreSignInTheServerStatusStands() {
        // There is no setPreSignInEnable call here, so the result follows whatever
        // Configuration(true) sets.
        UserStatusManager manager = new UserStatusManager(new Configuration(true));

        assertEquals(UserStatus.NotSignedIn, manager.updateStatus(UserStatus.NotSignedIn));
    }
}
