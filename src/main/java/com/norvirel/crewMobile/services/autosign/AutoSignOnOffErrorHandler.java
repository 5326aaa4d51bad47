package com.norvirel.crewMobile.services.autosign;

import android.content.Intent;

import rx.functions.Action1;

/**
 * Error handler for three steps, chosen by caseIndex: 0 stops on a credentials error, 1 logs a
 * credentials check error, any other value logs a password expiration error.
 */
public final class AutoSignOnOffErrorHandler implements Action1 {
    public final AutoSignOnOffService service;
    public final int caseIndex;
    public final Intent intent;

    public AutoSignOnOffErrorHandler(AutoSignOnOffService contract, Intent intent, int i) {
        this.caseIndex = i;
        this.service = contract;
        this.intent = intent;
    }

    @Override
    public final void call(Object obj) {
        switch (caseIndex) {
            case 0:
                Intent intent = this.intent;
                Throwable th = (Throwable) obj;
                AutoSignOnOffService.stopOnCredentialsError(this.service, intent, th);
                return;
            case 1:
                Intent intent2 = this.intent;
                Throwable th2 = (Throwable) obj;
                AutoSignOnOffService.logCredentialsCheckError(this.service, intent2, th2);
                return;
            default:
                Intent intent3 = this.intent;
                Throwable th3 = (Throwable) obj;
                AutoSignOnOffService.logPasswordExpirationError(this.service, intent3, th3);
                return;
        }
    }
}
