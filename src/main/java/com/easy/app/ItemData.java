package com.easy.app;

/**
 * Playback contract: transport controls, seekTo in milliseconds, and matching add/remove pairs for
 * completion and progress listeners.
 */
public interface ItemData {
    void play();

    void prepare();

    void pause();

    void stop();

    void release();

    boolean isPlaying();

    long getPosition();

    void seekTo(long ms);

    void next();

    void previous();

    void addCompletionListener(ActionListener l);

    void addProgressListener(ProgressListener l);

    void removeCompletionListener(ActionListener l);

    void removeProgressListener(ProgressListener l);

    interface ActionListener {
        void onCompletion();
    }

    interface ProgressListener {
        void onProgress(long progress, long duration, float speed);
    }
}
