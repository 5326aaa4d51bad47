/*
 * Maps a backend login failure reason to a localized message. The reason is matched by substring,
 * and the checks run in order, so the first phrase found decides. A null reason or an unmatched
 * reason gives the generic cannot-login message. For example, "Error: Invalid Password" gives
 * invalid_password.
 */
package com.norvirel.crewMobile.login;

import android.content.res.Resources;

import com.norvirel.crewMobile.R;

public class BackendResponseHelper {

    public static String provideTranslatedMessage(Resources resources, String reasonForFailure) {
        if (reasonForFailure == null) {
            return resources.getString(R.string.cannot_login_message);
        }
        if (reasonForFailure.contains("Invalid User Name")) {
            return resources.getString(R.string.invalid_user_name);
        }
        if (reasonForFailure.contains("Invalid Password")) {
            return resources.getString(R.string.invalid_password);
        }
        if (reasonForFailure.contains("Account Locked - Maximum failed logins exceeded")) {
            return resources.getString(R.string.max_failed_logins);
        }
        else {
            return resources.getString(R.string.cannot_login_message);
        }
    }
}
