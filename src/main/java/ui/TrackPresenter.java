package ui;

import com.easy.app.MediaItem2;

import java.util.List;

/**
 * What a media item row asks of its presenter: bind an item with its list, follow attach and
 * detach, and run play, open, menu and queue actions.
 */
public interface TrackPresenter {
    void bindItem(MediaItem2 item, List items);

    void onAttach();

    void onDetach();

    void playItem();

    void openItemUrl();

    void onTap();

    void refreshQueue();
}
