/*
 * Chooses the text shown as the title of one media item and of a group of items.
 */
package app.webview2;

import app.media.ReferrerUtils;
import app.media.SearchProvider;
import app.model.MediaInfo;
import app.model.MediaItem2;

import java.util.List;

public abstract class ItemTextUtils {

    /**
     * Returns the item name, or the URL SearchProvider extracts from the tag when the tag has a
     * known referrer prefix; a null or empty name is returned unchanged.
     */
    public static final String getDisplayTitle(MediaItem2 originalItem) {
        String title = originalItem.getName();
        if (title != null && title.length() > 0) {
            // The tag is only checked for items with a non-empty name, so an unnamed item never
            // falls back to its tag.
            if (ReferrerUtils.hasKnownPrefix(originalItem.getTag())) {
                return SearchProvider.extractUrl(originalItem.getTag());
            }
            if (MediaUtils.isImage(originalItem) || MediaUtils.isVideo(originalItem)) {
                originalItem.getUrl();
            }
            return originalItem.getName();
        }
        return title;
    }

    /**
     * Returns parent.getTitle() in every case; a null or empty title comes back unchanged.
     */
    public static final String getGroupTitle(MediaInfo parent) {
        String title = parent.getTitle();
        if (title != null && title.length() > 0) {
            List items = parent.getItems();
            if (items != null && items.size() > 0) {
                MediaItem2 firstItem = parent.getItems().get(0);
                if (firstItem != null) {
                    getDisplayTitle(firstItem);
                }
            }
            return parent.getTitle();
        }
        return title;
    }
}
