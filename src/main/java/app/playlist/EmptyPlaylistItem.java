/*
 * Placeholder playlist entry whose text fields come from fixed decoded strings. It has no
 * children, its media index is -1, and its only state is an optional tag. Conversion to a
 * MediaItem and the empty defaults are delegated to MediaItemUtils.
 */
package app.playlist;

import com.google.android.exoplayer2.MediaItem;

import java.util.Optional;

import java.util.Collections;
import java.util.List;

import app.strings.StringDecoder;

public final class EmptyPlaylistItem implements PlaylistEntry{

    public static final String DECODED_VALUE = StringDecoder.decode(-2680368278670968L);
    /**
     * Shared instance with no tag; withTag returns a new object rather than changing this one.
     */
    public static final EmptyPlaylistItem EMPTY = new EmptyPlaylistItem(null);

    public final Object tag;

    public EmptyPlaylistItem(Object tag) {
        this.tag = tag;
    }

    @Override
    public String getArtist() {
        return StringDecoder.decode(-2680162120240760L);
    }

    @Override
    public String getArtworkUri() {
        return StringDecoder.decode(-2680265199455864L);
    }

    @Override
    public List getChildren() {
        return Collections.emptyList();
    }

    @Override
    public Optional getExtraOptional() {
        return MediaItemUtils.getDefaultExtraOptional(this);
    }

    @Override
    public int getMediaIndex() {
        return -1;
    }

    /**
     * A new random UUID is drawn on every call, so repeated calls on the same item return
     * different ids.
     */
    @Override
    public String getMediaId() {
        return MediaItemUtils.createUniqueId(this);
    }

    @Override
    public String getMediaUri() {
        return StringDecoder.decode(-2680213659848312L);
    }

    @Override
    public Optional getSubtitleOptional() {
        return MediaItemUtils.getDefaultSubtitleOptional(this);
    }

    @Override
    public Optional getTagAs(Class cls) {
        // Empty when tag is null; a tag not of type cls makes the cast throw ClassCastException.
        return Optional.ofNullable(tag).map(cls::cast);
    }

    @Override
    public Optional getTimelineOptional() {
        return MediaItemUtils.getDefaultTimelineOptional(this);
    }

    @Override
    public String getTitle() {
        return StringDecoder.decode(-2680110580633208L);
    }

    @Override
    public MediaItem toMediaItem() {
        return MediaItemUtils.toMediaItem(this);
    }

    @Override
    public PlaylistEntry withTag(Object object) {
        return new EmptyPlaylistItem(object);
    }
}
