package ui;

import com.easy.app.MediaItem2;

/**
 * The media item row as its presenter sees it: texts, colours, thumbnail and overflow menu.
 */
public interface ItemView {
    void setSubtitleColor(int colorRes);

    void setTitle(String title);

    void showOverflowMenu();

    String getQuantityText(int pluralsRes, int quantity, String formatArg);

    void setHighlightColor(int colorRes);

    void bind(MediaItem2 item);

    void setSubtitle(String subtitle);

    void loadThumbnail(String url, int placeholderRes);

    void setTitleColor(int colorRes);
}
