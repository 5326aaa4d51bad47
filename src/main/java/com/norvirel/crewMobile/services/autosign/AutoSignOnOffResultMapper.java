/*
 * Serves as an Rx Func1 whose mapping is picked by caseIndex. Index 0 turns an emitted Action0
 * into the result of createRefreshAction, and any other index turns a BackendContract into what
 * requestPasswordExpiration returns; the service is passed to both.
 */
package com.norvirel.crewMobile.services.autosign;

import com.norvirel.crewMobile.services.BackendContract;

import rx.functions.Action0;
import rx.functions.Func1;

public final class AutoSignOnOffResultMapper implements Func1 {
    public final AutoSignOnOffService service;
    public final int caseIndex;

    public AutoSignOnOffResultMapper(AutoSignOnOffService service, int caseIndex) {
        this.caseIndex = caseIndex;
        this.service = service;
    }

    @Override
    public final Object call(Object obj) {
        switch (caseIndex) {
            case 0:
                return AutoSignOnOffService.createRefreshAction(this.service, (Action0) obj);
            default:
                return AutoSignOnOffService.requestPasswordExpiration(this.service, (BackendContract) obj);
        }
    }
}
