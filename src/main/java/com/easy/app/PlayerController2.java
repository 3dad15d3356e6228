/*
 * Picks a WebView or ExoPlayer path for each item id and forwards transport calls to
 * PlaybackCallbacks, tagged with the current mode. Only setSource changes the mode. Stop, prepare,
 * seek, pause and the readiness check reuse whatever mode the last setSource left, starting from
 * WEB_VIEW.
 */
package com.easy.app;

import app.ui.PlaybackCallbacks;
import core.PlayerSettings;
import app.ui.PlayerType;

public final class PlayerController2 implements PlaybackController {

    public final ItemSource resolver;
    public PlayerControls.PlayerMarker callback;
    public final PlayerState2 timeSource;
    public final PlaybackQueue queue;
    public final PlayerSettings settings;
    public final PlaybackCallbacks player;
    public PlayerType mode = PlayerType.WEB_VIEW;

    @Override
    public void stop() {
        player.onStop(mode);
    }

    @Override
    public void showControls() {
        player.onPrepare(mode);
    }

    /**
     * Downloaded items play in ExoPlayer from settings.getUrl(id). Otherwise, any timeSource state
     * other than 1 loads the raw id in the WebView. State 1 resolves the id through the queue, and
     * ExoPlayer is loaded later through ResolvedHolder.
     */
    @Override
    public void setSource(String id) {
        if (resolver.lookup(id).getState() == DownloadJob.State.DOWNLOADED) {
            mode = PlayerType.EXO_PLAYER;
            player.onLoad(mode, settings.getUrl(id));
        } else if (timeSource.getState() != 1) {
            mode = PlayerType.WEB_VIEW;
            player.onLoad(mode, id);
        } else {
            mode = PlayerType.EXO_PLAYER;
            queue.resolve(id, new ResolvedHolder(this));
        }
    }

    @Override
    public boolean isReady() {
        return player.isReady(mode, true);
    }

    @Override
    public void seekTo3(long positionMs) {
        player.onSeek(mode, positionMs);
    }

    @Override
    public PlayerType getQueue() {
        return mode;
    }

    @Override
    public void setListener(PlayerControls.PlayerMarker listener) {
        this.callback = listener;
    }

    @Override
    public void release() {
        player.onPause(mode);
    }

    /**
     * Receives the resolved URL and loads it into ExoPlayer, whatever the controller's mode is at
     * that moment.
     */
    public static final class ResolvedHolder {
        public final PlayerController2 controller;

        public ResolvedHolder(PlayerController2 controller) {
            this.controller = controller;
        }

        public final void onResolved(String url) {
            controller.player.onLoad(PlayerType.EXO_PLAYER, url);
        }
    }

    public PlayerController2(PlaybackCallbacks player, ItemSource resolver,
                             PlayerSettings settings, PlayerState2 timeSource,
                             PlaybackQueue queue) {
        this.player = player;
        this.resolver = resolver;
        this.settings = settings;
        this.timeSource = timeSource;
        this.queue = queue;
    }
}
