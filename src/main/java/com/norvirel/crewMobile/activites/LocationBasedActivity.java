/*
 * A base activity that gets a single location fix after checking the location permissions, and
 * shows progress while it waits. requestLocationUpdate checks permission first. Once permission is
 * granted, it reads the enabled providers, registers for GPS updates (or network updates if GPS is
 * off), shows the waiting dialog and starts a 360-second countdown. The timer moves the dialog's
 * progress forward each second, adds network updates at tick 120, and gives up at the end. A
 * location update, a cancel or the timeout each stop updates, remove the waiting dialog and clear
 * the provider flags. onPause unregisters the listener, and onResume registers it again while the
 * timer is still set.
 */
package com.norvirel.crewMobile.activites;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.permissions.PermissionsChecker;
import com.norvirel.crewMobile.permissions.PermissionsId;
import com.norvirel.crewMobile.utilities.ui.dialogs.SimpleDialogFragment;

import java.util.List;

import rx.functions.Action0;

public class LocationBasedActivity extends NetworkConnectedActivity implements LocationListener {
    /**
     * The countdown interval in milliseconds, so one tick is about one second.
     */
    private static final int TICK = 1000;
    /**
     * The progress bar maximum, which matches the 360000 ms countdown at one tick per second.
     */
    private static final int SECONDS = 360;
    /**
     * The tick at which network updates are added alongside GPS, about two minutes into the wait.
     */
    private static final int WIFI_ON = 120;
    /**
     * This is static, so all instances share it, and each onCreate replaces it.
     */
    private static LocationManager locationManager;
    protected static final String LOCATION_RATIONALE_TAG = "LOCATION_RATIONALE_TAG";
    /**
     * Ids of the managed dialogs that onCreateDialog builds. They are set in the instance
     * initializer below and differ from the network dialog's id 55.
     */
    private final int GPS_WAITING;
    private final int NO_GPS_WARNING;
    private final int NO_GPS_GET;
    /**
     * The current waiting dialog. The timer writes its progress into it, so the dialog must exist
     * before a timer is created.
     */
    private ProgressDialog dialog;
    private MyCountDownTimer timer;
    /**
     * Whether the GPS and network providers are in use for the current request. Both are cleared
     * when the request ends.
     */
    private boolean gps;
    private boolean wifi;
    /**
     * True between onResume and onPause. The timer adds network updates only while the activity is
     * in the foreground.
     */
    private boolean resumed;
    private PermissionsChecker permissionChecker;
    private Action0 onShowLocationRationale;
    private Action0 onShowOpenPermissionSettings;

    {
        GPS_WAITING = 1;
        NO_GPS_WARNING = 0;
        NO_GPS_GET = 2;
        timer = null;
        gps = false;
        wifi = false;

        // Kind 0 shows the rationale dialog, and kind 1 shows the dialog that points to app
        // settings. Both are handed to the permission checker below.
        onShowLocationRationale = new LocationPermissionCallback(this, 0);
        onShowOpenPermissionSettings = new LocationPermissionCallback(this, 1);

        permissionChecker = new PermissionsChecker(this, onShowLocationRationale, onShowOpenPermissionSettings,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                PermissionsId.LOCATION);
    }

    public static void showOpenSettingsRationale(LocationBasedActivity activity) {
        activity.showOpenSettingsRationaleDialog();
    }

    public static void showLocationRationale(LocationBasedActivity activity) {
        activity.showLocationRationaleDialog();
    }


