/*
 * Stateless click listener that forwards every button click, whatever its index, to
 * LoginActivity.dismissDialog.
 */
package com.norvirel.crewMobile.login;

import android.content.DialogInterface;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener
    {
    @Override
    public final void onClick(DialogInterface dialog, int which)
        {
        LoginActivity.dismissDialog(dialog, which);
        }
    }
