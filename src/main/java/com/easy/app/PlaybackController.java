package com.easy.app;

import app.ui.PlayerType;

/**
 * Control surface for one player instance.
 */
public interface PlaybackController {
    void stop();

    void setListener(PlayerControls.PlayerMarker listener);

    boolean isReady();

    void seekTo3(long position);

    void release();

    PlayerType getQueue();

    void showControls();

    void setSource(String source);
}
