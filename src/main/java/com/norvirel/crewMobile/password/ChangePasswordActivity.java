package com.norvirel.crewMobile.password;

import android.app.Activity;
import android.view.View;

import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;

import javax.inject.Inject;

import rx.Observable;

/**
 * Forced or voluntary change of the password. Only the members its callers use are declared so
 * far; the screen itself is still to be written.
 */
public class ChangePasswordActivity extends Activity {
    @Inject protected BackendProvider backendProvider;
    @Inject protected UserData userData;

    // Bridges for ViewClickDispatcher 3, ActivityActionDispatcher 2 and
    // ChangePasswordActionHandler.

    public static void onChangePasswordClicked(ChangePasswordActivity activity, View view) {
        activity.onChangePasswordClicked(view);
    }

    public static void onRequestTerminated(ChangePasswordActivity activity) {
        activity.onRequestTerminated();
    }

    public static Observable changePassword(ChangePasswordActivity activity, BackendContract backend) {
        return activity.changePassword(backend);
    }

    public static Observable onChangePasswordSuccess(ChangePasswordActivity activity, BackendContract backend) {
        return activity.onChangePasswordSuccess(backend);
    }

    public static Observable onChangePasswordResult(ChangePasswordActivity activity, BackendContract backend) {
        return activity.onChangePasswordResult(backend);
    }

    public static Object onStatusCode(ChangePasswordActivity activity, Integer statusCode) {
        return activity.onStatusCode(statusCode);
    }

    public static Object onPasswordError(ChangePasswordActivity activity, Throwable throwable) {
        return activity.onPasswordError(throwable);
    }

    public static void showMessage(ChangePasswordActivity activity, String message) {
        activity.showMessage(message);
    }

    public static void handleError(ChangePasswordActivity activity, Throwable throwable) {
        activity.handleError(throwable);
    }

    public static void showProgress(ChangePasswordActivity activity, int progress) {
        activity.showProgress(progress);
    }

    private void onChangePasswordClicked(View view) {
    }

    private void onRequestTerminated() {
    }

    private Observable changePassword(BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    private Observable onChangePasswordSuccess(BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    private Observable onChangePasswordResult(BackendContract backend) {
        throw new UnsupportedOperationException("not written yet");
    }

    private Object onStatusCode(Integer statusCode) {
        throw new UnsupportedOperationException("not written yet");
    }

    private Object onPasswordError(Throwable throwable) {
        throw new UnsupportedOperationException("not written yet");
    }

    private void showMessage(String message) {
    }

    private void handleError(Throwable throwable) {
    }

    private void showProgress(int progress) {
    }
}
