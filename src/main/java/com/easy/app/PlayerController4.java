package com.easy.app;

import java.util.List;

/**
 * Playback control surface; setRepeat and setShuffle report their outcome through a
 * HomeFeedAdapter.TilesItem.
 */
public interface PlayerController4 {
    void loadQueue(List list, boolean play);

    void pause();

    HomeFeedAdapter.TilesItem setRepeat(boolean enabled);

    HomeFeedAdapter.TilesItem setShuffle(boolean enabled);

    void skipToNext();

    void stop();

    void updateQueue(List list);
}
