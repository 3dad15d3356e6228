package app.items;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one loaded page, in the order they were read, with the source they come from.
 */
public class EntryList {
    public final int source;
    public final List items = new ArrayList();

    public EntryList(int source) {
        this.source = source;
    }

    public void collect(FeedItem item) {
        items.add(item);
    }
}
