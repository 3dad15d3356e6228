package app.playlist;

import app.storyboard.CueEvent;
import app.storyboard.MetadataEvent;

import com.google.android.exoplayer2.MediaItem;

import java.util.Optional;

import java.util.List;

/**
 * Common view of a playlist item, convertible to a player MediaItem.
 */
public interface PlaylistEntry {

    String getArtist();

    String getArtworkUri();

    List getChildren();

    Optional getExtraOptional();

    int getMediaIndex();

    String getMediaId();

    String getMediaUri();

    Optional getSubtitleOptional();

    Optional getTagAs(Class cls);

    Optional getTimelineOptional();

    String getTitle();

    MediaItem toMediaItem();

    PlaylistEntry withTag(Object obj);

    /**
     * Cursor into a list of cue events; the index may fall outside the list.
     */
    final class ItemPosition {

        public final int index;
        public final List<CueEvent> items;

        public ItemPosition(List<CueEvent> items, int index) {
            this.items = items;
            this.index = index;
        }

        public static ItemPosition of(List<CueEvent> items, int index) {
            return new ItemPosition(items, index);
        }

        /**
         * Out-of-range indexes, including negatives and any index into an empty list, give null
         * rather than throwing.
         */
        public CueEvent getCurrentItem() {
            return index < 0 || index >= items.size() ? null : items.get(index);
        }

        public int getIndex() {
            return index;
        }

        public List<CueEvent> getItems() {
            return items;
        }
    }

    /**
     * Same cursor shape over metadata events.
     */
    final class ListPosition {

        public final int index;
        public final List<MetadataEvent> items;

        public ListPosition(List<MetadataEvent> items, int index) {
            this.items = items;
            this.index = index;
        }

        public static ListPosition of(List<MetadataEvent> items, int index) {
            return new ListPosition(items, index);
        }


        /**
         * Null for an index outside the list, e.g. index 3 of a three-element list.
         */
        public MetadataEvent getCurrentItem() {
            return index < 0 || index >= items.size() ? null : items.get(index);
        }

        public int getIndex() {
            return index;
        }

        public List<MetadataEvent> getItems() {
            return items;
        }
    }


}