    /**
     * Registers for GPS updates with no minimum time or distance, but only if the flag is set. The
     * return value tells the caller whether to fall back to network updates.
     */
    @SuppressLint("MissingPermission")
    private boolean callGps() {
        if (gps) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        }
        return gps;
    }

    @SuppressLint("MissingPermission")
    private boolean callWifi() {
        if (wifi) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
        }
        return wifi;
    }

    /**
     * Ends a request that cannot finish. It stops updates and the timer, swaps the waiting dialog
     * for the failure dialog and clears both flags. It is used on cancel, on timeout, and when
     * onResume finds no provider left.
     */
    private void cancelGPSBecauseIsDisabled() {
        locationManager.removeUpdates(this);
        cancelTimer();
        // removeDialog, not dismissDialog, so that the next showDialog(GPS_WAITING) rebuilds the
        // message from the providers enabled at that time.
        removeDialog(GPS_WAITING);
        showDialog(NO_GPS_GET);
        wifi = false;
        gps = false;
    }

    /**
     * Setting the field to null is how onResume knows that no request is running.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Explains why location is needed. The positive button carries LOCATION_RATIONALE_TAG for the
     * fragment's listener.
     */
    private void showLocationRationaleDialog() {
        SimpleDialogFragment dialog = new SimpleDialogFragment.Builder()
                .setTitle(R.string.location_permission)
                .setMessage(getString(R.string.application_needs_location_to_sign))
                .setPositiveButton(android.R.string.yes)
                .setNegativeButton(android.R.string.no)
                .setPositiveListenerTag(LOCATION_RATIONALE_TAG)
                .create();
        dialog.show(getFragmentManager(), "tag");
    }

    /**
     * Shows the same message with a settings button tagged APPLICATION_SETTINGS.
     */
    private void showOpenSettingsRationaleDialog() {
        SimpleDialogFragment dialog = new SimpleDialogFragment.Builder()
                .setTitle(R.string.location_permission)
                .setMessage(getString(R.string.application_needs_location_to_sign))
                .setPositiveButton(R.string.settings)
                .setNegativeButton(android.R.string.no)
                .setPositiveListenerTag("APPLICATION_SETTINGS")
                .create();
        dialog.show(getFragmentManager(), "tag");
    }

    /**
     * As a side effect, this refreshes both flags from the currently enabled providers.
     */
    private boolean locationUpdatesAvailable() {
        List<String> providers = locationManager.getProviders(true);
        wifi = providers.contains(LocationManager.NETWORK_PROVIDER);
        gps = providers.contains(LocationManager.GPS_PROVIDER);

        return gps || wifi;
    }

    private void requestLocationToSignIn() {
        // GPS is preferred, and network updates are registered here only when GPS is off. For
        // example, with only network enabled, network is registered. With both enabled, only GPS
        // is registered until tick 120.
        if (locationUpdatesAvailable()) {
            if (!callGps()) {
                callWifi();
            }

            // The dialog must be shown before the timer is built. showDialog runs onCreateDialog,
            // which sets the dialog field that the timer's constructor writes progress into.
            showDialog(GPS_WAITING);

            // 360000 ms in 1000 ms steps gives 360 ticks, which matches the progress maximum.
            timer = new MyCountDownTimer(360000, TICK);
            timer.start();
        } else {
            showDialog(NO_GPS_WARNING);
        }
    }

    public void hideView(int id) {
        setVisibility(id, View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // The message lists the providers enabled when the dialog is created, which is why callers
        // remove the dialog instead of reusing it.
        if (id == GPS_WAITING) {
            ProgressDialog progress = new ProgressDialog(this);

            progress.setTitle(R.string.aquiring_gps);
            String msg = getString(R.string.please_wait_while_we_get_your_location);
            List<String> providers = locationManager.getProviders(true);

            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                msg += getString(R.string.listening_gps);
            }

            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                msg += getString(R.string.listening_wifi);
            }

            progress.setMessage(msg);
            progress.setCancelable(true);
            progress.setMax(SECONDS);
            // Progress starts at 1 to match the timer's first tick.
            progress.setProgress(1);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancelling the dialog, for example with back, ends the request the same way a
            // timeout does.
            progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelGPSBecauseIsDisabled();
                }
            });

            dialog = progress;
            return progress;
        }

        if (id == NO_GPS_WARNING) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true)
                    .setMessage(R.string.there_is_no_gps_provider)
                    .setTitle(R.string.no_gps)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            // Opens the system location settings so the user can turn on a
                            // provider.
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int id) {
                    dialog.dismiss();
                }
            });

            return builder.create();
        }

        if (id == NO_GPS_GET) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error_occured)
                    .setMessage(R.string.unable_to_get_gps).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int id) {
                    // Removed rather than dismissed, so the failure dialog is rebuilt the next
                    // time it is shown.
                    removeDialog(NO_GPS_GET);
                }
            });
            return builder.create();
        }

        return super.onCreateDialog(id);
    }

    @Override
    public void onLocationChanged(Location location) {
        cancelTimer();
        locationManager.removeUpdates(this);
        removeDialog(GPS_WAITING);
        wifi = false;
        gps = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is not cancelled here, so the countdown keeps running while the activity is in
        // the background.
        resumed = false;
        // Updates stop in onPause; onResume starts them again while a request is in progress.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the location request again only when the checker returns true for this permission
        // result.
        if (permissionChecker.handleRequestPermissionsResult(requestCode, permissions, grantResults)) {
            requestLocationUpdate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Runs only while a request is in progress, because onPause removed every registration.
        if (timer != null) {
            List<String> providers = locationManager.getProviders(true);
            boolean enabledGPS = providers.contains(LocationManager.GPS_PROVIDER);
            boolean enabledWiFi = providers.contains(LocationManager.NETWORK_PROVIDER);

            // Both branches just copy the current GPS state into the flag. callGps then registers
            // again only if GPS is still enabled.
            if (gps && !enabledGPS) {
                gps = enabledGPS;
            } else if (!gps && enabledGPS) {
                gps = enabledGPS;
            }
            callGps();

            // Before tick 120, network is added when GPS is unavailable. After tick 120, network
            // is registered again if it is still on. For example, if GPS was turned off in
            // settings during the wait and network is on, gps becomes false and the first branch
            // registers network.
            if (timer.isBeforeWifiFallback() && enabledWiFi && !gps) {
                wifi = enabledWiFi;
                callWifi();
            } else if (wifi && !enabledWiFi) {
                wifi = enabledWiFi;
            } else if (!wifi && enabledWiFi) {
                wifi = enabledWiFi;
                callWifi();
            } else if (wifi && !timer.isBeforeWifiFallback()) {
                callWifi();
            }

            // With neither provider left, the request fails in the same way as a timeout.
            if (!gps && !wifi) {
                cancelGPSBecauseIsDisabled();
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Does nothing while checkPermission returns false. onRequestPermissionsResult retries once
     * the checker accepts the result.
     */
    public void requestLocationUpdate() {
        if (permissionChecker.checkPermission()) {
            requestLocationToSignIn();
        }
    }

    /**
     * findViewById returns null for an unknown id, so this call throws in that case.
     */
    public void setVisibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
    }

    public void showView(int id) {
        setVisibility(id, View.VISIBLE);
    }

    public void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void setVisibility(int id, boolean visible) {
        setVisibility(id, visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Counts progress ticks starting from 1. It is an inner class, so it reads the activity's
     * dialog and resumed flag and calls the activity's request-ending method.
     */
    public class MyCountDownTimer extends CountDownTimer {
        private int tick = 1;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Requires the dialog field to be set already, which requestLocationToSignIn ensures
            // by showing the dialog first.
            dialog.setProgress(tick);
        }

        /**
         * True for ticks 1 to 119. onResume uses it to decide whether network updates belong
         * alongside GPS yet.
         */
        public boolean isBeforeWifiFallback() {
            return tick < WIFI_ON;
        }

        @Override
        public void onFinish() {
            // onFinish advances the progress one last time, then fails the request.
            ++tick;
            dialog.setProgress(tick);
            cancelGPSBecauseIsDisabled();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ++tick;
            dialog.setProgress(tick);

            // Network is added at tick 120 only while resumed. If the activity is paused at that
            // tick, onResume covers it with the isBeforeWifiFallback check.
            if (tick == WIFI_ON && resumed) {
                callWifi();
            }
        }
    }
}
