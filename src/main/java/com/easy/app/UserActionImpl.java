package com.easy.app;

import android.content.ComponentName;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.HistoryStore;
import app.ui.Player2;
import ui.PlaybackEvents;

/**
 * The floating player's queue: the video ids it plays and the current one. Each change of the
 * current video is passed to the view through PlaybackEvents. While the view is attached the queue
 * holds the media buttons and hears the floating window's size changes.
 */
public final class UserActionImpl implements Player2, NotificationController.Listener {
    public final PlaybackEvents events;
    public final AudioManager audioManager;
    public final PlaylistManager playlistManager;
    public final ItemSource itemSource;
    public final HistoryStore historyStore;
    public final NotificationController sizeController;
    public final PlayerState2 sessionState;
    public final ComponentName mediaButtonReceiver;
    public final PlaylistRepository3 session;
    public final ArrayList<String> playlist = new ArrayList<>();
    public int index = -1;

    public UserActionImpl(PlaybackEvents events, AudioManager audioManager, PlaylistManager playlistManager,
                          ItemSource itemSource, HistoryStore historyStore, NotificationController sizeController,
                          PlayerState2 sessionState, ComponentName mediaButtonReceiver, PlaylistRepository3 session) {
        this.events = events;
        this.audioManager = audioManager;
        this.playlistManager = playlistManager;
        this.itemSource = itemSource;
        this.historyStore = historyStore;
        this.sizeController = sizeController;
        this.sessionState = sessionState;
        this.mediaButtonReceiver = mediaButtonReceiver;
        this.session = session;
    }

    @Override
    public String getId() {
        return index >= 0 && index < playlist.size() ? playlist.get(index) : null;
    }

    /**
     * Replaces the queue and plays its first video; with isShuffled the new queue is shuffled
     * first.
     */
    @Override
    public void setPlaylist(List list, boolean isShuffled) {
        playlist.clear();
        for (Object id : list) {
            playlist.add((String) id);
        }
        if (isShuffled) {
            Collections.shuffle(playlist);
        }
        index = playlist.isEmpty() ? -1 : 0;
        playCurrent();
    }

    @Override
    public List getPlaylist() {
        return new ArrayList<>(playlist);
    }

    /**
     * The view was detached: it no longer hears size changes.
     */
    @Override
    public void pause() {
        sizeController.removeListener(this);
    }

    /**
     * The view was attached: it hears size changes and the media buttons come here.
     */
    @Override
    public void resume() {
        sizeController.addListener(this);
        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
    }

    /**
     * Plays the given video now; one not in the queue is put right after the current one.
     */
    @Override
    public void playItem(String item) {
        int position = playlist.indexOf(item);
        if (position < 0) {
            position = index + 1;
            playlist.add(position, item);
        }
        index = position;
        playCurrent();
    }

    @Override
    public void next() {
        if (index + 1 < playlist.size()) {
            index++;
            playCurrent();
        }
    }

    @Override
    public void previous() {
        if (index > 0) {
            index--;
            playCurrent();
        }
    }

    @Override
    public void stop() {
        sizeController.removeListener(this);
        audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
        playlist.clear();
        index = -1;
    }

    /**
     * Loads the given video again from its start, making it the current one.
     */
    @Override
    public void seekTo(String time) {
        playItem(time);
    }

    /**
     * Removing the current video moves on to the one after it; an emptied queue stops the player.
     */
    @Override
    public void removeItem(String element) {
        int position = playlist.indexOf(element);
        if (position < 0) {
            return;
        }
        playlist.remove(position);
        if (playlist.isEmpty()) {
            index = -1;
            events.stop();
        } else if (position < index) {
            index--;
        } else if (position == index) {
            index--;
            events.next();
        }
    }

    @Override
    public void queueItem(String element) {
        if (playlist.contains(element)) {
            events.showAlert();
            return;
        }
        playlist.add(element);
        events.showNotice();
    }

    /**
     * Shows the current video's title, known from the history store, and asks the view to load it,
     * from its file when it is downloaded.
     */
    public final void playCurrent() {
        String id = getId();
        if (id == null) {
            return;
        }
        MediaItem2 item = historyStore.findByName(id);
        String title = item == null ? null : item.getTitle();
        events.setTitle(title);
        events.setTitleVisible(title != null);
        DownloadJob job = itemSource.lookup(id);
        events.onPlayRequested(job != null && job.getState() == DownloadJob.State.DOWNLOADED);
    }

    @Override
    public void onCompleted() {
        events.onCompleted();
    }

    @Override
    public void onProgress(int value) {
        events.onProgress(value);
    }

    /**
     * FloatingSizeManager never sends this.
     */
    @Override
    public void onExitFullscreen() {
    }
}
