/*
 * Packs a context, a payload and a mode into an RxJava Action0 that later calls a static handler
 * on the login activity, the main screen or the auto sign on/off service. The mode decides both
 * which handler runs and which types the context and payload are cast to.
 */
package com.norvirel.crewMobile.login;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;

import com.norvirel.crewMobile.main.Main;
import com.norvirel.crewMobile.services.autosign.AutoSignOnOffService;
import com.norvirel.crewMobile.utilities.ErrorHandled;

import rx.functions.Action0;

public final class LoginErrorActionTask implements Action0
    {
    /**
     * Selects the handler and with it the required runtime types of context and payload.
     */
    public final int mode;
    public final ContextWrapper context;
    public final Object payload;

    public LoginErrorActionTask(ContextWrapper context, Object payload, int mode)
        {
        this.mode = mode;
        this.context = context;
        this.payload = payload;
        }

    @Override
    public final void call()
        {
        // Each case casts without checking, so a context or payload of the wrong type for its mode
        // throws ClassCastException when the task runs; any mode above 2 takes the service branch
        // and expects an Intent.
        switch (mode)
            {

            case 0:
                LoginActivity.hideLoadingDialogOnError((LoginActivity) this.context, (ErrorHandled) this.payload);
                return;

            case 1:
                Main.onErrorHandled((Main) this.context, (ErrorHandled) this.payload);
                return;

            case 2:
                Main.onAlertDialog((Main) this.context, (AlertDialog) this.payload);
                return;

            default:
                AutoSignOnOffService.onConfigurationTaskFinished((AutoSignOnOffService) this.context, (Intent)this.payload);
                return;
            }
        }
    }
