/*
 * Declares a playlist store: callbacks receive the item list through onItemsChanged, and items can
 * be set, fetched by string or processed.
 */
package com.easy.app;

import java.util.List;

public interface PlaylistStore2 {

    public static interface PlaylistCallback {
        void onItemsChanged(List list);
    }

    void addListener(PlaylistCallback playlistCallback);

    MediaItem3 getItem(String str);

    void removeListener(PlaylistCallback playlistCallback);

    void setItems(List list);

    List process(List list);
}
