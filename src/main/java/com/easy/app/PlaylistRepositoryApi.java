/*
 * Contract for storing playlists: listing, lookup by id or name, creation, edits to title,
 * description and track ids, renaming and deletion, with registered callbacks told through
 * onChanged.
 */
package com.easy.app;

import java.util.List;

public interface PlaylistRepositoryApi {
    interface RepositoryCallback {
        void onChanged();
    }
    void addListener(RepositoryCallback listener);
    void removeListener(RepositoryCallback listener);
    List get();
    Playlist findById(String id);
    Playlist findByName(String title);
    Playlist create(String title, String description);
    void updateTitle(String id, String title);
    void updateDescription(String id, String description);
    void setTrackIds(String id, List ids);
    void delete(String id);
    void rename(String id, String value);
}
