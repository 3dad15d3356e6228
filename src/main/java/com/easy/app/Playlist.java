/*
 * Holds a playlist's id, title and list of video ids in final fields. Changes go through
 * PlaylistFactory, whose methods return new Playlist objects instead of modifying the one passed
 * in. equals and hashCode use all three fields, so two playlists with the same id but different
 * titles are not equal.
 */
package com.easy.app;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Playlist {
    public final String id;
    public final String title;
    public final List videoIds;
    /**
     * Single shared factory, built through the marker constructor, which just delegates to the
     * plain one.
     */
    public static final PlaylistFactory FACTORY = new PlaylistFactory(null);

    public static final class PlaylistFactory {
        public PlaylistFactory() {
        }

        /**
         * Gives a fresh random UUID string as id and an empty, modifiable list.
         */
        public final Playlist createNew(String str) {
            String strUuid = UUID.randomUUID().toString();
            return new Playlist(strUuid, str, new ArrayList());
        }

        public final Playlist createWithId(String str, String str2) {
            return new Playlist(str, str2, new ArrayList());
        }

        /**
         * Copies the list first, so the given playlist is untouched. The id is appended only if
         * absent: [a, b] plus b stays [a, b], and plus c becomes [a, b, c].
         */
        public final Playlist addVideo(Playlist playlist, String str) {
            ArrayList arrayList = new ArrayList(playlist.getVideoIds());
            if (!arrayList.contains(str)) {
                arrayList.add(str);
            }
            return new Playlist(playlist.getId(), playlist.getTitle(), arrayList);
        }

        public final Playlist removeVideo(Playlist playlist, String str) {
            ArrayList arrayList = new ArrayList(playlist.getVideoIds());
            // Removes only the first occurrence; an absent id leaves the copy unchanged.
            arrayList.remove(str);
            return new Playlist(playlist.getId(), playlist.getTitle(), arrayList);
        }

        public final Playlist withTitle(Playlist playlist, String str) {
            // The new playlist shares the same list object as the old one; nothing is copied.
            return new Playlist(playlist.getId(), str, playlist.getVideoIds());
        }

        /**
         * Takes the given list object as is, with no copy.
         */
        public final Playlist withVideoIds(Playlist playlist, List list) {
            return new Playlist(playlist.getId(), playlist.getTitle(), list);
        }

        public PlaylistFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public Playlist(String str, String str2, List list) {
        this.id = str;
        this.title = str2;
        this.videoIds = list;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List getVideoIds() {
        return this.videoIds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Playlist)) {
            return false;
        }
        Playlist playlist = (Playlist) obj;
        return Intrinsics.areEqual(this.id, playlist.id) && Intrinsics.areEqual(this.title, playlist.title) && Intrinsics.areEqual(this.videoIds, playlist.videoIds);
    }

    @Override
    public int hashCode() {
        String str = this.id;
        // Null-tolerant hash: each non-null field's hash is added to the running value times 31. A
        // null field counts as 0.
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.title;
        int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        List list = this.videoIds;
        return iHashCode2 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(-1353876219235960L) + this.id + StringDecoder.decode(-1353932053810808L) + this.title + StringDecoder.decode(-1353966413549176L) + this.videoIds + StringDecoder.decode(-1354017953156728L);
    }
}
