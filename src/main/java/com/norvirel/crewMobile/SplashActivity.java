/*
 * Decides where the app goes at launch. It first asks for the overlay permission and, on newer
 * Android, the notification permission. A user with invalid stored data is then sent to login
 * after a delay; otherwise, after the same delay, the password expiration is checked and the
 * backend pinged before the main screen opens. Dialog buttons come back as tag strings to
 * dispatchDialogClick, and the Rx steps run through SplashRxAction and SplashAction objects whose
 * integer ids pick private methods via the static entry points. The userData and backendProvider
 * fields are injected in onCreate, and every later step reads them, which the lifecycle order
 * before onStart allows.
 */
package com.norvirel.crewMobile;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.login.LoginActivity;
import com.norvirel.crewMobile.main.Main;
import com.norvirel.crewMobile.permissions.PermissionsChecker;
import com.norvirel.crewMobile.permissions.PermissionsHelper;
import com.norvirel.crewMobile.permissions.PermissionsId;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.push.OneSignalRegistrationHandler;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.rx.LogoutHelper;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.ui.dialogs.SimpleDialogFragment;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class SplashActivity extends Activity implements SimpleDialogFragment.ListenerProvider {

    /**
     * Tags link each dialog button to a branch of dispatchDialogClick; the negative tag is shared
     * by both notification dialogs, so declining either one still starts the app.
     */
    private static final String NOTIFICATION_RATIONALE_TAG = "NOTIFICATION_RATIONALE_TAG";
    private static final String NOTIFICATION_NOT_GRANTED = "NOTIFICATION_NOT_GRANTED";

    @Inject
    protected UserData userData;
    @Inject
    protected BackendProvider backendProvider;

    /**
     * Given to the ping stream's error handling; running it restarts authorize.
     */
    private Action0 onPingError = () -> runAuthorize(SplashActivity.this);

    private Action0 onShowNotificationRationale =
            () -> showNotificationRationale(SplashActivity.this);
    private Action0 onShowOpenPermissionSettings =
            () -> showOpenSettingsDialog(SplashActivity.this);
    /**
     * Built at field initialization, before onCreate, for the POST_NOTIFICATIONS permission; the
     * checker holds the two actions that show the rationale dialog and the open-settings dialog.
     */
    private final PermissionsChecker permissionChecker =
            new PermissionsChecker(this,
                    onShowNotificationRationale,
                    onShowOpenPermissionSettings,
                    "android.permission.POST_NOTIFICATIONS",
                    PermissionsId.NOTIFICATION);

    // Static entry points for the shared listener classes.

    public static void handleDialogClick(SplashActivity activity, String tag, DialogInterface dialog, int which) {
        activity.dispatchDialogClick(tag, dialog, which);
    }

    public static Observable checkPasswordExpiration(SplashActivity activity, BackendContract backend) {
        return activity.checkPasswordExpirationRequest(backend);
    }

    public static void runAuthorize(SplashActivity activity) {
        activity.authorize();
    }

    public static void redirectToLogin(SplashActivity activity, Integer value) {
        activity.goToLogin(value);
    }

    public static Observable requestPasswordExpiration(SplashActivity activity, Integer value) {
        return activity.passwordExpirationRequest(value);
    }

    public static void handleExpirationResult(SplashActivity activity, Integer value) {
        activity.handleExpiration(value);
    }

    /**
     * Always yields 0 whatever the error, which handleExpiration treats as not expired.
     */
    public static Integer expirationFallback(Throwable e) {
        return defaultExpirationOnError(e);
    }

    public static void onPingResponse(SplashActivity activity, String response) {
        activity.handlePong(response);
    }

    public static void showNotificationRationale(SplashActivity activity) {
        activity.showNotificationRationaleDialog();
    }

    public static void showOpenSettingsDialog(SplashActivity activity) {
        activity.showOpenSettingsDialogInstance();
    }

    public static void onAuthError(SplashActivity activity, ErrorHandled errorHandled, Throwable throwable) {
        activity.handleAuthError(errorHandled, throwable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);
        // Injection must happen here, before onStart, since every later step reads userData or
        // backendProvider.
        CrewMobileApplication.component().inject(this);

        // Installs a VM policy built with no detections or penalties set, replacing the VM policy
        // that was active.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // When the checker reports true for this result, the notification check runs again, which
        // either starts the app or waits on the checker once more.
        if (permissionChecker.handleRequestPermissionsResult(
                requestCode, permissions, grantResults)) {
            requestNotificationPermission();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the overlay check repeats when
        // the user returns from a settings screen.
        requestDisplayOverOtherAppsPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so resources, including the dialog strings below, resolve in the
        // locale LocaleTools picks.
        super.attachBaseContext(LocaleTools.createLocaleContext(newBase));
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean canDrawOverlays() {
        // Only reached after requestDisplayOverOtherAppsPermissions confirms API level M or
        // higher, matching the TargetApi annotation.
        return PermissionsHelper.canDrawOverlays(this);
    }

    /**
     * Goes to the login screen once the splash delay has passed.
     *
     * @param value delayed value, not used
     */
    private void goToLogin(Integer value) {
        startLoginActivity();
    }

    /**
     * Checks if password requires expiration.
     *
     */
    private Observable checkPasswordExpirationRequest(BackendContract backend) {
        // Sends the stored login and password; the backend comes from backendProvider.call through
        // SplashRxAction id 0.
        return backend.checkPasswordExpiration(userData.getLogin(), userData.getPassword());
    }

    /**
     * Runs the password expiration check through the backend provider.
     */
    private Observable passwordExpirationRequest(Integer seed) {
        // The seed from the delayed stream is ignored; SplashRxAction id 0 passes the backend that
        // backendProvider.call hands over to checkPasswordExpirationRequest.
        return backendProvider.call(new SplashRxAction(this, 0)::apply);
    }

    /**
     * Handles the response from backend
     *
     */
    private void handlePong(String response) {
        // Only the exact string "pong" continues; any other response opens no screen, and the
        // stream's terminate action then closes the splash.
        if (response.equals("pong")) {
            OneSignalRegistrationHandler.subscribeToChannel(userData, backendProvider);
            startMainActivity();
        }
    }

    private void handleAuthError(ErrorHandled errorHandled, Throwable throwable) {
        // Only errors the shared ErrorHandled marks as not handled open login; handled ones leave
        // navigation to the error handling set up in handleExpiration.
        if (errorHandled.isErrorNotHandled()) {
            startLoginActivity();
        }
    }

    private void handleExpiration(Integer arg) {
        // 0: password has not expired, so check the backend connection
        if (arg == 0) {
            // One ErrorHandled per ping is shared by the schedulers transformer and the error
            // callback, so both work on the same object.
            final ErrorHandled errorHandled = new ErrorHandled();
            // The ping response arrives as a String, which handlePong compares with "pong".
            Observable pingCall = backendProvider.call(backend -> backend.ping());
            // Action 3 finishes this screen when the stream ends, and action 4 passes each ping
            // response to handlePong.
            pingCall.compose(Rx.schedulersWithErrorHandling(errorHandled, onPingError))
                    .doAfterTerminate(new SplashAction(this, 3))
                    .subscribe(new SplashRxAction(this, 4),
                            throwable -> handleAuthError(errorHandled, (Throwable) throwable));
        } else {
            // Any non-zero result, for example 1, counts as expired and leaves through
            // LogoutHelper instead of pinging.
            LogoutHelper.logoutAndGoToChangePasswordScreen();
        }
    }

    private static Integer defaultExpirationOnError(Throwable e) {
        // Reached by onErrorReturn in authorize for any error upstream in that chain, so a failed
        // expiration check still proceeds to the ping.
        Timber.d("CheckPasswordExpiration method is not implemented, defaulting to false", new Object[0]);
        return 0;
    }

    /**
     * Also rerun by onPingError, so each retry waits the splash delay again before a new
     * expiration check.
     */
    private void authorize() {
        // after the splash delay, check the password expiration; errors count as not expired
        // The seed value 1 only triggers the chain; nothing reads it.
        Observable start = Observable.just(1);
        // Delays by the splash-delay resource in milliseconds, then maps through action 1 to the
        // password expiration request.
        start.delay(getSplashDelay(), TimeUnit.MILLISECONDS, Schedulers.computation())
                .flatMap(new SplashRxAction(this, 1)::apply)
                .compose(Rx.schedulers())
                .onErrorReturn(throwable -> defaultExpirationOnError((Throwable) throwable))
                .subscribe(new SplashRxAction(this, 2));
    }


    private void showNotificationRationaleDialog() {
        // The positive button re-enters requestNotificationPermission; the negative one starts the
        // app without the permission.
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.notification_permission)
                .setMessage(getString(R.string.application_needs_notification_rationale))
                .setPositiveButton(android.R.string.yes)
                .setNegativeButton(android.R.string.no)
                .setNegativeListenerTag(NOTIFICATION_NOT_GRANTED)
                .setPositiveListenerTag(NOTIFICATION_RATIONALE_TAG)
                .create()
                .show(getFragmentManager(), "tag");
    }

    private void showOpenSettingsDialogInstance() {
        // The positive button opens the app's permission settings via PermissionsHelper; the
        // negative one starts the app without the permission.
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.notification_permission)
                .setMessage(getString(R.string.application_needs_notification_settings))
                .setPositiveButton(R.string.settings)
                .setNegativeButton(android.R.string.no)
                .setNegativeListenerTag(NOTIFICATION_NOT_GRANTED)
                .setPositiveListenerTag("APPLICATION_SETTINGS")
                .create()
                .show(getFragmentManager(), "tag");
    }

    /**
     * The overlay dialog cannot continue startup by itself: its positive button only opens
     * settings and its negative one finishes the splash, so startup resumes through onStart after
     * the user returns.
     */
    private void requestDisplayOverOtherAppsPermissions() {
        // for Marshmallow for displaying over other applications we will need to ask for permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !canDrawOverlays()) {
            // permission dialog
            new SimpleDialogFragment.Builder()
                    .setTitle(R.string.dislay_over_other_apps)
                    .setMessage(getString(R.string.application_needs_dislay_over_other_apps))
                    .setPositiveButton(android.R.string.yes)
                    .setNegativeButton(android.R.string.no)
                    .setPositiveListenerTag("SYSTEM_ALERT_WINDOW_SETTINGS")
                    .setNegativeListenerTag("PERMISSION_DENIED")
                    .create()
                    .show(getFragmentManager(), "tag");

        } else {
            requestNotificationPermission();
        }
    }

    private void startApplication() {
        // Invalid stored user data skips every backend call: after the splash delay,
        // SplashRxAction id 3 opens login.
        if (!userData.isValid()) {
            Observable.just(1).delay(getSplashDelay(), TimeUnit.MILLISECONDS, Schedulers.computation())
                    .compose(Rx.schedulers()).subscribe(new SplashRxAction(this, 3));
        } else {
            // Disables the secondary backend before authorize sends any request through
            // backendProvider.
            backendProvider.enableSecondary(false);
            authorize();
        }
    }

    @Override
    public DialogInterface.OnClickListener provideDialogListener(String tag) {
        // Every tag gets the same dispatcher; the tag is captured so the click can be routed
        // later.
        return (d, w) -> dispatchDialogClick(tag, d, w);
    }

    private void dispatchDialogClick(String tag, DialogInterface dialog, int which) {
        // Tags not listed fall through with no action; a null tag would make the String switch
        // throw NullPointerException.
        switch (tag) {
            case NOTIFICATION_NOT_GRANTED:
                startApplication();
                break;

            case NOTIFICATION_RATIONALE_TAG:
                requestNotificationPermission();
                break;

            case "SYSTEM_ALERT_WINDOW_SETTINGS":
                PermissionsHelper.startSystemAlertWindowsIntent(this);
                break;

            case "APPLICATION_SETTINGS":
                PermissionsHelper.startPermissionIntent(this);
                break;

            case "PERMISSION_DENIED":
                finish();
                break;
        }
    }

    private void startLoginActivity() {
        Intent i = new Intent(this, LoginActivity.class);
        // NO_HISTORY keeps login off the back stack once the user leaves it; finish also removes
        // the splash, so Back does not return here.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(i);
        finish();
    }

    /**
     * Unlike startLoginActivity, this does not call finish; the ping stream's terminate action
     * finishes the splash afterwards.
     */
    private void startMainActivity() {
        Intent i = new Intent(this, Main.class);
        // Passes true under Main.OPTION_CLEAN_CACHE for Main to read.
        i.putExtra(Main.OPTION_CLEAN_CACHE, true);
        startActivity(i);
    }

    public void requestNotificationPermission() {
        // Below TIRAMISU there is no runtime notification permission, so the app starts at once;
        // on TIRAMISU and later a false checkPermission returns here and startup waits for
        // onRequestPermissionsResult or a dialog tag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !permissionChecker.checkPermission()) {
            return;
        }
        startApplication();
    }

    private int getSplashDelay() {
        // The delay is in milliseconds and read from resources on each call; the login delay and
        // the authorize delay both use it.
        return getResources().getInteger(R.integer.splash_screen_delay);
    }
}
