package com.easy.app;

import java.util.List;

/**
 * Contract for a playback state: an integer state, listener registration, loading and queueing of
 * tracks, transport steps, and ready and buffering checks.
 */
public interface PlayerState2 {
    int getState();

    void addListener(StateListener listener);

    void removeListener(StateListener listener);

    void load(String id);

    void setQueue(List tracks);

    void next2();

    PlaylistRepository3 getSession();

    void previous2();

    void pause2();

    void seek(int state);

    boolean isReady();

    boolean isBuffering();

    interface StateListener {
        void onChanged();
    }
}
