/*
 * Defines a playback-control contract (play, pause, stop, seek, skip, position) and two listener
 * types, one notified of actions and one fed progress, duration and speed, with add and remove
 * methods for each.
 */
package com.easy.app;

public interface ItemData {
    void play();

    void pause();

    void stop();

    boolean isPlaying();

    long getPosition();

    void seekTo(long ms);

    void next();

    void previous();

    void addActionListener(ActionListener l);

    void addProgressListener(ProgressListener l);

    void removeActionListener(ActionListener l);

    void removeProgressListener(ProgressListener l);

    interface ActionListener {
        void onAction();
    }

    interface ProgressListener {
        void onProgress(long progress, long duration, float speed);
    }
}
