/*
 * Routes dialog button clicks to static LoginActivity handlers, picking the handler by the mode
 * fixed at construction and passing the dialog and button index through unchanged.
 */
package com.norvirel.crewMobile.login;

import android.content.DialogInterface;

public final class LoginActivityClickListener implements DialogInterface.OnClickListener
    {
    public final int mode;
    public final LoginActivity activity;

    public LoginActivityClickListener(LoginActivity activity, int mode)
        {
        this.mode = mode;
        this.activity = activity;
        }

    @Override
    public final void onClick(DialogInterface dialog, int which)
        {
        // Only mode 0 reaches the attention-dialog handler; any other value, not just 1, is
        // treated as the credentials-warning retry.
        switch (mode)
            {

            case 0:
                LoginActivity.onAttentionDialogOk(this.activity, dialog, which);
                return;

            default:
                LoginActivity.onCredentialsWarningRetry(this.activity, dialog, which);
                return;
            }
        }
    }
