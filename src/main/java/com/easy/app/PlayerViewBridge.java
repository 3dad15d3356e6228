/*
 * Adapts a PlayerActivityPlayerView to the PlayerControl interface and fans its play and progress
 * events out to any number of listeners. bindView attaches the two dispatchers to the new view and
 * detaches them from the previous one, and each dispatcher walks the bridge's listener list at
 * event time. Each call that reaches the view checks it first, so before bindView, or after
 * binding null, those calls do nothing and queries return false, null, 0 or an empty list.
 */
package com.easy.app;

import java.util.ArrayList;
import java.util.List;

public final class PlayerViewBridge implements PlayerControl {
    /**
     * Each listener is kept once: the add methods skip one already in the list (by equals), and
     * the remove methods drop the first match.
     */
    public final ArrayList playListeners = new ArrayList();
    public final ArrayList progressListeners = new ArrayList();
    /**
     * Created in field initializers after the lists; they read the lists only when an event
     * arrives, so they need no other state at construction.
     */
    public final PlayListenerDispatcher playListenerDispatcher = createPlayListenerDispatcher();
    public final ProgressListenerDispatcher progressListenerDispatcher = createProgressListenerDispatcher();
    /**
     * The currently bound view, or null; bindView swaps it and moves the dispatchers along with
     * it, which a direct assignment would skip.
     */
    public PlayerActivityPlayerView player;

    public final PlayListenerDispatcher createPlayListenerDispatcher() {
        return new PlayListenerDispatcher(this);
    }

    public final ProgressListenerDispatcher createProgressListenerDispatcher() {
        return new ProgressListenerDispatcher(this);
    }

    public static final class PlayListenerDispatcher implements ItemData.ActionListener {
        public final PlayerViewBridge owner;

        public PlayListenerDispatcher(PlayerViewBridge playerViewBridge) {
            this.owner = playerViewBridge;
        }

        @Override
        public void onAction() {
            PlayerViewBridge playerViewBridge = this.owner;
            // size() is read on every pass, so a listener added during dispatch is also called in
            // the same round, while one that removes itself shifts the next listener into its slot
            // and that one is skipped.
            for (int i = 0; i < playerViewBridge.playListeners.size(); i++) {
                ((ItemData.ActionListener) playerViewBridge.playListeners.get(i)).onAction();
            }
        }
    }

    public static final class ProgressListenerDispatcher implements ItemData.ProgressListener {
        public final PlayerViewBridge owner;

        public ProgressListenerDispatcher(PlayerViewBridge playerViewBridge) {
            this.owner = playerViewBridge;
        }

        @Override
        public void onProgress(long currentMs, long totalMs, float progress) {
            PlayerViewBridge playerViewBridge = this.owner;
            // Passes the same three values unchanged to each progress listener in registration
            // order.
            for (int i = 0; i < playerViewBridge.progressListeners.size(); i++) {
                ((ItemData.ProgressListener) playerViewBridge.progressListeners.get(i)).onProgress(currentMs, totalMs, progress);
            }
        }
    }

    @Override
    public void seekTo(long positionMs) {
        PlayerActivityPlayerView playerView = this.player;
        if (playerView != null) {
            playerView.seekToMs(positionMs);
        }
    }

    @Override
    public String getUrl() {
        PlayerActivityPlayerView playerView = this.player;
        if (playerView != null) {
            return playerView.getYoutubeId();
        }
        return null;
    }

    @Override
    public void addProgressListener(ItemData.ProgressListener progressListener) {
        // Unlike addActionListener, the duplicate check and add are wrapped, so any exception is
        // printed rather than thrown to the caller.
        try {
            if (!this.progressListeners.contains(progressListener)) {
                this.progressListeners.add(progressListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List getItems() {
        PlayerActivityPlayerView playerView = this.player;
        // A missing view or a null list from the view both yield a new empty list, so callers
        // always receive a non-null list.
        List<String> youtubeIds = playerView == null ? null : playerView.getYoutubeIds();
        return (playerView == null || youtubeIds == null) ? new ArrayList() : youtubeIds;
    }

    @Override
    public boolean isPlaying() {
        PlayerActivityPlayerView playerView = this.player;
        if (playerView == null) {
            return false;
        }
        return playerView.isPlaying();
    }

    @Override
    public void setTitle(String str) {
        PlayerActivityPlayerView playerView = this.player;
        if (playerView != null) {
            playerView.setVideoId(str);
        }
    }

    @Override
    public void setSubtitle(String str) {
        PlayerActivityPlayerView playerView = this.player;
        if (playerView != null) {
            playerView.cueVideo(str);
        }
    }

    @Override
    public void skipBackward() {
        PlayerActivityPlayerView playerView = this.player;
        if (playerView != null) {
            // rewind and fastForward are reached through the view's inner playerView field; any
            // exception they throw is printed and swallowed.
            try {
                playerView.playerView.rewind();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void next() {
        PlayerActivityPlayerView playerView = this.player;
        if (playerView != null) {
            playerView.onPlayerEnded();
        }
    }

    @Override
    public void skipForward() {
        PlayerActivityPlayerView playerView = this.player;
        if (playerView != null) {
            try {
                playerView.playerView.fastForward();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setQuality(String str) {
        PlayerActivityPlayerView playerView = this.player;
        if (playerView != null) {
            playerView.prepareVideo(str);
        }
    }

    @Override
    public void pause() {
        PlayerActivityPlayerView playerView = this.player;
        if (playerView != null) {
            playerView.pause();
        }
    }

    @Override
    public void play() {
        PlayerActivityPlayerView playerView = this.player;
        if (playerView != null) {
            playerView.resume();
        }
    }

    @Override
    public void previous() {
        PlayerActivityPlayerView playerView = this.player;
        if (playerView != null) {
            playerView.onPlayerReady();
        }
    }

    @Override
    public void bindView(PlayerActivityPlayerView playerView) {
        // The old view is detached first so it stops calling into this bridge; binding the same
        // view again detaches it and then reattaches it.
        PlayerActivityPlayerView oldView = this.player;
        if (oldView != null) {
            oldView.setPlayListener(null);
            PlayerActivityPlayerView currentView = this.player;
            currentView.setProgressListener(null);
        }
        this.player = playerView;
        if (playerView != null) {
            playerView.setPlayListener(this.playListenerDispatcher);
            playerView.setProgressListener(this.progressListenerDispatcher);
        }
    }

    @Override
    public void addActionListener(ItemData.ActionListener actionListener) {
        if (!this.playListeners.contains(actionListener)) {
            this.playListeners.add(actionListener);
        }
    }

    @Override
    public void removeActionListener(ItemData.ActionListener actionListener) {
        // Removing a listener that was never added leaves the list unchanged.
        this.playListeners.remove(actionListener);
    }

    @Override
    public void removeProgressListener(ItemData.ProgressListener progressListener) {
        this.progressListeners.remove(progressListener);
    }

    @Override
    public void stop() {
        PlayerActivityPlayerView playerView = this.player;
        if (playerView != null) {
            playerView.stopPlayback();
        }
    }

    @Override
    public long getPosition() {
        PlayerActivityPlayerView playerView = this.player;
        if (playerView == null) {
            return 0L;
        }
        return playerView.getTotalTimeMs();
    }
}
