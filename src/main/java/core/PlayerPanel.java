package core;

import java.util.List;

/**
 * What the player panel shows of the playlist and its queue, as its state presenter drives it.
 */
public interface PlayerPanel {
    void restore();

    void setExpanded(boolean expanded);

    void release();

    void hide();

    void showEmpty();

    boolean isQueueOpen();

    void closeQueue();

    void showPlaylistItems(String title, List items);

    void showQueue();
}
