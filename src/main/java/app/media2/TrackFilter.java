/*
 * Filters a track list by codec flags and media kind, then hands the survivors to a
 * CodecPriorityList to reorder or trim. The sort flag chooses both steps: true keeps video items
 * and orders them, false keeps audio items and trims them. Builder collects the three flags, which
 * are copied once at construction.
 */
package app.media2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.model.MediaItem2;
import app.signature.Codec;
import app.strings.StringDecoder;
import kotlin.collections.CollectionsKt;
import app.media.StringUtils;
import com.common.helper.ext.MediaTypes;
import com.easy.app.App;

import java.util.ArrayList;
import java.util.List;

public class TrackFilter {

    public boolean allowNativeMux;
    public boolean allowMp3;
    public boolean allowWebM;

    public TrackFilter(Builder b) {
        this.allowNativeMux = b.allowNativeMux;
        this.allowMp3 = b.allowMp3;
        this.allowWebM = b.allowWebM;
    }

    /**
     * Returns false, so codecs that need native muxing are dropped in filterTracks.
     */
    public final boolean isNativeMuxSupported() {
        return false;
    }

    /**
     * Each call builds a new CodecPriorityList, whose order is reread from stored preferences.
     */
    public final TrackListTransformer createTransformer() {
        SharedPreferences sp = App.peekInstance()
                .getSharedPreferences(StringDecoder.decode(-487710164651640L), 0);
        String order = sp.getString(StringDecoder.decode(-487770294193784L), StringDecoder.decode(-487924913016440L));
        if (!order.equals(StringDecoder.decode(-487959272754808L)) &&
                !order.equals(StringDecoder.decode(-487997927460472L))) {
            order.equals(StringDecoder.decode(-488058057002616L));
        }

        // Codec priority order
        return new CodecPriorityList();
    }

    public final boolean isMp3Supported() {
        return false;
    }

    public final List filterTracks(List tracks, boolean preferS) {
        List result = new ArrayList();
        for (Object o : tracks) {
            MediaItem2 item = (MediaItem2) o;
            // Items are rejected when allowMp3 is false and the tag is the MP4 4K tag, or when the
            // file name contains a fixed marker.
            boolean allowed = !(!allowMp3 && TextUtils.equals(item.getTag(), Codec.MP4_4K.getTag())
                    || item.getFileName().contains(StringDecoder.decode(-488079531839096L)));
            // With allowNativeMux false, MP4 2K items are dropped too.
            if (!allowNativeMux && TextUtils.equals(item.getTag(), Codec.MP4_2K.getTag()) || !allowed) {
                continue;
            }
            // Codecs that need native muxing, or carry MP3 or WebM-to-MP3 tags, are dropped
            // whenever the matching support check returns false; items with no known origin codec
            // skip this test.
            Codec codec = Codec.getOriginCodec(item.getTag());
            if (codec != null && (codec.isNeedNativeMux() && !isNativeMuxSupported()
                    || Codec.isMp3Tag(codec.getTag()) && !isMp3Supported()
                    || Codec.isWebM2Mp3Tag(codec.getTag()) && !isWebMSupported())) {
                continue;
            }
            // preferS keeps only video items; otherwise only audio items survive.
            if (preferS) {
                if (MediaTypes.isVideo(item)) {
                    result.add(item);
                }
                continue;
            }
            if (MediaTypes.isAudio(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public final boolean isWebMSupported() {
        return false;
    }

    public final List applyTransformer(List list, boolean sort) {
        TrackListTransformer transformer = createTransformer();
        if (transformer == null) {
            return list;
        }
        return sort ? transformer.orderTracks(list) : transformer.trimTracks(list);
    }

    public List filter(List tracks) {
        return filterAndTransform(tracks, false);
    }

    public List filterAndSort(List tracks, String filter) {
        List sorted = filterAndTransform(tracks, true);
        // A blank filter returns the sorted list; any other value returns a reversed mutable copy,
        // leaving sorted unchanged.
        if (!StringUtils.isNotBlank(filter)) {
            return sorted;
        }
        List copy = CollectionsKt.toMutableList(sorted);
        CollectionsKt.reverse(copy);
        return copy;
    }

    public final List filterAndTransform(List tracks, boolean sort) {
        List filtered = filterTracks(tracks, sort);
        return applyTransformer(filtered, sort);
    }

    /**
     * Flags default to false until set.
     */
    public static final class Builder {
        public boolean allowNativeMux;
        public boolean allowMp3;
        public boolean allowWebM;

        public TrackFilter build() {
            return new TrackFilter(this);
        }

        public Builder setNativeMux(boolean nativeMux) {
            this.allowNativeMux = nativeMux;
            return this;
        }

        public Builder setMp3(boolean allow) {
            this.allowMp3 = allow;
            return this;
        }

        public Builder setWebM(boolean allow) {
            this.allowWebM = allow;
            return this;
        }
    }
}
