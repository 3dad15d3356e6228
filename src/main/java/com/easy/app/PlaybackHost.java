package com.easy.app;

import app.ui.ScreenConfig;

/**
 * Host exposing playing state, the current screen config and change callbacks.
 */
public interface PlaybackHost {

    boolean isPlaying();

    ScreenConfig currentTrack();

    void addCallback(Callback2 callback);

    void setPlaying(boolean playing);

    void removeCallback(Callback2 callback);

    interface Callback2 {
        void onChanged();
    }
}
