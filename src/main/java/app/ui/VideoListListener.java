package app.ui;

import java.util.List;

/**
 * Receives what a videos list shows: its items, whether it is empty, whether the list itself is
 * visible, and the theme's primary text colour.
 */
public interface VideoListListener {
    void onItems(List items);

    void onEmptyChanged(boolean isEmpty);

    void onContentChanged(boolean isVisible);

    void setTextPrimaryColorRes(int colorRes);
}
