/*
 * Adapts a single Rx Action1 to three AutoSignOnOffService steps. It picks the step by caseIndex
 * and passes the service, mapper and intent captured at construction, so each static handler gets
 * the same context. Index 0 expects a Configuration, 1 a String and any other value an Integer. An
 * emission of the wrong type fails the cast with ClassCastException.
 */
package com.norvirel.crewMobile.services.autosign;

import android.content.Intent;

import com.norvirel.crewMobile.dataModel.Configuration;

import rx.functions.Action1;
import rx.functions.Func1;

public final class AutoSignOnOffConfigCallback implements Action1 {
    public final AutoSignOnOffService service;
    public final Func1 mapper;
    public final int caseIndex;
    public final Intent intent;

    public AutoSignOnOffConfigCallback(AutoSignOnOffService service, Func1 mapper, Intent intent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.service = service;
        this.mapper = mapper;
        this.intent = intent;
    }

    @Override
    public final void call(Object obj) {
        switch (caseIndex) {
            case 0:
                AutoSignOnOffService.onConfigurationLoaded(this.service, this.mapper, this.intent, (Configuration) obj);
                return;
            case 1:
                AutoSignOnOffService.onCredentialsPinged(this.service, this.mapper, this.intent, (String) obj);
                return;
            default:
                AutoSignOnOffService.onPasswordExpirationChecked(this.service, this.mapper, this.intent, (Integer) obj);
                return;
        }
    }
}
