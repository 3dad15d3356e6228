package com.easy.app;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import common.ResultItem;
import app.ui.CollectionUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.LongHashUtils;
import kotlin.jvm.internal.Intrinsics;
import app.stream.StreamType;
import app.strings.StringDecoder;

/**
 * A video row of the main screens, history and playlists: id, title, thumbnail, duration text,
 * date text, view count, a url and a live flag, plus the channel's name, url and avatar and the
 * stream type ordinal. Moved here from the second class of TrackInfo.2.java.
 */
public final class MediaItem2 {
    public static final Companion Companion = new Companion(null);
    public final String album;
    public final String coverUrl;
    public final long durationMs;
    public final int explicitFlag;
    public final String mediaId;
    public final String sourceUrl;
    public String title;
    public String subtitle;
    public String author;
    public String genre;
    public String tag;
    public int type;

    static {
        Pattern.compile(StringDecoder.decode(-1430687414357624L), 2);
    }

    public MediaItem2(String mediaId, String title, String subtitle, String coverUrl, String album, long durationMs, String sourceUrl, boolean explicit, String author, String genre, String tag, int type) {
        this.mediaId = mediaId;
        this.title = title;
        this.subtitle = subtitle;
        this.coverUrl = coverUrl;
        this.album = album;
        this.durationMs = durationMs;
        this.sourceUrl = sourceUrl;
        // The explicit boolean is stored as 1 or 0. isExplicit tests for exactly 1.
        explicitFlag = explicit ? 1 : 0;
        this.author = author;
        this.genre = genre;
        this.tag = tag;
        this.type = type;
    }

    public MediaItem2(String mediaId, String title, String subtitle, String coverUrl, String album, long durationMs, String sourceUrl, boolean explicit) {
        this.mediaId = mediaId;
        this.title = title;
        this.subtitle = subtitle;
        this.coverUrl = coverUrl;
        this.album = album;
        this.durationMs = durationMs;
        this.sourceUrl = sourceUrl;
        explicitFlag = explicit ? 1 : 0;
        author = author;
        genre = genre;
        tag = tag;
        type = type;
    }

    public final String getAlbumOrDefault() {
        String value = album;
        return value == null ? StringDecoder.decode(-1429957269917304L) : value;
    }

    public final String getSourceUrl() {
        return sourceUrl;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final String getLabel() {
        String id = mediaId;
        // A present media id produces a wrapped id label unless the type is MIX. A MIX with a
        // non-empty tag gets a wrapped tag label. Anything else falls back to subtitle.
        if (id != null && !id.equals(StringDecoder.decode(-1429961564884600L)) && type != StreamType.MIX.ordinal()) {
            String prefix = StringDecoder.decode(-1429983039721080L);
            String suffix = StringDecoder.decode(-1430086118936184L);
            return prefix + mediaId + suffix;
        }
        if (type == StreamType.MIX.ordinal() && !TextUtils.isEmpty(tag)) {
            String prefix = StringDecoder.decode(-1430150543445624L);
            String suffix = StringDecoder.decode(-1430253622660728L);
            return prefix + tag + suffix;
        }
        return subtitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof MediaItem2) {
            MediaItem2 trackInfo = (MediaItem2) other;
            // Equality ignores author, genre, tag and type. hashCode hashes the same fields, so
            // the two stay consistent.
            if (Intrinsics.areEqual(mediaId, trackInfo.mediaId) && Intrinsics.areEqual(title, trackInfo.title) && Intrinsics.areEqual(subtitle, trackInfo.subtitle) && Intrinsics.areEqual(coverUrl, trackInfo.coverUrl) && Intrinsics.areEqual(album, trackInfo.album) && durationMs == trackInfo.durationMs && Intrinsics.areEqual(sourceUrl, trackInfo.sourceUrl) && explicitFlag == trackInfo.explicitFlag) {
                return true;
            }
        }
        return false;
    }

    public final String getMediaId() {
        return mediaId;
    }

    public final long getDurationMs() {
        return durationMs;
    }

