/*
 * Routes Rx error emissions to one of three AutoSignOnOffService error handlers, chosen by
 * caseIndex, along with the service and the intent being processed. Index 0 goes to
 * stopOnCredentialsError and 1 to logCredentialsCheckError; every other index falls through to
 * logPasswordExpirationError. The emitted object must be a Throwable.
 */
package com.norvirel.crewMobile.services.autosign;

import android.content.Intent;

import rx.functions.Action1;

public final class AutoSignOnOffErrorHandler implements Action1 {
    public final AutoSignOnOffService service;
    public final int caseIndex;
    public final Intent intent;

    public AutoSignOnOffErrorHandler(AutoSignOnOffService service, Intent intent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.service = service;
        this.intent = intent;
    }

    @Override
    public final void call(Object obj) {
        switch (caseIndex) {
            case 0:
                AutoSignOnOffService.stopOnCredentialsError(this.service, this.intent, (Throwable) obj);
                return;
            case 1:
                AutoSignOnOffService.logCredentialsCheckError(this.service, this.intent, (Throwable) obj);
                return;
            default:
                AutoSignOnOffService.logPasswordExpirationError(this.service, this.intent, (Throwable) obj);
                return;
        }
    }
}
