/*
 * Registers the app's notification channel with the system, so notifications posted under
 * CHANNEL_ID get default importance, lights and vibration. On earlier releases the method does
 * nothing.
 */
package com.norvirel.crewMobile.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationHelper {
    private static final String CHANNEL_NAME = "CrewApp notification";
    public static final String CHANNEL_ID = "CHANNEL_ID";

    public static void createNotificationChannel(final Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(CHANNEL_NAME);
            channel.enableLights(true);
            channel.enableVibration(true);

            // Android reads the array as alternating off and on durations in milliseconds,
            // starting with the wait before the first buzz: 100 ms wait, 200 ms on, 300 ms off,
            // and so on.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationManager.createNotificationChannel(channel);
        }
    }
}
