/*
 * No-op handlers for a player notification being posted or cancelled. They ignore the listener,
 * id, notification, ongoing flag and dismissed-by-user flag.
 */
package app.player.notify;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public abstract class NotificationEvents {
    public static void onNotificationPosted(PlayerNotificationManager.NotificationListener listener, int notificationId, Notification notification, boolean ongoing) {
    }

    public static void onNotificationCancelled(PlayerNotificationManager.NotificationListener listener, int notificationId, boolean dismissedByUser) {
    }
}
