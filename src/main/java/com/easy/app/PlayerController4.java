package com.easy.app;

import java.util.List;

/**
 * Playback control surface; setRepeat and setShuffle report their outcome through a
 * PlaybackEngine.Result.
 */
public interface PlayerController4 {
    void loadQueue(List list, boolean play);

    void pause();

    PlaybackEngine.Result setRepeat(boolean enabled);

    PlaybackEngine.Result setShuffle(boolean enabled);

    void skipToNext();

    void stop();

    void updateQueue(List list);
}
