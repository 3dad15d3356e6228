package com.easy.app;

import app.ui.PlayerType;

/**
 * Control surface for one player instance.
 */
public interface PlayerController {
    void pause();

    void setListener(PlayerHost.PlayerMarker listener);

    boolean isReady();

    void seekTo3(long position);

    void release();

    PlayerType getQueue();

    void play();

    void setSource(String source);
}
