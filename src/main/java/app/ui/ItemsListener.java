package app.ui;

import java.util.List;

/**
 * Receives the rows a list view is to show.
 */
public interface ItemsListener {
    void onItems(List items);
}
