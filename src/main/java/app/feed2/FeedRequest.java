package app.feed2;

import java.util.HashMap;

import app.json.Cookie2;

/**
 * One loaded feed page: its sections, each a list of entries keyed by kind and title, the node
 * that continues the feed, and the page URL. position is the page slot the request is shown in.
 */
public class FeedRequest {
    public HashMap sections;
    public Cookie2 header;
    public String url;
    public String label;
    public int position;
    public boolean sortable;
    public boolean empty;

    /** What a section shows, which decides the row it is drawn as. */
    public enum Type2 {
        FULLVIDEO,
        VIDEO_LIST,
        SHORT_LIST,
        SHORT_LIST_GRID,
        PLAYLIST,
        PLAYLIST_LIST
    }

    /**
     * A section's key. Two keys are equal when kind and title match, so sections that share a
     * title need a suffix to be kept apart; type may change while the section is parsed, before
     * the key is put in the map.
     */
    public static class Key {
        public Type2 type;
        public String title;
        public String subtitle;
        public String id;
        public int count;

        public Key(Type2 type, String title) {
            this.type = type;
            this.title = title;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Key)) {
                return false;
            }
            Key other = (Key) o;
            return type == other.type && (title == null ? other.title == null : title.equals(other.title));
        }

        @Override
        public int hashCode() {
            return (type == null ? 0 : type.hashCode()) * 31 + (title == null ? 0 : title.hashCode());
        }

        @Override
        public String toString() {
            return "Key(" + type + ", " + title + ")";
        }
    }
}
