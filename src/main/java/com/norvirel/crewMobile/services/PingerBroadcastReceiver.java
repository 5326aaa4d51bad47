/*
 * Reacts to the back-online broadcast that PrimaryServerPinger sends: it starts the incident
 * upload service and schedules an auto sign refresh for the current time. Any other action is
 * ignored.
 */
package com.norvirel.crewMobile.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskService;
import com.norvirel.crewMobile.services.autosign.AutoSingOnOffActionSupport;

import org.joda.time.DateTime;

public class PingerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // With the constant on the left, an intent with a null action is ignored instead of
        // throwing.
        if (PrimaryServerPinger.PRIMARY_SERVICE_IS_BACK_ONLINE.equals(action)) {
            processBackOnline(context);
        }
    }

    private void processBackOnline(Context context) {
        context.startService(new Intent(context, IncidentUploadTaskService.class));
        AutoSingOnOffActionSupport.scheduleRefreshAction(DateTime.now().getMillis());
    }

}
