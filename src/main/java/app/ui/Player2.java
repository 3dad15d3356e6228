/*
 * Declares playback control over a list-based playlist: setting and reading the list, transport
 * commands, seeking, and queueing or removing items by string.
 */
package app.ui;

import java.util.List;

public interface Player2 {
    String getId();
    void setPlaylist(List list, boolean isShuffled);
    List getPlaylist();
    void pause();
    void resume();
    void playItem(String item);
    void next();
    void previous();
    void stop();
    void seekTo(String time);
    void removeItem(String element);
    void queueItem(String element);
}
