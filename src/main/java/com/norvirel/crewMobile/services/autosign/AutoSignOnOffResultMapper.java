package com.norvirel.crewMobile.services.autosign;

import com.norvirel.crewMobile.services.BackendContract;

/**
 * Mapper with two modes: caseIndex 0 builds the refresh action, any other value requests password
 * expiration; obj must have the matching type.
 */
public final class AutoSignOnOffResultMapper implements o7.d_2 {
    public final AutoSignOnOffService service;
    public final int caseIndex;

    public AutoSignOnOffResultMapper(AutoSignOnOffService contract, int i) {
        this.caseIndex = i;
        this.service = contract;
    }

    @Override
    public final Object call_2(Object obj) {
        switch (caseIndex) {
            case 0:
                return AutoSignOnOffService.createRefreshAction(this.service, (o7.a_2) obj);
            default:
                return AutoSignOnOffService.requestPasswordExpiration(this.service, (BackendContract) obj);
        }
    }
}
