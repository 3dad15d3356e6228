/*
 * Holds one track's title, author, link, optional duration and timestamp, plus a mutable selected
 * flag. BoolConverter builds instances from a TrackDto, or from a ResultItem that wraps one. The
 * second constructor turns a duration text into a number instead of taking one directly. equals
 * and hashCode cover the five data fields and leave out selected, so toggling selection does not
 * change an item's identity in sets or map keys.
 */
package com.easy.app;

import app.strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LongHashUtils;
import common.ResultItem;
import app.ui.TrackDto;

public final class MediaItem3 {
    /**
     * Stateless converter. Its DefaultConstructorMarker constructor ignores the marker.
     */
    public static final BoolConverter factory = new BoolConverter(null);
    /**
     * Null when the text constructor got null or empty text, and 0 when parsing that text failed;
     * the field stays mutable after construction.
     */
    public Long duration;
    public final String link;
    public final String author;
    public final String title;
    /**
     * Not part of equals, hashCode or toString.
     */
    public boolean selected;
    public final long timestamp;

    public static final class BoolConverter {
        public BoolConverter(DefaultConstructorMarker marker) {
            this();
        }

        public BoolConverter() {
        }

        public final MediaItem3 fromDto(TrackDto dto) {
            return new MediaItem3(dto.getTitle(), dto.getAuthor(), dto.getLink(), dto.getDuration(), dto.getTimestamp());
        }

        public final MediaItem3 fromContainer(ResultItem container) {
            // A wrapped result of another type makes this cast throw ClassCastException, while a
            // null result makes the method return null.
            TrackDto dto = (TrackDto) container.asSourceResult();
            if (dto != null) {
                return fromDto(dto);
            }

            return null;
        }
    }

    public MediaItem3(String str, String str2, String str3, Long l, long j) {
        this.title = str;
        this.author = str2;
        this.link = str3;
        this.duration = l;
        this.timestamp = j;
    }

    public MediaItem3(String str, String str2, String str3, String str4, long j) {
        long j2;
        this.title = str;
        this.author = str2;
        this.link = str3;
        // Null or empty text skips parsing entirely, so duration stays null rather than becoming
        // 0.
        if (str4 != null && !str4.isEmpty()) {
            try {
                // The text is first rewritten with a fixed replacement pair, then searched for
                // unit markers in a fixed order; the number is the part before the first marker
                // found.
                String replaceAll = str4.replaceAll(StringDecoder.decode(-1200713390493304L), StringDecoder.decode(-1200721980427896L));
                int indexOf = replaceAll.indexOf(StringDecoder.decode(-1200726275395192L));
                // The first marker scales by 1000, the second by 1000000 and the third leaves the
                // value as is; the long cast truncates toward zero. Example: number part 2.5
                // before the first marker gives 2500, before the second gives 2500000, before the
                // third gives 2.
                if (indexOf == -1) {
                    int indexOf2 = replaceAll.indexOf(StringDecoder.decode(-1200734865329784L));
                    if (indexOf2 == -1) {
                        // When none of the three markers is present, indexOf returns -1 and
                        // substring throws, which the catch below turns into a duration of 0.
                        j2 = (long) Float.parseFloat(replaceAll.substring(0, replaceAll.indexOf(StringDecoder.decode(-1200743455264376L))));
                    } else {
                        j2 = (long) (Float.parseFloat(replaceAll.substring(0, indexOf2)) * 1000000.0f);
                    }
                } else {
                    j2 = (long) (Float.parseFloat(replaceAll.substring(0, indexOf)) * 1000.0f);
                }
                this.duration = Long.valueOf(j2);
            } catch (Exception e) {
                this.duration = 0L;
                e.printStackTrace();
            }
        }
        this.timestamp = j;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final Long getDuration() {
        return this.duration;
    }

    public final String getLink() {
        return this.link;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItem3)) {
            return false;
        }
        MediaItem3 item = (MediaItem3) other;
        return Intrinsics.areEqual(this.title, item.title) && Intrinsics.areEqual(this.author, item.author) && Intrinsics.areEqual(this.link, item.link) && Intrinsics.areEqual(this.duration, item.duration) && this.timestamp == item.timestamp;
    }

    /**
     * Standard 31-multiplier combination over the same five fields equals compares, with null
     * fields counting as 0.
     */
    public int hashCode() {
        String str = this.title;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.author;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.link;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Long l = this.duration;
        return ((hashCode3 + (l != null ? l.hashCode() : 0)) * 31) + LongHashUtils.hashLong(this.timestamp);
    }

    /**
     * Lists the five data fields between fixed labels; selected is left out.
     */
    public String toString() {
        return StringDecoder.decode(-1200752045198968L) + this.title + StringDecoder.decode(-1200833649577592L) + this.author + StringDecoder.decode(-1200872304283256L) + this.link + StringDecoder.decode(-1200928138858104L) + this.duration + StringDecoder.decode(-1201009743236728L) + this.timestamp + StringDecoder.decode(-1201069872778872L);
    }
}
