/*
 * Connects player lifecycle and playback callbacks to a NotificationHelper that owns the media
 * notification. Each override first calls the ServiceBase implementation. It then does one of four
 * things: reposts the notification with update(false), rebuilds it with update(true) when metadata
 * or one specific intent action arrives, refreshes only the large icon for new artwork, or removes
 * it on release. start promotes the service to the foreground once per instance, guarded by
 * started.
 */
package app.notification;

import app.player.Player2;

import app.stream.PlaybackEvent;

import app.playback2.DisplaySettings;

import player.callbacks.ServiceBase;

import app.strings.StringDecoder;

import android.content.Intent;
import android.graphics.Bitmap;

public final class MediaNotificationService extends ServiceBase {
    public final NotificationHelper notifier;
    /**
     * Set on the first start and never cleared in this class, so later starts, even after release,
     * skip showForeground.
     */
    public boolean started = false;

    public MediaNotificationService(Player2 service) {
        super(service);
        this.notifier = new NotificationHelper(service);
    }

    @Override
    public void release() {
        super.release();
        this.notifier.release();
    }

    @Override
    public void start() {
        super.start();
        if (!this.started) {
            this.notifier.showForeground();
            this.started = true;
        }

    }

    @Override
    public void stop() {
        super.stop();
        // Stopping keeps the notification and only reposts it to reflect the new state.
        this.notifier.update(false);
    }

    @Override
    public void onIntent(Intent intent) {
        super.onIntent(intent);
        if (StringDecoder.decode(-2687824341896824L).equals(intent.getAction())) {
            this.notifier.update(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reposts only when hasPendingActions reports that the current buttons need it.
        if (this.notifier.hasPendingActions()) {
            this.notifier.update(false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        this.notifier.update(false);
    }

    @Override
    public void onMetadataChanged(PlaybackEvent event) {
        super.onMetadataChanged(event);
        this.notifier.update(true);
    }

    /**
     * Does nothing and skips the base implementation.
     */
    @Override
    public void onUnused(PlaybackEvent event) {
    }

    @Override
    public void onPlayStateChanged() {
        super.onPlayStateChanged();
        // When the display mode is 0 and the settings are enabled, the notification is removed
        // entirely; otherwise it is reposted.
        if (DisplaySettings.getMode(this.player) == 0 && this.settings.isEnabled()) {
            this.notifier.release();
        } else {
            this.notifier.update(false);
        }

    }

    @Override
    public void onEnd() {
        super.onEnd();
        this.notifier.update(false);
    }

    @Override
    public void onRewind() {
        super.onRewind();
        this.notifier.update(false);
    }

    @Override
    public void onSkip() {
        super.onSkip();
        this.notifier.update(false);
    }

    @Override
    public void onRepeatMode(int mode) {
        super.onRepeatMode(mode);
        this.notifier.update(false);
    }

    @Override
    public void onShuffle(boolean shuffleOn) {
        super.onShuffle(shuffleOn);
        this.notifier.update(false);
    }

    @Override
    public void onArtwork(Bitmap bitmap) {
        super.onArtwork(bitmap);
        // Only the artwork changed, so actions and text are not rebuilt.
        this.notifier.refreshLargeIcon();
    }
}
