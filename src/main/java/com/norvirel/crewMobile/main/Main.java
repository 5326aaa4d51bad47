package com.norvirel.crewMobile.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;

import com.norvirel.crewMobile.DialogClickListener;
import com.norvirel.crewMobile.activites.LocationBasedActivity;
import com.norvirel.crewMobile.configuration.ConfigurationManager;
import com.norvirel.crewMobile.dataModel.IntervalType;
import com.norvirel.crewMobile.dataModel.MessagesHolder;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.ShiftTypeList;
import com.norvirel.crewMobile.dataModel.SignResponseType;
import com.norvirel.crewMobile.dataModel.TimeInterval;
import com.norvirel.crewMobile.dataModel.TimeRegistrationStatus;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.logo.LogoManager;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.marshallers.IntervalTypeMarshaller;
import com.norvirel.crewMobile.services.marshallers.SignResponseMarshaller;
import com.norvirel.crewMobile.services.marshallers.TimeRegistrationStatusMarshaller;
import com.norvirel.crewMobile.services.messages.MessageManager;
import com.norvirel.crewMobile.services.push.RefreshFlagHolder;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.ui.dialogs.SimpleDialogFragment;

import javax.inject.Inject;

import rx.Observable;

/**
 * Home screen: sign in and out, next shift, menu buttons. Only the members its callers use are
 * declared so far; the screen itself is still to be written.
 */
public class Main extends LocationBasedActivity implements SimpleDialogFragment.ListenerProvider {
    /**
     * Boolean extra set by the splash and login screens, since the server or user may have changed.
     */
    public static final String OPTION_CLEAN_CACHE = "OPTION_CLEAN_CACHE";

    @Inject protected ShiftHolder shiftHolder;
    @Inject protected MessagesHolder messagesHolder;
    @Inject protected BackendProvider backendProvider;
    @Inject protected UserData userData;
    @Inject protected LogoManager logoManager;
    @Inject protected RefreshFlagHolder refreshFlagHolder;
    @Inject protected ConfigurationManager configurationManager;
    @Inject protected MessageManager messageManager;
    @Inject protected ShiftsDownloader shiftsDownloader;

    @Override
    public DialogInterface.OnClickListener provideDialogListener(String tag) {
        // 4 routes the click back to onDialogButtonClick in DialogClickListener.
        return new DialogClickListener(this, tag, 4);
    }

    // Called by ShiftView.

    public void setShiftButtonInvisible() {
    }

    public void handleButtonShifts(int shiftCount) {
    }

    public void updateSignButtons() {
    }

    // Bridges for the dispatcher classes (DialogClickListener, MainClickListener, MainErrorHandler,
    // MainActionListener, MainActionRunnable, MainResultCallback, DialogResultConsumer,
    // LoginErrorActionTask).

    public static void onDialogButtonClick(Main main, String tag, DialogInterface dialog, int which) {
        main.onDialogButtonClick(tag, dialog, which);
    }

    public static void onSignInClicked(Main main, View view) {
        main.onSignInClicked(view);
    }

    public static void onSignOutClicked(Main main, View view) {
        main.onSignOutClicked(view);
    }

    public static void onShiftsClicked(Main main, View view) {
        main.onShiftsClicked(view);
    }

    public static void onMessagesClicked(Main main, View view) {
        main.onMessagesClicked(view);
    }

    public static void onAbsenceClicked(Main main, View view) {
        main.onAbsenceClicked(view);
    }

    public static void onIncidentClicked(Main main, View view) {
        main.onIncidentClicked(view);
    }

    public static void onOvertimeClicked(Main main, View view) {
        main.onOvertimeClicked(view);
    }

    public static void onRefreshClicked(Main main, View view) {
        main.onRefreshClicked(view);
    }

    public static void onRequestError(Main main, ErrorHandled errorHandled, Throwable throwable) {
        main.onRequestError(errorHandled, throwable);
    }

    public static void onCallError(Main main, ErrorHandled errorHandled, Throwable throwable) {
        main.onCallError(errorHandled, throwable);
    }

    public static void onResponseError(Main main, ErrorHandled errorHandled, Throwable throwable) {
        main.onResponseError(errorHandled, throwable);
    }

    public static void onServiceError(Main main, ErrorHandled errorHandled, Throwable throwable) {
        main.onServiceError(errorHandled, throwable);
    }

    public static void onBackendError(Main main, ErrorHandled errorHandled, Throwable throwable) {
        main.onBackendError(errorHandled, throwable);
    }

    public static void onLogoAvailable(Main main, Drawable drawable) {
        main.onLogoAvailable(drawable);
    }

    public static void onShiftsLoaded(Main main, ShiftTypeList shifts) {
        main.onShiftsLoaded(shifts);
    }

    public static void onTextReceived(Main main, String text) {
        main.onTextReceived(text);
    }

    public static void onTextLoaded(Main main, String text) {
        main.onTextLoaded(text);
    }

    public static void finishFromResume(Main main) {
        main.finishFromResume();
    }

    public static void continueFromResume(Main main) {
        main.continueFromResume();
    }

    public static void runPendingAction(Main main) {
        main.runPendingAction();
    }

    public static void onSignResponse(Main main, boolean flag, SignResponseType response) {
        main.onSignResponse(flag, response);
    }

    public static void onIntegerReceived(Main main, AlertDialog dialog, Integer result) {
        main.onIntegerReceived(dialog, result);
    }

