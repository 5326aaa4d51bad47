/*
 * Builds the Rx transformers that backend calls compose: schedulers moves work off the main thread
 * and brings results back onto it. The error handlers search a failure's cause chain for an
 * IOException or a server fault text. When one matches, it sets the shared ErrorHandled flag and
 * reacts with a connection dialog, a switch to the secondary server with a retry, the
 * change-password screen or the login screen. All of them use doOnError, so the error still
 * reaches the subscriber.
 */
package com.norvirel.crewMobile.utilities.rx;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.login.BackendResponseHelper;
import com.norvirel.crewMobile.login.LoginActivity;
import com.norvirel.crewMobile.utilities.ErrorHandled;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Transformers for backend calls: compose(Rx.schedulers()) and the like. The error handlers let
 * the error go on to the caller, after marking ErrorHandled when they dealt with it, so the
 * caller's own message is not shown as well.
 */
public class Rx {
    /**
     * Fault texts of the server; they reach the app inside the error message (the raw response).
     */
    private static final String PASSWORD_EXPIRED = "Password Expired";
    private static final String USER_LOCKED = "Account Locked - Maximum failed logins exceeded";

    /**
     * The call runs in the background and its result arrives on the main thread.
     */
    public static <T> Observable.Transformer<T, T> schedulers() {
        // subscribeOn puts the blocking SOAP call on the io pool. observeOn moves every later
        // notification, errors included, to the main thread so subscribers may touch views.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * An unreachable server is told to the user here; any other error is left to the caller.
     */
    public static <T> Observable.Transformer<T, T> schedulersWithErrorHandling(ErrorHandled<?> errorHandled) {
        return schedulersWithErrorHandling(errorHandled, null);
    }

    /**
     * As above, and the dialog offers to run onRetry.
     */
    public static <T> Observable.Transformer<T, T> schedulersWithErrorHandling(ErrorHandled<?> errorHandled, Action0 onRetry) {
        // The schedulers are composed before doOnError, so the handler sees the error on the main
        // thread, where the dialog is shown.
        return observable -> observable
                .compose(Rx.<T>schedulers())
                .doOnError(throwable -> {
                    // For example, a RuntimeException wrapping a SocketTimeoutException counts,
                    // while a NullPointerException with no cause does not.
                    if (isConnectionError(throwable)) {
                        errorHandled.setErrorHandled();
                        showConnectionError(onRetry);
                    }
                });
    }

    public static <T> Observable.Transformer<T, T> passwordExpiryHandler(ErrorHandled<?> errorHandled) {
        // Adds no schedulers, so this runs on whatever thread the error reaches it on; its place
        // in the compose chain decides which.
        return observable -> observable.doOnError(throwable -> {
            // Matches the text anywhere in the error's or its causes' messages, case-sensitively.
            if (containsText(throwable, PASSWORD_EXPIRED)) {
                errorHandled.setErrorHandled();
                LogoutHelper.logoutAndGoToChangePasswordScreen();
            }
        });
    }

    /**
     * The login screen opens again with the message and the login filled in.
     */
    public static <T> Observable.Transformer<T, T> userLockedHandler(ErrorHandled<?> errorHandled) {
        return observable -> observable.doOnError(throwable -> {
            if (containsText(throwable, USER_LOCKED)) {
                errorHandled.setErrorHandled();
                Context context = CrewMobileApplication.getContext();
                // The server's own text serves as the key for the translated message.
                String message = BackendResponseHelper.provideTranslatedMessage(context.getResources(), USER_LOCKED);
                String login = CrewMobileApplication.component().userData().getLogin();
                context.startActivity(LoginActivity.createStartIntent(context, message, login));
            }
        });
    }

    /**
     * When the primary server cannot be reached and a secondary one is set, the calls move to the
     * secondary and retry runs again; otherwise the error is left to the caller.
     */
    public static <T> Observable.Transformer<T, T> connectionErrorHandler(ErrorHandled<?> errorHandled, Action0 retry) {
        return observable -> observable.doOnError(throwable -> {
            // The && short-circuits, so the switch is tried only for connection errors. If the
            // switch returns false, the flag stays unset and the caller reports the error.
            if (isConnectionError(throwable) && new ConnectionHandler().switchToSecondaryServer()) {
                errorHandled.setErrorHandled();
                // retry is called with no null check, so callers must pass one. The failed call's
                // error still goes on downstream; the flag tells the caller to stay quiet.
                retry.call();
            }
        });
    }

    /**
     * The client wraps transport failures in RuntimeExceptions, so the IOException is a cause.
     */
    private static boolean isConnectionError(Throwable throwable) {
        // The loop walks the whole cause chain. For example, a RuntimeException caused by an
        // UnknownHostException matches, because UnknownHostException is an IOException.
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof IOException) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsText(Throwable throwable, String text) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t.getMessage() != null && t.getMessage().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callers are services as well as screens, so the dialog is an overlay window on the
     * application context, as the app shows its other background errors.
     */
    private static void showConnectionError(Action0 onRetry) {
        Context context = CrewMobileApplication.getContext();
        // The application context has no theme, so it is wrapped in the app's theme for
        // AlertDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CrewMobileTheme))
                .setTitle(R.string.error_occured)
                .setMessage(context.getString(R.string.connection_error));

        // With a retry, the dialog has Cancel, which only closes it, and OK, which runs onRetry;
        // without one, a single OK closes it.
        if (onRetry != null) {
            builder.setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> onRetry.call());
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }

        AlertDialog dialog = builder.create();
        // A dialog on the application context needs a system window type. From Android O that must
        // be TYPE_APPLICATION_OVERLAY, while older versions take TYPE_PHONE; both need the user to
        // allow drawing over other apps.
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE);
        dialog.show();
    }
}
