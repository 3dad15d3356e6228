/*
 * Common contract for playlist entries, plus two position holders that pair a stream list with an
 * index. ItemPosition works over VideoStream lists and ListPosition over AudioStream lists. Both
 * store the list they are given and report the current element or null.
 */
package app.playlist;

import app.stream.VideoStream;
import app.stream.AudioStream;

import com.google.android.exoplayer2.MediaItem;

import java.util.Optional;

import java.util.List;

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

    /**
     * The implementations shown return a new entry carrying the tag and leave the receiver
     * unchanged.
     */
    PlaylistEntry withTag(Object obj);

    final class ItemPosition {

        public final int index;
        public final List<VideoStream> items;

        public ItemPosition(List<VideoStream> items, int index) {
            this.items = items;
            this.index = index;
        }

        public static ItemPosition of(List<VideoStream> items, int index) {
            return new ItemPosition(items, index);
        }

        public VideoStream getCurrentItem() {
            // Out-of-range indexes give null: with three items, index 3 or -1 returns null. items
            // may be null only when index is negative.
            return index < 0 || index >= items.size() ? null : items.get(index);
        }

        public int getIndex() {
            return index;
        }

        public List<VideoStream> getItems() {
            return items;
        }
    }

    final class ListPosition {

        public final int index;
        public final List<AudioStream> items;

        public ListPosition(List<AudioStream> items, int index) {
            this.items = items;
            this.index = index;
        }

        public static ListPosition of(List<AudioStream> items, int index) {
            return new ListPosition(items, index);
        }


        public AudioStream getCurrentItem() {
            // Same bounds rule as ItemPosition.getCurrentItem.
            return index < 0 || index >= items.size() ? null : items.get(index);
        }

        public int getIndex() {
            return index;
        }

        public List<AudioStream> getItems() {
            return items;
        }
    }


}
