/*
 * A titled list of items.
 */
package app.media;

import app.strings.StringDecoder;

import java.util.List;

public class ItemList {
    public List items;
    public String title = StringDecoder.decode(-1561838535708280L);

    /**
     * True only when the list and its items are both non-null and items has at least one element.
     */
    public static boolean hasItems(ItemList list) {
        return (list == null || list.items == null || list.items.isEmpty()) ? false : true;
    }
}
