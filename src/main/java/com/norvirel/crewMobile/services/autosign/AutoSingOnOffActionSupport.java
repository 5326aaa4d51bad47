/*
 * Schedules and triggers work for AutoSignOnOffService by wrapping an action type name, plus an
 * optional extras bundle, in an explicit broadcast to this receiver. Scheduling methods hand a
 * PendingIntent for that broadcast and a time to AlarmManagerUtils, while the start methods send
 * the broadcast at once. Either way, onReceive copies the action and bundle into a service intent
 * and enqueues it. Every scheduled PendingIntent has the same component, action and request code
 * 0, so they all resolve to one PendingIntent whose extras are overwritten each time.
 */
package com.norvirel.crewMobile.services.autosign;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.utilities.AlarmManagerUtils;
import com.norvirel.crewMobile.utilities.Logger;

import org.joda.time.DateTime;

public class AutoSingOnOffActionSupport extends BroadcastReceiver {
    /**
     * Both scheduled and immediate broadcasts carry this action, and onReceive ignores any intent
     * without it.
     */
    private static final String ACTION = "com.norvirel.crewMobile.services.AUTO_SIGN_OFF_ON_BROADCAST";
    private static final String SERVICE_ACTION = "SERVICE_ACTION";

    /**
     * Puts stopAutoSignInTime in the service bundle under STOP_AUTO_SIGN_IN_TIME, so the service
     * gets this later bound alongside the trigger time.
     */
    public static void scheduleAutoSignOnAction(long signInTime, long stopAutoSignInTime) {
        AutoSignOnOffService.ActionType actionType = AutoSignOnOffService.ActionType.AUTO_SIGN_ON;
        logAction(actionType, signInTime);
        Bundle bundle = new Bundle();
        bundle.putLong("STOP_AUTO_SIGN_IN_TIME", stopAutoSignInTime);
        PendingIntent pendingIntent = getBroadcastPendingIntent(actionType, bundle);
        AlarmManagerUtils.set(signInTime, pendingIntent);
    }

    public static void scheduleAutoSignOffAction(long alarmTime) {
        AutoSignOnOffService.ActionType actionType = AutoSignOnOffService.ActionType.AUTO_SIGN_OFF;
        logAction(actionType, alarmTime);
        PendingIntent pendingIntent = getBroadcastPendingIntent(actionType);
        AlarmManagerUtils.set(alarmTime, pendingIntent);
    }

    public static void scheduleRefreshAction(long refreshTime) {
        AutoSignOnOffService.ActionType actionType = AutoSignOnOffService.ActionType.RESTARTED;
        logAction(actionType, refreshTime);
        PendingIntent pendingIntent = getBroadcastPendingIntent(actionType);
        AlarmManagerUtils.set(refreshTime, pendingIntent);
    }

    /**
     * Sends SIGN_OFF_TIME in the bundle but sets the alarm for the current instant, so the service
     * is asked to run right away rather than at signOffTime. The logged timestamp is the sign-off
     * time, not the trigger time.
     */
    public static void scheduleSignedInManuallyAction(long signOffTime) {
        Bundle bundle = new Bundle();
        bundle.putLong("SIGN_OFF_TIME", signOffTime);
        AutoSignOnOffService.ActionType actionType = AutoSignOnOffService.ActionType.SIGNED_IN_MANUALLY;
        PendingIntent pendingIntent = getBroadcastPendingIntent(actionType, bundle);
        logAction(actionType, signOffTime);
        AlarmManagerUtils.set(DateTime.now().getMillis(), pendingIntent);
    }

    /**
     * Builds the intent without extras, yet it still matches the scheduled PendingIntent: extras
     * are not part of PendingIntent matching, and the request code 0 and FLAG_IMMUTABLE are the
     * same as in getBroadcastPendingIntent.
     */
    public static void cancelDelayRequestToService() {
        Context context = CrewMobileApplication.getContext();
        Intent intent = new Intent(context, AutoSingOnOffActionSupport.class);
        intent.setAction(ACTION);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManagerUtils.cancel(pendingIntent);
    }

    public static void startOnApplicationStarted() {
        startService(AutoSignOnOffService.ActionType.APPLICATION_STARTED);
    }

    public static void startOnBootCompleted() {
        startService(AutoSignOnOffService.ActionType.BOOT_COMPLETED);
    }

    public static void startOnNetworkStateChanged() {
        startService(AutoSignOnOffService.ActionType.NETWORK_STATE_CHANGED);
    }

    public static void startOnSignedOut() {
        startService(AutoSignOnOffService.ActionType.SIGNED_OUT_MANUALLY);
    }

    public static void startOnPreSignedIn() {
        startService(AutoSignOnOffService.ActionType.PRE_SIGNED_IN_MANUALLY);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION.equals(intent.getAction())) {
            Intent intentToService = new Intent(context, AutoSignOnOffService.class);

            // The ActionType name stored under SERVICE_ACTION becomes the service intent's action,
            // and only SERVICE_BUNDLE is copied over; any other extras on the broadcast are
            // dropped.
            boolean containsBundle = intent.hasExtra("SERVICE_BUNDLE");
            String action = intent.getStringExtra(SERVICE_ACTION);

            if (containsBundle) {
                intentToService.putExtra("SERVICE_BUNDLE", intent.getBundleExtra("SERVICE_BUNDLE"));
            }
            intentToService.setAction(action);

            AutoSignOnOffService.enqueueWork(context, intentToService);
            Logger.send("BroadcastReceiver received action " + action);
        }
    }

    /**
     * new DateTime(timestamp) uses the default time zone, so the logged time is local.
     */
    private static void logAction(AutoSignOnOffService.ActionType actionType, long timestamp) {
        DateTime dateTime = new DateTime(timestamp);
        Logger.send("Schedule action " + actionType.name() + " at " + dateTime);
    }

    /**
     * Uses the same broadcast path as scheduled actions, so onReceive is the one place that turns
     * an action into a service intent.
     */
    private static void startService(AutoSignOnOffService.ActionType actionType) {
        Logger.send("Start service action " + actionType.name());
        CrewMobileApplication.getContext().sendBroadcast(getBroadcastIntent(actionType));
    }

    private static PendingIntent getBroadcastPendingIntent(AutoSignOnOffService.ActionType actionType) {
        return getBroadcastPendingIntent(actionType, null);
    }

    /**
     * FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so the newest
     * action type and bundle win. A null bundle means the new extras have no SERVICE_BUNDLE.
     */
    private static PendingIntent getBroadcastPendingIntent(AutoSignOnOffService.ActionType actionType, Bundle serviceIntentBundle) {
        return PendingIntent.getBroadcast(CrewMobileApplication.getContext(), 0, getBroadcastIntent(actionType, serviceIntentBundle),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static Intent getBroadcastIntent(AutoSignOnOffService.ActionType actionType) {
        return getBroadcastIntent(actionType, null);
    }

    private static Intent getBroadcastIntent(AutoSignOnOffService.ActionType actionType, Bundle serviceIntentBundle) {
        Context context = CrewMobileApplication.getContext();
        Intent intent = new Intent(context, AutoSingOnOffActionSupport.class);
        intent.setAction(ACTION);
        intent.putExtra(SERVICE_ACTION, actionType.name());

        if (serviceIntentBundle != null) {
            intent.putExtra("SERVICE_BUNDLE", serviceIntentBundle);
        }

        return intent;
    }
}
