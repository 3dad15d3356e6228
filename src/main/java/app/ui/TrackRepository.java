/*
 * Contract for a list of Playlist objects that can be read, added to and removed from.
 */
package app.ui;

import com.easy.app.Playlist;

import java.util.List;

public interface TrackRepository {
    List getItems();

    void add(Playlist playlist);

    void remove(Playlist playlist);
}
