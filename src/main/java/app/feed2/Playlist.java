package app.feed2;

import java.util.List;

/**
 * A section of a feed page drawn as a row of entries: its title, the entries as saved items and the feed entries they came from.
 */
public final class Playlist {
    public final String title;
    public final List items;
    public final List entries;

    public Playlist(String title, List items, List entries) {
        this.title = title;
        this.items = items;
        this.entries = entries;
    }

    public String getTitle() {
        return title;
    }

    public List getItems() {
        return items;
    }

    public List getEntries() {
        return entries;
    }
}
