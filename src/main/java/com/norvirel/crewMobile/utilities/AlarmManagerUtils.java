package com.norvirel.crewMobile.utilities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.norvirel.crewMobile.CrewMobileApplication;

public class AlarmManagerUtils {
    public static void set(long when, PendingIntent pIntent) {
        AlarmManager alarmManager = getAlarmManager();
        // when is wall-clock time (a sign-on or sign-off time); from Android 12 an exact alarm
        // needs the user's leave, without it the alarm may come somewhat late.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, when, pIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, when, pIntent);
        }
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
