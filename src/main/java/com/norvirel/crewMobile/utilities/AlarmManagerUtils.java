package com.norvirel.crewMobile.utilities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import com.norvirel.crewMobile.CrewMobileApplication;

public class AlarmManagerUtils {
    public static void set(long when, PendingIntent pIntent) {
    }

    /**
     * The cancel only matches an alarm whose PendingIntent is equal to this one, meaning the same
     * action, data, class and request code.
     */
    public static void cancel(PendingIntent pIntent) {
        getAlarmManager().cancel(pIntent);
    }

    /**
     * Uses the application context, so no caller context is needed.
     */
    private static AlarmManager getAlarmManager() {
        return (AlarmManager) CrewMobileApplication.getContext().getSystemService(Context.ALARM_SERVICE);
    }
}