    public final boolean isExplicit() {
        return explicitFlag == 1;
    }

    @Override
    public int hashCode() {
        String mediaIdValue = mediaId;
        int explicitHash = 0;
        // The fields are folded with multiplier 31 in the same order as in equals, with null
        // fields counting as 0.
        int result = (mediaIdValue != null ? mediaIdValue.hashCode() : 0) * 31;
        String titleValue = title;
        result = (result + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        String subtitleValue = subtitle;
        result = (result + (subtitleValue != null ? subtitleValue.hashCode() : 0)) * 31;
        String coverUrlValue = coverUrl;
        result = (result + (coverUrlValue != null ? coverUrlValue.hashCode() : 0)) * 31;
        String albumValue = album;
        result = (((result + (albumValue != null ? albumValue.hashCode() : 0)) * 31) + LongHashUtils.hashLong(durationMs)) * 31;
        String sourceUrlValue = sourceUrl;
        result = (result + (sourceUrlValue != null ? sourceUrlValue.hashCode() : 0)) * 31;
        // The explicit field adds 1 or 0 as the final term.
        if (explicitFlag == 1) {
            explicitHash = 1;
        }
        return result + explicitHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-1430318047170168L));
        sb.append(mediaId);
        sb.append(StringDecoder.decode(-1430360996843128L));
        sb.append(title);
        sb.append(StringDecoder.decode(-1430399651548792L));
        sb.append(subtitle);
        sb.append(StringDecoder.decode(-1430455486123640L));
        sb.append(coverUrl);
        sb.append(StringDecoder.decode(-1430507025731192L));
        sb.append(album);
        sb.append(StringDecoder.decode(-1430541385469560L));
        sb.append(durationMs);
        sb.append(StringDecoder.decode(-1430580040175224L));
        sb.append(sourceUrl);
        sb.append(StringDecoder.decode(-1430644464684664L));
        sb.append(explicitFlag);
        sb.append(StringDecoder.decode(-1430678824423032L));
        return sb.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker tag) {
            this();
        }

        public final MediaItem2 fromResponse(ResultItem apiResponse) {
            Book item = apiResponse.asBook();
            // An absent item gives null instead of a TrackInfo.
            if (item == null) {
                return null;
            }
            return fromRemote(item);
        }

        public final MediaItem2 fromRemote(Book book) {
            // Tracks built from a remote item always get type 0.
            return new MediaItem2(book.getName(), book.getAuthor(), book.getLocalPath(), book.getCategory(), book.getState(), book.getUpdateTime(), book.getUrl(), book.getFinished(), book.sourceName, book.sourceId, book.sourceTag, 0);
        }

        public final int indexOfId(List list, String id) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                // Each list element is compared with the id directly. The result is -1 when
                // nothing matches.
                if (Intrinsics.areEqual(id, list.get(index))) {
                    return index;
                }
            }
            return -1;
        }

        public final String formatCount(long count) {
            // The number is truncated, not rounded: 999 stays "999", 1500 gives "1" plus the
            // thousands suffix, and 2500000 gives "2" plus the millions suffix.
            if (count < 1000L) {
                return String.valueOf(count);
            }
            if (count < 1000000L) {
                return String.valueOf(count / 1000L) + StringDecoder.decode(-1429940090048120L);
            }
            return String.valueOf(count / 1000000L) + StringDecoder.decode(-1429948679982712L);
        }

        public final List mapToIds(List list) {
            ArrayList ids = new ArrayList<>();
            for (MediaItem2 trackInfo : (List<MediaItem2>) list) {
                ids.add(trackInfo.getMediaId());
            }
            return ids;
        }

        public final List toIdList(List list) {
            // The initial capacity comes from the list size, with 10 as the fallback.
            ArrayList ids = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
            for (MediaItem2 trackInfo : (List<MediaItem2>) list) {
                ids.add(trackInfo.getMediaId());
            }
            return ids;
        }

        public Companion() {
        }
    }
}
