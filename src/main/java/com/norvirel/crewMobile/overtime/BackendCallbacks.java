/*
 * Adapts backend calls and error steps to RxJava callbacks through one class whose caseId picks
 * the target. apply maps a value to a result: cases 0 to 5 and 19 call BackendContract getters,
 * and 7, 26 and the default build fallbacks or configuration. Case 8 converts an IntervalType, 9
 * to 12 request message lists, and 27 wraps a Long in a Configuration. call consumes a value: 6,
 * 13, 15 and 17 take errors, 14 and 16 take Integer results, and the default takes a String token.
 */
package com.norvirel.crewMobile.overtime;

import com.norvirel.crewMobile.configuration.ConfigurationBackendManager;
import com.norvirel.crewMobile.dataModel.Configuration;
import com.norvirel.crewMobile.dataModel.IntervalType;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.PrimaryServerPinger;
import com.norvirel.crewMobile.services.autosign.AutoSignOnOffService;
import com.norvirel.crewMobile.services.autosign.action.ServiceAction;
import com.norvirel.crewMobile.services.messages.MessageManager;
import com.norvirel.crewMobile.services.push.OneSignalHelper;
import com.norvirel.crewMobile.services.push.OneSignalRegistrationHandler;

import rx.functions.Action1;

public final class BackendCallbacks implements Action1 {
    public final int caseId;

    public BackendCallbacks(int caseId) {
        this.caseId = caseId;
    }

    /**
     * Each case casts value to its own type, so the caseId and the value must agree. For example,
     * BackendCallbacks(3) given a BackendContract returns its getLink(). Ids that belong to call
     * fall through to the default here and cast value to Throwable.
     */
    public Object apply(Object value) {
        switch(this.caseId) {
            case 0:
                return ((BackendContract)value).getAccounts();
            case 1:
                return ((BackendContract)value).getOvertimeTypes();
            case 2:
                return ((BackendContract)value).getOvertimeReasons();
            case 3:
                return ((BackendContract)value).getLink();
            case 4:
                return ((BackendContract)value).getPreferenceTypes();
            case 5:
                return ((BackendContract)value).getPreferences();
            case 7:
                return AutoSignOnOffService.passwordExpirationFallback((Throwable)value);
            case 8:
                return ServiceAction.timeIntervalOf((IntervalType)value);
            case 9:
                return MessageManager.requestAllGeneralMessages((BackendContract)value);
            case 10:
                return MessageManager.requestAllPersonalMessages((BackendContract)value);
            case 11:
                return MessageManager.requestGeneralMessages((BackendContract)value);
            case 12:
                return MessageManager.requestPersonalMessages((BackendContract)value);
            case 19:
                return ((BackendContract)value).initSwap();
            case 26:
                return ConfigurationBackendManager.fetchConfiguration((BackendContract)value);
            case 27:
                return new Configuration((Long)value);
            default:
                return ConfigurationBackendManager.fallbackConfiguration((Throwable)value);
        }
    }

    /**
     * Uses the same id space as apply. An id meant for apply lands in the default here and casts
     * value to String.
     */
    public void call(Object value) {
        switch(this.caseId) {
            case 6:
                PrimaryServerPinger.onPingFailed((Throwable)value);
                break;
            case 13:
                MessageManager.onReloadError((Throwable)value);
                break;
            case 14:
                OneSignalRegistrationHandler.logRegisterResult((Integer)value);
                break;
            case 15:
                OneSignalRegistrationHandler.logRegisterError((Throwable)value);
                break;
            case 16:
                OneSignalRegistrationHandler.logUnregisterResult((Integer)value);
                break;
            case 17:
                OneSignalRegistrationHandler.logUnregisterError((Throwable)value);
                break;
            default:
                OneSignalHelper.sendDeviceTokenTag((String)value);
        }

    }
}
