// Stand-in for com.onesignal.OneSignal of the OneSignal 4.x SDK, which is not served here; its push
// server is not here either. Only the members the app calls, plus two hooks for tests: the tags sent,
// and handing a push notification to the app as the SDK does when one arrives.
package com.onesignal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OneSignal {

    // The app names its notification extension in this manifest meta-data
    private static final String NOTIFICATION_SERVICE_EXTENSION = "com.onesignal.NotificationServiceExtension";

    // Tags stay on the device, there is no server to send them to
    private static final Map<String, String> tags = new HashMap<>();

    // Generated once per process, so every device state reports the same user id
    private static String userId;

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public static synchronized OSDeviceState getDeviceState() {
        if (userId == null) {
            // A random id is made at once, where the SDK gives no user id until the device has
            // registered with its push server.
            userId = UUID.randomUUID().toString();
        }
        return new OSDeviceState(userId);
    }

    /**
     * An empty value deletes the tag.
     */
    public static synchronized void sendTag(String key, String value) {
        if (value == null || value.isEmpty()) {
            tags.remove(key);
        } else {
            tags.put(key, value);
        }
    }

    /**
     * For tests: the tags the app has sent so far.
     */
    public static synchronized Map<String, String> getSentTags() {
        return new HashMap<>(tags);
    }

    /**
     * For tests: a push notification carrying this additional data arrives. As the SDK does, the class
     * named in the manifest meta-data com.onesignal.NotificationServiceExtension is created by
     * reflection and gets the notification, here on the calling thread. Returns the notification to
     * show: the one the extension completed the event with (null shows none), or the notification
     * itself when the app names no extension or never completes the event (the SDK shows it after
     * a timeout then).
     */
    public static OSNotification receiveNotification(Context context, JSONObject additionalData)
            throws PackageManager.NameNotFoundException, ReflectiveOperationException {
        OSNotification notification = new OSNotification(additionalData);
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        String extensionName = info.metaData != null ? info.metaData.getString(NOTIFICATION_SERVICE_EXTENSION) : null;
        if (extensionName == null) {
            return notification;
        }
        OSRemoteNotificationReceivedHandler extension = (OSRemoteNotificationReceivedHandler)
                Class.forName(extensionName).getDeclaredConstructor().newInstance();
        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(notification);
        extension.remoteNotificationReceived(context.getApplicationContext(), event);
        return event.completed ? event.completedNotification : notification;
    }
}
