// Stand-in for com.onesignal.OSNotificationReceivedEvent of the OneSignal 4.x SDK (not served here):
// the notification handed to the app's extension, and complete(), by which it says what to show.
package com.onesignal;

public class OSNotificationReceivedEvent {

    private final OSNotification notification;

    // What the extension completed the event with; null shows nothing
    boolean completed;
    OSNotification completedNotification;

    OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public void complete(OSNotification notification) {
        completed = true;
        completedNotification = notification;
    }
}
