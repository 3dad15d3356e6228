package app.feed2;

import java.util.function.Predicate;

import app.media.MediaItem;

/**
 * Matches media items whose type equals the given type.
 */
public final class MediaTypeFilter implements Predicate<MediaItem> {
    public final int mediaType;

    public MediaTypeFilter(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override // java.util.function.Predicate
    public final boolean test(MediaItem obj) {
        return MediaTypes.matches(mediaType, (MediaItem) obj);
    }
}
