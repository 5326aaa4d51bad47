/*
 * Reacts to connectivity broadcasts by restarting queued incident uploads. When NetworkTools
 * reports a usable network it starts IncidentUploadTaskService, which resumes the head task of the
 * queue, and then calls AutoSingOnOffActionSupport.startOnNetworkStateChanged.
 */
package com.norvirel.crewMobile.incidents.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

import com.norvirel.crewMobile.services.autosign.AutoSingOnOffActionSupport;
import com.norvirel.crewMobile.utilities.NetworkTools;

public class ConnectivityChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("Connectivity changed");
        // Broadcasts that report lost connectivity do nothing here. A service that stopped
        // retrying while offline is restarted only by a later broadcast that finds a network.
        if (NetworkTools.isNetworkAvailable(context)) {
            Timber.d("Internet available, relaunch incident upload service");
            Intent serviceIntent = new Intent(context, IncidentUploadTaskService.class);
            context.startService(serviceIntent);
            AutoSingOnOffActionSupport.startOnNetworkStateChanged();
        }

    }

}
