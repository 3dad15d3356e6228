/*
 * Predicate that keeps AppContext items whose serviceId equals the media type given at
 * construction; the comparison is done by MediaTypes.matches.
 */
package app.feed2;

import java.util.function.Predicate;

import core.AppContext;

public final class MediaTypeFilter implements Predicate<AppContext> {
    public final int mediaType;

    public MediaTypeFilter(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override // java.util.function.Predicate
    public final boolean test(AppContext obj) {
        return MediaTypes.matches(mediaType, (AppContext) obj);
    }
}
