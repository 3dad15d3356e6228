/*
 * Adapts a PlayQueueItem to the playlist-entry contract, adding a child list and a tag. Text, URIs
 * and index are read from data on each call. Media ids, conversion and the empty defaults come
 * from MediaItemUtils.
 */
package app.playlist;

import com.google.android.exoplayer2.MediaItem;

import java.util.Optional;

import java.util.List;

import queue.PlayQueueItem;

/**
 * Entry backed by a PlayQueueItem; title, artist, uris and index all come from it, and children are
 * kept as given.
 */
public final class PlaylistItem implements PlaylistEntry{

    public final PlayQueueItem data;
    public final List children;
    public final Object tag;

    public PlaylistItem(PlayQueueItem data, List children, Object tag) {
        this.data = data;
        this.children = children;
        this.tag = tag;
    }

    /**
     * Creates an untagged item; the children list is stored as passed, without copying.
     */
    public static PlaylistItem of(PlayQueueItem item, List<PlaylistEntry> children) {
        return new PlaylistItem(item, children, null);
    }

    @Override
    public String getArtist() {
        return data.getArtist();
    }

    @Override
    public String getArtworkUri() {
        return data.getArtworkUri();
    }

    @Override
    public String getMediaUri() {
        return data.getMediaUri();
    }

    @Override
    public Optional getTagAs(Class cls) {
        // Empty for a null tag; a tag of another type makes the cast throw ClassCastException.
        return Optional.ofNullable(tag).map(cls::cast);
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public PlaylistEntry withTag(Object object) {
        // Shares data and children with the receiver; only the tag differs.
        return new PlaylistItem(data, children, object);
    }

    @Override
    public Optional getExtraOptional() {
        return MediaItemUtils.getDefaultExtraOptional(this);
    }

    @Override
    public String getMediaId() {
        // A fresh UUID is drawn per call, so repeated calls on one item differ.
        return MediaItemUtils.createUniqueId(this);
    }

    @Override
    public MediaItem toMediaItem() {
        return MediaItemUtils.toMediaItem(this);
    }

    @Override
    public int getMediaIndex() {
        return data.getMediaIndex();
    }

    @Override
    public Optional getTimelineOptional() {
        return MediaItemUtils.getDefaultTimelineOptional(this);
    }

    @Override
    public List getChildren() {
        return children;
    }

    @Override
    public Optional getSubtitleOptional() {
        return MediaItemUtils.getDefaultSubtitleOptional(this);
    }
}
