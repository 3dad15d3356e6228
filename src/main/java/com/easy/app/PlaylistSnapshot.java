/*
 * Holds a name, a track list and a source string in final fields, with equals, hashCode and
 * toString all built from those three fields. Factory makes snapshots that carry a fixed source
 * constant, either copying a given list or starting from an empty one.
 */
package com.easy.app;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistSnapshot {
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);
    public final String name;
    public final List tracks;
    public final String source;

    /**
     * Keeps the list reference it is given; Factory.create makes the copy itself before calling
     * this.
     */
    public PlaylistSnapshot(String str, List list, String str2) {
        this.name = str;
        this.tracks = list;
        this.source = str2;
    }

    /**
     * Compares all three fields null-safely with Intrinsics.areEqual. tracks is compared with
     * List.equals, so both element order and elements must match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistSnapshot)) {
            return false;
        }
        PlaylistSnapshot playlistSnapshot = (PlaylistSnapshot) obj;
        return Intrinsics.areEqual((Object) this.name, (Object) playlistSnapshot.name) && Intrinsics.areEqual((Object) this.tracks, (Object) playlistSnapshot.tracks) && Intrinsics.areEqual((Object) this.source, (Object) playlistSnapshot.source);
    }

    /**
     * Combines the hashes as (h(name) * 31 + h(tracks)) * 31 + h(source), with null counted as 0.
     * For example, null name and tracks with a source hash of 5 give 5. It uses the same fields as
     * equals, so equal snapshots hash alike.
     */
    @Override
    public int hashCode() {
        String str = this.name;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List list = this.tracks;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        String str2 = this.source;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(-1475449563516536L) + this.name + StringDecoder.decode(-1475595592404600L) + this.tracks + StringDecoder.decode(-1475638542077560L) + this.source + StringDecoder.decode(-1475681491750520L);
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Copies into a new ArrayList, so later changes to the caller's list do not reach the
         * snapshot. A null list throws NullPointerException from the copy constructor.
         */
        public final PlaylistSnapshot create(String str, List list) {
            List arrayList = new ArrayList(list);
            String source = StringDecoder.decode(-1475247700053624L);
            return new PlaylistSnapshot(str, arrayList, source);
        }

        /**
         * Starts with a fresh empty list and uses its own source constant.
         */
        public final PlaylistSnapshot createEmpty(String str) {
            return new PlaylistSnapshot(str, new ArrayList(), StringDecoder.decode(-1475307829595768L));
        }
    }
}
