/*
 * Models a track with fixed media fields, a few mutable text fields and a play count, and converts
 * to and from MediaItem2 through its Companion. toModel reads a MediaItem2's accessors and public
 * fields, putting a decoded default label in place of an empty one, and toModelList applies
 * toModel to each element of a list. toEntity builds a MediaItem2 from a TrackRecord's getters and
 * fields. The favourite state is stored in the int flags as 1 for favourite and 0 otherwise.
 */
package com.easy.app;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TrackRecord {
    public final String album;
    public final String artist;
    public final String coverUrl;
    public final long duration;
    public String extra;
    /**
     * Set only by the constructor, to 1 or 0, and isFavorite tests for exactly 1.
     */
    public final int flags;
    public String lyrics;
    public String lyricsSource;
    public final String mediaId;
    public int playCount;
    public final String path;
    public final String title;

    public static final Companion Companion = new Companion(null);

    public TrackRecord(String mediaId, String title, String artist, String album, String coverUrl,
                       long duration, String path, boolean isFavorite, String author, String genre,
                       String extra, int playCount) {
        this.mediaId = mediaId;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.path = path;
        this.flags = isFavorite ? 1 : 0;
        this.lyrics = author;
        this.lyricsSource = genre;
        this.extra = extra;
        this.playCount = playCount;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final TrackRecord toModel(MediaItem2 mediaItem2) {
            String label = mediaItem2.getLabel();
            // TextUtils.isEmpty treats both null and "" as empty, so either one gets the decoded
            // default label.
            if (TextUtils.isEmpty(label)) {
                label = StringDecoder.a(-1432353861668472L);
            }
            return new TrackRecord(
                    mediaItem2.getMediaId(),
                    mediaItem2.getTitle(),
                    label,
                    mediaItem2.getCoverUrl(),
                    mediaItem2.getAlbumOrDefault(),
                    mediaItem2.getDurationMs(),
                    mediaItem2.getSourceUrl(),
                    mediaItem2.isExplicit(),
                    mediaItem2.author,
                    mediaItem2.genre,
                    mediaItem2.tag,
                    mediaItem2.type);
        }

        /**
         * isFavorite() turns the stored 1 or 0 back into a boolean, while lyrics, lyricsSource,
         * extra and playCount are read directly as fields.
         */
        public final MediaItem2 toEntity(TrackRecord trackRecord) {
            return new MediaItem2(
                    trackRecord.getMediaId(),
                    trackRecord.getTitle(),
                    trackRecord.getArtist(),
                    trackRecord.getAlbum(),
                    trackRecord.getCoverUrl(),
                    trackRecord.getDuration(),
                    trackRecord.getPath(),
                    trackRecord.isFavorite(),
                    trackRecord.lyrics,
                    trackRecord.lyricsSource,
                    trackRecord.extra,
                    trackRecord.playCount);
        }

        public final List toEntityList(List list) {
            return null;
        }

        public final List toModelList(List list) {
            ArrayList arrayList = new ArrayList<>();
            // Each element is cast to MediaItem2 as it is visited, so a list holding another type
            // throws ClassCastException at that element; an empty list returns an empty ArrayList.
            for (MediaItem2 mediaItem2 : (Iterable<? extends MediaItem2>) list) {
                arrayList.add(TrackRecord.Companion.toModel(mediaItem2));
            }
            return arrayList;
        }
    }

    public final String getAlbum() {
        return this.album;
    }

    public final String getArtist() {
        return this.artist;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getMediaId() {
        return this.mediaId;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isFavorite() {
        return this.flags == 1;
    }
}
