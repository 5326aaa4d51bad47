/*
 * Android calls onReceive for each broadcast delivered here. The context and intent are never
 * read, and every delivery just calls AutoSingOnOffActionSupport.startOnBootCompleted.
 */
package com.norvirel.crewMobile.services.autosign;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts auto sign on/off again after a reboot, which drops its alarms.
 */
public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AutoSingOnOffActionSupport.startOnBootCompleted();
    }
}
