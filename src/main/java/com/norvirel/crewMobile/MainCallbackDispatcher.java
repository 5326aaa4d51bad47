/*
 * Routes Rx values from the main screen to static handlers, chosen by an integer kind fixed at
 * construction, so one class can stand in for many small callbacks. call consumes a value and
 * passes it to a Main logging, message or error handler. apply maps a value to a result, mostly by
 * making a BackendContract request or calling a Main, login, splash or photo helper. Each branch
 * casts the incoming Object to the type its handler expects, so pairing a kind with the wrong
 * value type throws ClassCastException.
 */
package com.norvirel.crewMobile;

import com.norvirel.crewMobile.dataModel.IntervalType;
import com.norvirel.crewMobile.dataModel.SignResponseType;
import com.norvirel.crewMobile.dataModel.TimeRegistrationStatus;
import com.norvirel.crewMobile.dataModel.UserStatus;
import com.norvirel.crewMobile.incidents.IncidentAddActivity;
import com.norvirel.crewMobile.incidents.background.PhotosConverter;
import com.norvirel.crewMobile.login.LoginActivity;
import com.norvirel.crewMobile.main.Main;
import com.norvirel.crewMobile.services.BackendContract;

import java.io.File;

import rx.functions.Action1;

public final class MainCallbackDispatcher implements Action1 {
    /**
     * Selects the branch in both call and apply, and the same number can mean different things in
     * each: for example, 24 logs a sign-on result in call but falls to the default overtime
     * request in apply.
     */
    public final int kind;

    public MainCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 23 and 24 log sign-off and sign-on results, and kind 17 reaches the error handler; any
     * other kind, such as 0, treats the value as a String message.
     */
    @Override
    public void call(Object object) {
        switch (this.kind) {
            default: {
                Main.handleMessage((String)object);
                return;
            }
            case 24: {
                Main.logSignOnResult((SignResponseType)object);
                return;
            }
            case 23: {
                Main.logSignOffResult((SignResponseType)object);
                return;
            }
            // Empty case 17 leaves the switch, so control drops to the handleError call below it.
            case 17: 
        }
        Main.handleError((Throwable)object);
    }

    /**
     * Each branch returns its mapped value directly. BackendContract branches take the backend
     * itself and return whatever request call they make, and Throwable branches hand the error to
     * a helper and return what it gives.
     */
    public Object apply(Object object) {
        switch (this.kind) {
            // Any kind without its own case, such as 17, 23, 24 or 25, asks the backend for
            // previously requested overtime.
            default: {
                return ((BackendContract)object).getPreviousRequestedOvertime();
            }
            case 28: {
                return ((BackendContract)object).getShifts();
            }
            case 27: {
                return Main.applyIntervalType((IntervalType)object);
            }
            case 26: {
                return Main.processTimeRegistrationStatus((TimeRegistrationStatus)object);
            }
            case 22: {
                return Main.processIntervalType((IntervalType)object);
            }
            case 21: {
                return Main.recoverFromIntervalError((Throwable)object);
            }
            // Casts to Integer before building the status, so a non-Integer value throws here
            // rather than inside createUserStatus.
            case 20: {
                return UserStatus.createUserStatus((Integer)object);
            }
            case 19: {
                return ((BackendContract)object).getUserStatus();
            }
            case 18: {
                return Main.recoverFromUserStatusError((Throwable)object);
            }
            case 16: {
                return Main.handleTimeRegistrationStatus((TimeRegistrationStatus)object);
            }
            case 15: {
                return Main.recoverFromStatusError((Throwable)object);
            }
            case 14: {
                return Main.handleIntervalType((IntervalType)object);
            }
            case 13: {
                return Main.recoverFromRequestError((Throwable)object);
            }
            case 12: {
                return LoginActivity.passwordExpirationErrorDefault((Throwable)object);
            }
            case 11: {
                return PhotosConverter.loadPictureFromFile((File)object);
            }
            case 10: {
                return PhotosConverter.fileExists((File)object);
            }
            // Only wraps the path string in a File; constructing a File does not touch the disk.
            case 9: {
                return new File((String)object);
            }
            case 8: {
                return ((BackendContract)object).getIncidents();
            }
            case 7: {
                return IncidentAddActivity.parseIntOrNull((String)object);
            }
            case 6: {
                return ((BackendContract)object).getIncidentCategories();
            }
            case 5: {
                return ((BackendContract)object).getIncidentSymptoms();
            }
            case 4: {
                return ((BackendContract)object).getDelayMessages();
            }
            case 3: {
                return ((BackendContract)object).getAbsenceCauses();
            }
            case 2: {
                return ((BackendContract)object).getAbsencesOnWaitingList();
            }
            case 1: {
                return ((BackendContract)object).ping();
            }
            case 0: {
                return SplashActivity.expirationFallback((Throwable)object);
            }
        }
    }
}
