package com.easy.app;

import java.util.List;

/**
 * Contract for fetching and saving track lists by id, with listeners told which id changed.
 */
public interface PlaylistSource {
    List fetchTracks(String id);

    void saveTracks(List playlists);

    void addListener(Listener listener);

    void removeListener(Listener listener);

    interface Listener {
        void onUpdated(String id);
    }
}
