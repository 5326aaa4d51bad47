/*
 * Runs one of two LoginActivity steps as an RxJava Action0, with the mode fixed at construction
 * choosing the step.
 */
package com.norvirel.crewMobile.login;

import rx.functions.Action0;

public final class LoginActivityTask implements Action0
    {
    public final int mode;
    public final LoginActivity activity;

    public LoginActivityTask(LoginActivity activity, int mode)
        {
        this.mode = mode;
        this.activity = activity;
        }

    @Override
    public final void call()
        {
        // Mode 0 shows the loading dialog; every other mode starts the password expiration check.
        switch (mode)
            {

            case 0:
                LoginActivity.showLoadingDialog(this.activity);
                return;

            default:
                LoginActivity.runPasswordExpirationCheck(this.activity);
                return;
            }
        }
    }
