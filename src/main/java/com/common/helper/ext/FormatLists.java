/*
 * Builds fixed lists of StreamOption download choices once, when the class loads. Each choice
 * pairs a MediaItem2 made from a Codec with that same codec, an optional and a required string
 * resource, and a float figure. The static block creates five base lists and then forms
 * defaultFormats and extendedFormats from them with concat. The companion's six getters return the
 * shared static lists themselves, not copies.
 */
package com.common.helper.ext;

import app.media2.ExceptionUtils;
import app.media2.StreamOption;
import app.model.MediaItem2;
import app.signature.Codec;
import app.strings.StringDecoder;
import app.web.BaseController;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class FormatLists extends BaseController {
    /**
     * audioFormats followed by muxFormats, giving four entries in order: M4A_128K, MP3_160K,
     * MP4_360P_MUX, MP4_720P_MUX.
     */
    public static final List defaultFormats;
    public static final List muxFormats;
    public static final List extendedAudioFormats;
    public static final List highFormats;
    public static final List lowMuxFormats;
    /**
     * The extended audio list followed by lowMuxFormats, giving nine entries: four audio options,
     * then MP4 mux video from 144p up to 720p.
     */
    public static final List extendedFormats;
    public static final List audioFormats;
    public static final FormatListsCompanion companion;

    static {
        // Every entry is built the same way: a MediaItem2 from the codec with a file name, the
        // codec again, an optional resource (null here), a required resource and a float figure.
        // The figure stays the same for a codec wherever it recurs; for example, M4A_128K uses
        // 985661.44 in both audio lists.
        StreamOption audio128 = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.M4A_128K)
                        .setFileName(StringDecoder.decode(-470895367687800L)).build(),
                Codec.M4A_128K, null, R.string.mgr_low, 985661.44F);
        StreamOption audio160 = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.MP3_160K)
                        .setFileName(StringDecoder.decode(-470912547556984L)).build(),
                Codec.MP3_160K, null, R.string.mgr_easy_write, 1.2582912E6F);
        List<StreamOption> audioList = ExceptionUtils.listOf(new StreamOption[]{audio128, audio160});
        audioFormats = audioList;

        StreamOption muxFormat = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.MP4_360P_MUX).setFileName(StringDecoder.decode(-470929727426168L)).build(),
                Codec.MP4_360P_MUX, null, R.string.mgr_old, 5347737.5F);
        StreamOption muxFormat2 = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.MP4_720P_MUX).setFileName(StringDecoder.decode(-470946907295352L)).build(),
                Codec.MP4_720P_MUX, null, R.string.mgr_separate, 1.6252928E7F);
        List<StreamOption> muxList = ExceptionUtils.listOf(new StreamOption[]{muxFormat, muxFormat2});
        muxFormats = muxList;

        // Built as a separate object from audio128 even though codec, resources and figure match,
        // so the two audio lists share no instances.
        StreamOption extAudio128 = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.M4A_128K).setFileName(StringDecoder.decode(-470964087164536L)).build(),
                Codec.M4A_128K, null, R.string.mgr_low, 985661.44F);
        // This is the first entry with a non-null optional resource; the
        // MP3_MOCK_320K_WITH_WEBM_160 entry below is the other audio one.
        StreamOption extAudio80 = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.MP3_70K).setFileName(StringDecoder.decode(-470981267033720L)).build(),
                Codec.MP3_70K, R.string.mgr_a, R.string.mgr_easy_write, 545259.5F);
        StreamOption extAudio160 = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.MP3_160K).setFileName(StringDecoder.decode(-470998446902904L)).build(),
                Codec.MP3_160K, null, R.string.mgr_easy_write, 1.2582912E6F);
        StreamOption extAudio320 = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.MP3_MOCK_320K_WITH_WEBM_160).setFileName(StringDecoder.decode(-471015626772088L)).build(),
                Codec.MP3_MOCK_320K_WITH_WEBM_160, R.string.mgr_ok, R.string.mgr_advanced, 2.5165825E6F);
        List<StreamOption> extAudioList = ExceptionUtils.listOf(new StreamOption[]{extAudio128, extAudio80, extAudio160, extAudio320});
        extendedAudioFormats = extAudioList;

        StreamOption low144 = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.MP4_144P_MUX).setFileName(StringDecoder.decode(-471032806641272L)).build(),
                Codec.MP4_144P_MUX, R.string.mgr_log, R.string.mgr_wait, 629145.6F);
        // The 240p and 480p entries also set a tag on the MediaItem2; all other entries set only a
        // file name.
        StreamOption low240 = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.MP4_240P_MUX)
                        .setFileName(StringDecoder.decode(-471049986510456L))
                        .setTag(StringDecoder.decode(-471067166379640L)).build(),
                Codec.MP4_240P_MUX, null, R.string.mgr_sound, 1.6777216E6F);
        // Same codec, resources and figure as muxFormat, but a distinct instance.
        StreamOption low360 = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.MP4_360P_MUX).setFileName(StringDecoder.decode(-471140180823672L)).build(),
                Codec.MP4_360P_MUX, null, R.string.mgr_old, 5347737.5F);
        StreamOption low480 = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.MP4_480P_MUX)
                        .setFileName(StringDecoder.decode(-471157360692856L))
                        .setTag(StringDecoder.decode(-471174540562040L)).build(),
                Codec.MP4_480P_MUX, null, R.string.mgr_medium, 6920601.5F);
        StreamOption low720 = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.MP4_720P_MUX).setFileName(StringDecoder.decode(-471247555006072L)).build(),
                Codec.MP4_720P_MUX, null, R.string.mgr_separate, 1.6252928E7F);
        List<StreamOption> lowMuxList = ExceptionUtils.listOf(new StreamOption[]{low144, low240, low360, low480, low720});
        lowMuxFormats = lowMuxList;

        StreamOption high1080 = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.MP4_1080P).setFileName(StringDecoder.decode(-471264734875256L)).build(),
                Codec.MP4_1080P, null, R.string.mgr_moon, 2.4117248E7F);
        // 2K and 4K carry the same float figure, 3.848274E7, so the figure alone does not tell
        // them apart.
        StreamOption high2k = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.MP4_2K).setFileName(StringDecoder.decode(-471281914744440L)).build(),
                Codec.MP4_2K, R.string.mgr_scary, R.string.mgr_earth, 3.848274E7F);
        StreamOption high4k = new StreamOption(
                new MediaItem2.MediaItemBuilder(Codec.MP4_4K).setFileName(StringDecoder.decode(-471299094613624L)).build(),
                Codec.MP4_4K, null, R.string.mgr_close, 3.848274E7F);
        // highFormats is not joined into either combined list; it is reachable only through its
        // field or getter.
        List<StreamOption> highList = ExceptionUtils.listOf(new StreamOption[]{high1080, high2k, high4k});
        highFormats = highList;

        // Must run after the base lists exist. Each call yields a new ArrayList holding the first
        // list's items and then the second's.
        defaultFormats = concat(audioList, muxList);
        extendedFormats = concat(extAudioList, lowMuxList);
        companion = new FormatListsCompanion(null);
    }

    // Chỉ nối khi phần thứ hai là Collection; nếu không chỉ trả về bản sao của phần đầu
    public static final List concat(Collection firstList, Iterable secondList) {
        if (!(secondList instanceof Collection)) {
            List newList = new ArrayList(firstList);
            return newList;
        }
        Collection secondCollection = (Collection) secondList;
        // Pre-sized to the combined count, for example 4 + 5 = 9 for extendedFormats, so the two
        // addAll calls need no resizing. A null first list throws NullPointerException here or in
        // the copy above.
        List result = new ArrayList(firstList.size() + secondCollection.size());
        result.addAll(firstList);
        result.addAll(secondCollection);
        return result;
    }

    /**
     * Holds no state. Its getters read the outer static fields directly, so all callers share the
     * same list objects; defaultFormats, for one, is a mutable ArrayList.
     */
    public static final class FormatListsCompanion {

        public FormatListsCompanion() {
        }

        public final List getDefaultFormats() {
            return defaultFormats;
        }

        public final List getMuxFormats() {
            return muxFormats;
        }

        public final List getExtendedAudioFormats() {
            return extendedAudioFormats;
        }

        public final List getHighFormats() {
            return highFormats;
        }

        public final List getLowMuxFormats() {
            return lowMuxFormats;
        }

        public final List getAudioFormats() {
            return audioFormats;
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one
         * and is the one the static block uses.
         */
        public FormatListsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
