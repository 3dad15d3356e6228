package player.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.Optional;

import app.player.Player2;
import app.stream.PlaybackEvent;
import controls.PlaybackController;

/**
 * A part of the player that its ItemList holds, such as the notification
 * (app.notification.MediaNotificationService) or the media session (app.controller.ControllerHandle).
 * The list starts a part when it is added and stops and releases it when it goes; the on* calls are
 * the player's events. Every call does nothing here; each part overrides the ones it follows.
 */
public abstract class ServiceBase implements PlaybackController {
    public final Player2 player;
    /**
     * How the list takes this part in (see ItemList.addItem).
     */
    public final Options settings = new Options();

    public ServiceBase(Player2 player) {
        this.player = player;
    }

    public Options getOptions() {
        return settings;
    }

    public void restoreState() {
    }

    public void start() {
    }

    public void registerCallback() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }

    public void onIntent(Intent intent) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onMetadataChanged(PlaybackEvent event) {
    }

    public void onUnused(PlaybackEvent event) {
    }

    public void onPlayStateChanged() {
    }

    public void onEnd() {
    }

    public void onRewind() {
    }

    public void onSkip() {
    }

    public void onRepeatMode(int mode) {
    }

    public void onShuffle(boolean shuffleOn) {
    }

    public void onArtwork(Bitmap bitmap) {
    }

    /**
     * A part's options. By default a part has no state to restore, is started when added, has no
     * callback to register and is not enabled.
     */
    public static class Options {
        public Optional initialState = Optional.empty();
        public boolean passive;
        public Object callback;
        public boolean enabled;

        public Optional getInitialState() {
            return initialState;
        }

        public boolean isPassive() {
            return passive;
        }

        public Object getCallback() {
            return callback;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
