/*
 * Runs a password change as a chain of backend calls. A click validates the fields, shows a wait
 * dialog and keeps the new password. It then picks one of two change requests by whether a
 * password is stored, and subscribes to a chain whose last value reaches onLoggedIn. onStatusCode
 * turns a non-zero status into an error, or saves the new password into UserData and makes a
 * further backend call. The static bridges let the handler and dispatcher classes reach the
 * private steps. changeSubscription and errorHandled belong to the latest click, and onDestroy
 * cancels the chain and closes the dialog.
 */
package com.norvirel.crewMobile.password;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.databinding.ActivityChangePasswordBinding;
import com.norvirel.crewMobile.delays.ActivityActionDispatcher;
import com.norvirel.crewMobile.incidents.ViewClickDispatcher;
import com.norvirel.crewMobile.login.BackendResponseHelper;
import com.norvirel.crewMobile.main.Main;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.push.OneSignalRegistrationHandler;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.SubscriptionHelper;
import com.norvirel.crewMobile.utilities.ui.dialogs.DialogsFactory;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

/**
 * Change of the password, opened by LogoutHelper when the password has expired. The old password
 * and the new one twice are checked here, then the change is sent and the user logs in with the
 * new password and goes on to Main, as after the login screen.
 */
public class ChangePasswordActivity extends Activity {
    /**
     * Filled by the injection in onCreate, so it is null before that call.
     */
    @Inject protected BackendProvider backendProvider;
    @Inject protected UserData userData;

    private ActivityChangePasswordBinding binding;
    /**
     * A new instance per click, which handleError consults, so it stays null until the first
     * request starts.
     */
    private ErrorHandled errorHandled;
    /**
     * Non-null only while a wait dialog is open; onRequestTerminated closes and clears it.
     */
    private AlertDialog progressDialog;
    /** Taken at the click, as the request runs off the main thread. */
    private String newPassword;
    /**
     * The running change chain, cancelled before a new click starts another and in onDestroy.
     */
    private Subscription changeSubscription;

