/*
 * Playlist entry built from a PlaybackEvent: title, artist, artwork, URL and service id are read
 * from the event. Two optional positions ride along: a ListPosition exposed through
 * getExtraOptional and an ItemPosition through getSubtitleOptional. getTimelineOptional returns
 * the event itself.
 */
package app.playlist;

import app.stream.PlaybackEvent;

import com.google.android.exoplayer2.MediaItem;

import java.util.Optional;

import java.util.Collections;
import java.util.List;

public final class SessionPlaylistItem implements PlaylistEntry{

    public final PlaybackEvent source;
    public final ItemPosition childPosition;
    public final ListPosition listPosition;
    public final Object tag;

    /**
     * The constructor takes listPosition before childPosition, the reverse of the field order; the
     * factories below depend on that argument order.
     */
    public SessionPlaylistItem(PlaybackEvent source, ListPosition listPosition, ItemPosition childPosition, Object tag) {
        this.source = source;
        this.childPosition = childPosition;
        this.listPosition = listPosition;
        this.tag = tag;
    }

    public static SessionPlaylistItem ofSource(PlaybackEvent source) {
        return new SessionPlaylistItem(source, null, null, null);
    }

    /**
     * Sets only the item position, so getExtraOptional stays empty.
     */
    public static SessionPlaylistItem ofList(PlaybackEvent source, List items, int index) {
        return new SessionPlaylistItem(source, null, ItemPosition.of(items, index), null);
    }

    /**
     * children and index become the ListPosition; items and currentIndex become the ItemPosition.
     */
    public static SessionPlaylistItem ofNested(PlaybackEvent source, List children, int index, List items, int currentIndex) {
        return new SessionPlaylistItem(source, ListPosition.of(children, index), ItemPosition.of(items, currentIndex), null);
    }

    @Override
    public String getArtist() {
        return source.getUploaderName();
    }

    @Override
    public String getArtworkUri() {
        return source.getThumbnailUrl();
    }

    @Override
    public List getChildren() {
        return Collections.emptyList();
    }

    @Override
    public Optional getExtraOptional() {
        return Optional.ofNullable(listPosition);
    }

    @Override
    public int getMediaIndex() {
        // The media index here is the event's service id, not a position in a list.
        return source.getServiceId();
    }

    @Override
    public String getMediaId() {
        return MediaItemUtils.createUniqueId(this);
    }

    @Override
    public String getMediaUri() {
        return source.getUrl();
    }

    @Override
    public Optional getSubtitleOptional() {
        return Optional.ofNullable(childPosition);
    }

    @Override
    public Optional getTagAs(Class cls) {
        return Optional.ofNullable(tag).map(cls::cast);
    }

    @Override
    public Optional getTimelineOptional() {
        // Optional.of requires a non-null source, so an item built with a null event throws here.
        return Optional.of(source);
    }

    @Override
    public String getTitle() {
        return source.getName();
    }

    @Override
    public MediaItem toMediaItem() {
        return MediaItemUtils.toMediaItem(this);
    }

    @Override
    public SessionPlaylistItem withTag(Object object) {
        return new SessionPlaylistItem(source, listPosition, childPosition, object);
    }
}