    public static void onRequestFailed(Main main, AlertDialog dialog, Throwable throwable) {
        main.onRequestFailed(dialog, throwable);
    }

    public static void onOperationFailed(Main main, AlertDialog dialog, Throwable throwable) {
        main.onOperationFailed(dialog, throwable);
    }

    public static void onTimeRegistrationStatusReceived(Main main, AlertDialog dialog, TimeRegistrationStatus status) {
        main.onTimeRegistrationStatusReceived(dialog, status);
    }

    public static void onStatusRequestFailed(Main main, AlertDialog dialog, Throwable throwable) {
        main.onStatusRequestFailed(dialog, throwable);
    }

    public static void onTimeIntervalReceived(Main main, AlertDialog dialog, TimeInterval interval) {
        main.onTimeIntervalReceived(dialog, interval);
    }

    public static void onErrorHandled(Main main, ErrorHandled errorHandled) {
        main.onErrorHandled(errorHandled);
    }

    public static void onAlertDialog(Main main, AlertDialog dialog) {
        main.onAlertDialog(dialog);
    }

    // Static functions with no screen (MainCallbackDispatcher, MainIntervalFunction,
    // MainTimeRegistrationFunction, MainSignResponseFunction, MultiTaskDispatcher).

    public static void handleMessage(String message) {
    }

    public static void processSignResponse(SignResponseType response) {
    }

    public static void handleSignResponse(SignResponseType response) {
    }

    public static void handleError(Throwable throwable) {
    }

    public static TimeInterval applyIntervalType(IntervalType intervalType) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static TimeInterval processIntervalType(IntervalType intervalType) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static TimeInterval handleIntervalType(IntervalType intervalType) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Object processTimeRegistrationStatus(TimeRegistrationStatus status) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Object handleTimeRegistrationStatus(TimeRegistrationStatus status) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Object recoverFromIntervalError(Throwable throwable) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Object recoverFromUserStatusError(Throwable throwable) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Object recoverFromStatusError(Throwable throwable) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Object recoverFromRequestError(Throwable throwable) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static IntervalType mapIntervalResult(IntervalTypeMarshaller marshaller, Integer result) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Observable fetchInterval(IntervalTypeMarshaller marshaller, BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static IntervalType toIntervalType(IntervalTypeMarshaller marshaller, Integer result) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Observable fetchIntervalType(IntervalTypeMarshaller marshaller, BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Observable fetchIntervalStatus(IntervalTypeMarshaller marshaller, BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Observable loadInterval(IntervalTypeMarshaller marshaller, BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Observable loadIntervalType(IntervalTypeMarshaller marshaller, BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static IntervalType readIntervalType(IntervalTypeMarshaller marshaller, Integer result) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Observable fetchTimeRegistrationStatus(TimeRegistrationStatusMarshaller marshaller, BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static TimeRegistrationStatus mapTimeRegistrationStatus(TimeRegistrationStatusMarshaller marshaller, Integer result) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Observable refreshTimeRegistrationStatus(TimeRegistrationStatusMarshaller marshaller, BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static TimeRegistrationStatus readTimeRegistrationStatus(TimeRegistrationStatusMarshaller marshaller, Integer result) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Observable requestSignIn(Location location, SignResponseMarshaller marshaller, BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static Observable requestSignOut(Location location, SignResponseMarshaller marshaller, BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    public static SignResponseType unmarshalSignResponse(SignResponseMarshaller marshaller, Integer result) {
        throw new UnsupportedOperationException("not written yet");
    }

    private void onDialogButtonClick(String tag, DialogInterface dialog, int which) {
    }

    private void onSignInClicked(View view) {
    }

    private void onSignOutClicked(View view) {
    }

    private void onShiftsClicked(View view) {
    }

    private void onMessagesClicked(View view) {
    }

    private void onAbsenceClicked(View view) {
    }

    private void onIncidentClicked(View view) {
    }

    private void onOvertimeClicked(View view) {
    }

    private void onRefreshClicked(View view) {
    }

    private void onRequestError(ErrorHandled errorHandled, Throwable throwable) {
    }

    private void onCallError(ErrorHandled errorHandled, Throwable throwable) {
    }

    private void onResponseError(ErrorHandled errorHandled, Throwable throwable) {
    }

    private void onServiceError(ErrorHandled errorHandled, Throwable throwable) {
    }

    private void onBackendError(ErrorHandled errorHandled, Throwable throwable) {
    }

    private void onLogoAvailable(Drawable drawable) {
    }

    private void onShiftsLoaded(ShiftTypeList shifts) {
    }

    private void onTextReceived(String text) {
    }

    private void onTextLoaded(String text) {
    }

    private void finishFromResume() {
    }

    private void continueFromResume() {
    }

    private void runPendingAction() {
    }

    private void onSignResponse(boolean flag, SignResponseType response) {
    }

    private void onIntegerReceived(AlertDialog dialog, Integer result) {
    }

    private void onRequestFailed(AlertDialog dialog, Throwable throwable) {
    }

    private void onOperationFailed(AlertDialog dialog, Throwable throwable) {
    }

    private void onTimeRegistrationStatusReceived(AlertDialog dialog, TimeRegistrationStatus status) {
    }

    private void onStatusRequestFailed(AlertDialog dialog, Throwable throwable) {
    }

    private void onTimeIntervalReceived(AlertDialog dialog, TimeInterval interval) {
    }

    private void onErrorHandled(ErrorHandled errorHandled) {
    }

    private void onAlertDialog(AlertDialog dialog) {
    }
}
