/*
 * Contract for getting or creating a metadata entry per playlist id, removing it, toggling
 * loading, and reporting ready or error to callbacks.
 */
package com.easy.app;

public interface PlaylistManager {
    interface ManagerCallback {
        void onReady();
        void onError(String error);
    }
    void addListener(ManagerCallback listener);
    void removeListener(ManagerCallback listener);
    MetadataEntry getOrCreatePlaylist(String id);
    void removePlaylist(String id);
    void setLoading(boolean loading);
}