    @Override
    public void attachBaseContext(Context base) {
        // Strings for errors and toasts are read through the context LocaleTools builds from base.
        super.attachBaseContext(LocaleTools.createLocaleContext(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs before the click listener is set, so no click can reach a null
        // backendProvider or userData.
        CrewMobileApplication.component().inject(this);
        setTitle(R.string.button_change_password);
        binding.confirmButton.setOnClickListener(new ViewClickDispatcher(this, 3));
    }

    @Override
    public void onDestroy() {
        // After unsubscribing the chain never terminates, so its doAfterTerminate step will not
        // run.
        SubscriptionHelper.unsubscribeIfNecessary(changeSubscription);
        // The dialog is therefore closed here by hand.
        onRequestTerminated();
        super.onDestroy();
    }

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
        return activity.pingWithNewPassword(backend);
    }

    public static Observable onChangePasswordResult(ChangePasswordActivity activity, BackendContract backend) {
        return activity.changePasswordFor(backend);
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

    /**
     * After LogoutHelper no password is stored: the server checks the typed old one then, and the
     * new one is compared with what was typed as old.
     */
    private String currentPassword() {
        // With nothing stored, the result is whatever the old field holds, even an empty string;
        // NotEmpty runs before the checks that use it.
        return userData.getPassword().isEmpty() ? text(binding.oldPassword) : userData.getPassword();
    }

    private static String text(EditText field) {
        return field.getText().toString();
    }

    /**
     * The first failing check marks its fields with its message; the later ones do not run.
     */
    private Validator validator() {
        // Built anew at each click, so currentPassword() and the fields are read as they are at
        // that moment.
        return ValidatorComposite.build(
                new WithMessage(new NotEmpty(binding.oldPassword, binding.newPassword1, binding.newPassword2),
                        getString(R.string.password_fields_empty)),
                new WithMessage(new OriginalPasswordMatch(binding.oldPassword, currentPassword()),
                        getString(R.string.password_old_does_not_match)),
                new WithMessage(new Match(binding.newPassword1, binding.newPassword2),
                        getString(R.string.passwords_do_not_match)),
                new WithMessage(new NewPasswordDifferentThanOld(binding.newPassword1, currentPassword(), binding.newPassword2),
                        getString(R.string.password_same_as_old)));
    }

    @SuppressWarnings("unchecked")
    private void onChangePasswordClicked(View view) {
        // Invalid input starts no request and opens no dialog.
        if (!validator().validate().isValid()) {
            return;
        }
        showProgress(R.string.please_wait);
        // Kept in a field so every later step in the chain uses the same value, even if the field
        // is edited during the request.
        newPassword = text(binding.newPassword1);
        // Created before the chain so handleError asks the same instance that is composed into
        // this chain.
        errorHandled = new ErrorHandled();
        // Without a stored password the request carries the user's credentials itself
        // (ChangePasswordFor); with one, the stored credentials authorize ChangePassword.
        int request = userData.getPassword().isEmpty() ? 4 : 0;
        // Cancels an earlier change, so a late result from it cannot reach onLoggedIn a second
        // time.
        SubscriptionHelper.unsubscribeIfNecessary(changeSubscription);
        Observable change = backendProvider.call(new ChangePasswordActionHandler(this, request)::apply);
        // doAfterTerminate runs after both success and error.
        changeSubscription = change
                .flatMap(new ChangePasswordActionHandler(this, 5)::apply)
                .compose(errorHandled)
                .doAfterTerminate(new ActivityActionDispatcher(this, 2))
                .subscribe(this::onLoggedIn, new ChangePasswordActionHandler(this, 2));
    }

    private void onRequestTerminated() {
        // The null check lets showProgress, the end of the chain and onDestroy call this in any
        // order, and more than once.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The operation takes the old and the new password (see Backend), whatever the contract's
     * first parameter is named.
     */
    private Observable changePassword(BackendContract backend) {
        return backend.changePassword(text(binding.oldPassword), newPassword);
    }

    /**
     * The login with the new password, as the login screen does it.
     */
    private Observable pingWithNewPassword(BackendContract backend) {
        return backend.ping();
    }

    private Observable changePasswordFor(BackendContract backend) {
        return backend.changePasswordFor(userData.getLogin(), text(binding.oldPassword), newPassword);
    }

    /**
     * 0: changed, so the new password is the user's from now on and the login goes on with it.
     */
    private Object onStatusCode(Integer statusCode) {
        // Example: status 3 becomes an IllegalStateException carrying password_not_changed filled
        // with 3, and onPasswordError later returns that message unchanged.
        if (statusCode != 0) {
            return Observable.error(new IllegalStateException(getString(R.string.password_not_changed, statusCode)));
        }
        // Set in memory before the next call, so saveUserData in onLoggedIn stores the new
        // password; if that call fails, nothing here writes it to storage.
        userData.setPassword(newPassword);
        return backendProvider.call(new ChangePasswordActionHandler(this, 3)::apply);
    }

    /**
     * A refused change carries its own text; a fault (e.g. a wrong old password) is told as the
     * login screen tells it.
     */
    private Object onPasswordError(Throwable throwable) {
        // The message of an IllegalStateException, as onStatusCode builds it, is already
        // localized; any other message goes through BackendResponseHelper.
        if (throwable instanceof IllegalStateException) {
            return throwable.getMessage();
        }
        return BackendResponseHelper.provideTranslatedMessage(getResources(), throwable.getMessage());
    }

    private void onLoggedIn(Object response) {
        // Only "pong" saves the credentials and opens Main, as after the login screen.
        if ("pong".equals(response)) {
            UserData.saveUserData(userData, getApplicationContext());
            showMessage(getString(R.string.password_changed));
            OneSignalRegistrationHandler.subscribeToChannel(userData, backendProvider);
            Intent intent = new Intent(this, Main.class);
            intent.putExtra(Main.OPTION_CLEAN_CACHE, true);
            startActivity(intent);
            // Finishing keeps Back from returning to a password form that is no longer needed.
            finish();
        }
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void handleError(Throwable throwable) {
        // Errors that the composed ErrorHandled already dealt with are neither logged nor shown.
        if (errorHandled.isErrorNotHandled()) {
            Timber.e(throwable, "Change password error");
            // The first branch of onPasswordError returns a String; this cast relies on the
            // translated branch returning one too.
            showMessage((String) onPasswordError(throwable));
        }
    }

    private void showProgress(int messageRes) {
        // An earlier dialog is closed first, so only one is ever open and referenced.
        onRequestTerminated();
        progressDialog = DialogsFactory.getPleaseWaitDialog(this, getString(messageRes));
        progressDialog.show();
    }
}
