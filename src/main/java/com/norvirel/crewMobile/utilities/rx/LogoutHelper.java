/*
 * Sends the user to the password change screen after clearing the stored credentials. It runs from
 * an Rx error handler, with no screen of its own at hand.
 */
package com.norvirel.crewMobile.utilities.rx;

import android.content.Context;
import android.content.Intent;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.password.ChangePasswordActivity;

public class LogoutHelper {

    /**
     * The stored password no longer works, so it is dropped (login and server stay for the change
     * screen) and the next start goes to the login screen unless the password is changed.
     */
    public static void logoutAndGoToChangePasswordScreen() {
        CrewMobileApplication.component().userData().wipeUserDataWithoutUserNameAndServerName();

        Context context = CrewMobileApplication.getContext();
        // No extras are put on the intent, so the screen works only from what UserData still
        // holds.
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        // Started from the application context, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
