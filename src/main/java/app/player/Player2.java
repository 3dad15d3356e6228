package app.player;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import app.controller.ControllerHandle;
import app.notification.MediaNotificationService;
import events.PlayerEvents;
import player.PlayerSession;
import player.callbacks.ItemList;

/**
 * The player that com.easy.player.PlayerService runs: what it plays and in which state, the
 * listeners it tells, and its parts (ItemList): the media session (ControllerHandle) and the
 * notification (MediaNotificationService). Making the player starts both, so the service goes to
 * the foreground with the notification at once.
 */
public class Player2 {
    public final Service service;
    public final ItemList components = new ItemList();
    public final List<PlayerEvents> listeners = new ArrayList<>();
    public final PlayerSession queue = new PlayerSession();
    /**
     * -1 until something plays; NotificationHelper reads 123 and 125 as waiting and 128 as ended.
     */
    public int state = -1;
    public int repeatMode;
    public boolean paused;
    /**
     * Read by DisplaySettings.getMode.
     */
    public int displayMode;
    public String title;
    public String subtitle;
    public Bitmap artwork;

    public Player2(Service service) {
        this.service = service;
        // The session first, so that the notification finds its token.
        components.addItem(new ControllerHandle(this));
        components.addItem(new MediaNotificationService(this));
    }

    public Service getService() {
        return service;
    }

    public Context getContext() {
        return service;
    }

    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(service);
    }

    public ItemList getComponents() {
        return components;
    }

    public PlayerSession getQueue() {
        return queue;
    }

    public PlayerSession getSession() {
        return queue;
    }

    public int getState() {
        return state;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public boolean isPaused() {
        return paused;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Bitmap getArtwork() {
        return artwork;
    }

    /**
     * A listener already added is not added twice.
     */
    public void addListener(PlayerEvents listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlayerEvents listener) {
        listeners.remove(listener);
    }
}
