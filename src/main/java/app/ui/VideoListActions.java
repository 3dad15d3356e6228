package app.ui;

import java.util.List;

/**
 * The actions of a videos list view: attach, detach and a new list of items to show.
 */
public interface VideoListActions {
    void onAttached();

    void onDetached();

    void setItems(List items);
}
