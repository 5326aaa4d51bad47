package com.norvirel.crewMobile.utilities;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.messages.MessageActivity;
import com.norvirel.crewMobile.notification.NotificationHelper;

public class CrewAppNotificationManager {
    public static final String STARTED_FROM_NOTIFICATION_KEY = "started_from_notification";

    /**
     * Uses NOTIFICATION_ID, the id sendMsgNotification posts under, so the unread-message
     * notification is the one removed.
     */
    public static void cancelMsgNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    private static CharSequence getMessageText(Context context) {
        return context.getString(R.string.unread_messages);
    }

    /**
     * Uses id 0, which is separate from the message notification's 32. A repeated failure replaces
     * the earlier notice instead of stacking.
     */
    public static void sendFailedIncidentReportNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationHelper.CHANNEL_ID);
        builder.setSmallIcon(android.R.drawable.stat_notify_error);
        builder.setContentTitle(context.getString(R.string.failed_to_send_incident_report));
        builder.setContentText(context.getString(R.string.incident_report_max_retries_reached));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, builder.build());
    }

    /**
     * Posts or replaces the single unread-messages notification. Tapping it opens MessageActivity
     * with the started-from-notification flag set.
     */
    public static void sendMsgNotification(Context context) {
        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Intent that starts the MessageActivity...
        Intent targetIntent = new Intent(context, MessageActivity.class);
        // Specifies started from notification...
        targetIntent.putExtra(STARTED_FROM_NOTIFICATION_KEY, true);

        // PendingIntent that opens the target activity; immutable on Android 12 and later
        PendingIntent contentIntent = PendingIntent.getActivity(context, CrewAppNotificationManager.PENDING_INTENT_ID, targetIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT: PendingIntent.FLAG_UPDATE_CURRENT);

        // build a notification, set the icon, set notify message, dismiss it when tapped, add in target intent
        CharSequence messageText = getMessageText(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationHelper.CHANNEL_ID)
                .setTicker(messageText)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(messageText)
                .setSmallIcon(R.drawable.unread_icon);

        // Posting with the same id 32 replaces any existing unread notification instead of adding
        // another one.
        mgr.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Id of the unread-messages notification, used by notify and cancel; 0x20 is 32.
     */
    private static final int NOTIFICATION_ID = 0x20;
    /**
     * Request code for the message PendingIntent. With FLAG_UPDATE_CURRENT, repeated calls reuse
     * one PendingIntent and refresh its extras.
     */
    private static final int PENDING_INTENT_ID = 0x140;
}
