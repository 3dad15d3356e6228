/*
 * Builds the playback notification from the player's current state each time buildNotification
 * runs. It makes sure a channel exists on API 26 and later, fills a custom RemoteViews layout with
 * a title looked up in the history store and the transport buttons, and wraps it in a builder from
 * NotificationActions. NotificationActions supplies every PendingIntent, the builder, the task
 * stack and the localized strings, so this class only decides which goes where. The Notification
 * is returned, not posted.
 */
package com.easy.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import ads.AdConfig;
import app.ui.HistoryStore;
import app.strings.StringDecoder;

public final class PlaybackNotification {

    /**
     * Used here only to look up and create the notification channel.
     */
    public final NotificationManager manager;
    public final PlayerController player;
    public final NotificationController controller;
    public final HistoryStore historyStore;
    public final NotificationActions actions;
    public final Bitmap largeIcon;
    /**
     * Passed to setColor, so it is read as a color value.
     */
    public final int notificationId;
    public final String packageName;

    public interface NotificationActions {
        androidx.core.app.NotificationCompat.Builder getChannelBuilder(String channelId);

        androidx.core.app.TaskStackBuilder getStackBuilder();

        Intent getContentIntent();

        PendingIntent getPausePendingIntent();

        PendingIntent getPlayPendingIntent();

        PendingIntent getPreviousPendingIntent();

        PendingIntent getNextPendingIntent();

        PendingIntent getClosePendingIntent();

        /**
         * Returns a localized string by resource ID.
         */
        String getString(int resId);
    }

    public PlaybackNotification(NotificationManager manager, PlayerController player,
                                NotificationController controller, HistoryStore historyStore,
                                NotificationActions actions, Bitmap largeIcon, int notificationId,
                                String packageName) {

        this.manager = manager;
        this.player = player;
        this.controller = controller;
        this.historyStore = historyStore;
        this.actions = actions;
        this.largeIcon = largeIcon;
        this.notificationId = notificationId;
        this.packageName = packageName;
    }

    public final Notification buildNotification() {
        // Channels exist only from API 26. The channel is created only when the lookup finds none,
        // so later calls skip creation.
        if (Build.VERSION.SDK_INT >= 26
                && manager.getNotificationChannel(StringDecoder.decode(-1336464421817976L)) == null) {

            NotificationChannel channel = new NotificationChannel(
                    StringDecoder.decode(-1336606155738744L),
                    StringDecoder.decode(-1336747889659512L),
                    2);
            channel.setDescription(StringDecoder.decode(-1336833789005432L)
                    + AdConfig.appName
                    + StringDecoder.decode(-1336945458155128L));
            channel.setLockscreenVisibility(1);
            manager.createNotificationChannel(channel);
        }
        androidx.core.app.NotificationCompat.Builder builder =
                actions.getChannelBuilder(StringDecoder.decode(-1336966932991608L));
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.notification_player);
        String url = player.getVideoId();
        String title = null;
        // With no video id, a decoded fallback title is shown. An id missing from the history
        // store leaves title null, and the text view is set to null.
        if (url == null) {
            title = StringDecoder.decode(-1337108666912376L);
        } else {
            MediaItem2 track = historyStore.findByName(url);
            if (track != null)
                title = track.getTitle();
        }
        remoteViews.setTextViewText(R.id.notification_title, title);
        // The button's intent and icon are swapped together, so a tap always does the opposite of
        // the current state.
        if (player.isPlaying()) {
            remoteViews.setOnClickPendingIntent(R.id.notification_play_pause, actions.getPausePendingIntent());
            remoteViews.setImageViewResource(R.id.notification_play_pause, R.drawable.ic_remote_pause);
        } else {
            remoteViews.setOnClickPendingIntent(R.id.notification_play_pause, actions.getPlayPendingIntent());
            remoteViews.setImageViewResource(R.id.notification_play_pause, R.drawable.ic_remote_play);
        }
        remoteViews.setOnClickPendingIntent(R.id.notification_previous, actions.getPreviousPendingIntent());
        remoteViews.setOnClickPendingIntent(R.id.notification_next, actions.getNextPendingIntent());
        remoteViews.setOnClickPendingIntent(R.id.notification_stop, actions.getClosePendingIntent());
        androidx.core.app.TaskStackBuilder stackBuilder = actions.getStackBuilder();
        stackBuilder.addNextIntent(actions.getContentIntent());
        // From API 31 a PendingIntent must declare its mutability. 167772160 is
        // FLAG_UPDATE_CURRENT combined with FLAG_MUTABLE.
        if (Build.VERSION.SDK_INT >= 31) {
            remoteViews.setOnClickPendingIntent(R.id.notification_title, stackBuilder.getPendingIntent(0, 167772160));
        } else {
            remoteViews.setOnClickPendingIntent(R.id.notification_title, stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        if (controller.isIdle()) {
            remoteViews.setOnClickPendingIntent(R.id.notification_open_player, controller.getPendingIntent());
        } else {
            remoteViews.setOnClickPendingIntent(R.id.notification_open_player, controller.getPendingIntent());
        }
        builder.setContentTitle(actions.getString(R.string.notification_channel_title));
        builder.setContentText(actions.getString(R.string.notification_channel_text));
        builder.setSmallIcon(R.drawable.ic_notification_app);
        builder.setLargeIcon(largeIcon);
        builder.setContent(remoteViews);
        // Priority 2 is NotificationCompat.PRIORITY_MAX, which applies on devices below API 26
        // that have no channel importance.
        builder.setPriority(2);
        builder.setColor(notificationId);
        return builder.build();
    }
}
