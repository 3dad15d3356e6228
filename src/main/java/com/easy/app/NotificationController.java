package com.easy.app;

import android.app.PendingIntent;

/**
 * Keeps the floating player's size and stop state; FloatingSizeManager is its implementation.
 * Listeners hear size changes and resets, callbacks hear stops.
 */
public interface NotificationController {

    boolean isIdle();

    void reset();

    void addCallback(Callback2 callback);

    void removeListener(Listener listener);

    PendingIntent getPendingIntent();

    int getState();

    PlayerConfig getStatus();

    void removeCallback(Callback2 callback);

    void addListener(Listener listener);

    void setProgress(int value);

    void stop();

    interface Callback2 {
        void onChanged();
    }

    interface Listener {
        void onCompleted();

        void onProgress(int value);

        void onExitFullscreen();
    }
}
