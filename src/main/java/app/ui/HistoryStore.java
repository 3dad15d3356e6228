/*
 * Contract for a store of MediaItem2 entries with lookup by name and bulk updates.
 */
package app.ui;

import com.easy.app.MediaItem2;

import java.util.List;

public interface HistoryStore {
    void replaceAll(List list);

    void insert(MediaItem2 mediaItem2);

    List getAll();

    void clear();

    void addAll(List list);

    MediaItem2 findByName(String str);

    List filterNew(List list);
}
