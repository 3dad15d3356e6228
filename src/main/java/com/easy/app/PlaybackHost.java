/*
 * Defines what a playback host offers: a boolean state and its setter, the current ScreenConfig,
 * and registration of Callback2 listeners. Their onChanged call carries no data.
 */
package com.easy.app;

import androidx.appcompat.app.AppCompatDelegate;

import app.ui.ScreenConfig;

public interface PlaybackHost {

    boolean isPlaying();

    ScreenConfig currentTrack();

    void addCallback(Callback2 callback);

    void setPlaying(boolean playing);

    void removeCallback(Callback2 callback);

    /**
     * Makes the stored dark-mode choice (isPlaying) the app's night mode.
     */
    default void apply() {
        AppCompatDelegate.setDefaultNightMode(isPlaying()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    interface Callback2 {
        void onChanged();
    }
}
