package app.signature;

import app.formats.QualityFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The stream formats the app knows, each with its MIME type, alias (the resolution or bitrate its
 * name gives) and quality. Streams the server lists are known by its numeric format tag; where no
 * number is known here the tag is null and the origin tag -1. Formats the app makes itself (MP3
 * conversions and video joined with an audio stream) carry their own name as tag and point at the
 * stream they are made from, when that stream is one of these.
 */
public enum Codec implements QualityFormat {
    M4A_128K(Codec.MIME_M4A, "128K", 128, 0),
    M4A_256K(Codec.MIME_M4A, "256K", 256, 0),
    MP3_50K(Codec.MIME_MP3, "50K", 50, Codec.MOCK),
    MP3_70K(Codec.MIME_MP3, "70K", 70, Codec.MOCK),
    MP3_128K(Codec.MIME_MP3, "128K", 128, Codec.MOCK, M4A_128K),
    MP3_160K(Codec.MIME_MP3, "160K", 160, Codec.MOCK),
    MP3_256K(Codec.MIME_MP3, "256K", 256, Codec.MOCK, M4A_256K),
    MP3_MOCK_256K_WITH_WEBM_160(Codec.MIME_MP3, "256K", 256, Codec.MOCK | Codec.BITRATE_MOCK | Codec.FROM_WEBM),
    MP3_MOCK_320K_WITH_WEBM_160(Codec.MIME_MP3, "320K", 320, Codec.MOCK | Codec.BITRATE_MOCK | Codec.FROM_WEBM),
    MP3_MOCK_320K_WITH_WEBM_256(Codec.MIME_MP3, "320K", 320, Codec.MOCK | Codec.BITRATE_MOCK | Codec.FROM_WEBM),
    MP3_MOCK_320K_WITH_M4A_256(Codec.MIME_MP3, "320K", 320, Codec.MOCK | Codec.BITRATE_MOCK, M4A_256K),
    GP3_144P(Codec.MIME_3GP, "144P", 144, 0),
    GP3_180P(Codec.MIME_3GP, "180P", 180, 0),
    GP3_240P(Codec.MIME_3GP, "240P", 240, 0),
    MP4_360P(Codec.MIME_MP4, "360P", 360, 0),
    MP4_480P(Codec.MIME_MP4, "480P", 480, 0),
    MP4_540P_VIMEO(Codec.MIME_MP4, "540P", 540, 0),
    MP4_576P_MOBIUSPACE(Codec.MIME_MP4, "576P", 576, 0),
    MP4_720P(Codec.MIME_MP4, "720P", 720, 0),
    M4V_720P_VIDEO_ONLY(Codec.MIME_M4V, "720P", 720, Codec.VIDEO_ONLY),
    M4V_1080P_60FPS_VIDEO_ONLY(Codec.MIME_M4V, "1080P", 1080, Codec.VIDEO_ONLY),
    MP4_1080P_VIDEO_399(Codec.MIME_MP4, "1080P", 1080, Codec.VIDEO_ONLY, 399),
    WEBM_1080P_60FPS_VIDEO_ONLY(Codec.MIME_WEBM, "1080P", 1080, Codec.VIDEO_ONLY),
    WEBM_2K_60FPS_VIDEO_ONLY(Codec.MIME_WEBM, "2K", 1440, Codec.VIDEO_ONLY),
    WEBM_4K_60FPS_VIDEO_ONLY(Codec.MIME_WEBM, "4K", 2160, Codec.VIDEO_ONLY),
    MP4_720P_HD(Codec.MIME_MP4, "720P", 720, Codec.MOCK | Codec.YOUTUBE_HD, M4V_720P_VIDEO_ONLY),
    MP4_720P_HD_MP4(Codec.MIME_MP4, "720P", 720, Codec.MOCK | Codec.YOUTUBE_HD),
    MP4_1080P(Codec.MIME_MP4, "1080P", 1080, Codec.MOCK | Codec.YOUTUBE_HD, MP4_1080P_VIDEO_399),
    MP4_1080P_60FPS(Codec.MIME_MP4, "1080P", 1080, Codec.MOCK | Codec.YOUTUBE_HD, M4V_1080P_60FPS_VIDEO_ONLY),
    MP4_2K(Codec.MIME_MP4, "2K", 1440, Codec.MOCK | Codec.YOUTUBE_HD),
    MP4_4K(Codec.MIME_MP4, "4K", 2160, Codec.MOCK | Codec.YOUTUBE_HD),
    MP4_144P_MUX(Codec.MIME_MP4, "144P", 144, Codec.MOCK | Codec.YOUTUBE_WEBM),
    MP4_240P_MUX(Codec.MIME_MP4, "240P", 240, Codec.MOCK | Codec.YOUTUBE_WEBM),
    MP4_360P_MUX(Codec.MIME_MP4, "360P", 360, Codec.MOCK | Codec.YOUTUBE_WEBM),
    MP4_480P_MUX(Codec.MIME_MP4, "480P", 480, Codec.MOCK | Codec.YOUTUBE_WEBM),
    MP4_720P_MUX(Codec.MIME_MP4, "720P", 720, Codec.MOCK | Codec.YOUTUBE_WEBM),
    MP4_720P_HD_MUX(Codec.MIME_MP4, "720P", 720, Codec.MOCK | Codec.YOUTUBE_WEBM),
    MP4_1080P_60FPS_MUX(Codec.MIME_MP4, "1080P", 1080, Codec.MOCK | Codec.YOUTUBE_WEBM, WEBM_1080P_60FPS_VIDEO_ONLY),
    MP4_2K_60FPS_MUX(Codec.MIME_MP4, "2K", 1440, Codec.MOCK | Codec.YOUTUBE_WEBM, WEBM_2K_60FPS_VIDEO_ONLY),
    MP4_4K_60FPS_MUX(Codec.MIME_MP4, "4K", 2160, Codec.MOCK | Codec.YOUTUBE_WEBM, WEBM_4K_60FPS_VIDEO_ONLY),
    MP4_8K_VIDEO_MUX(Codec.MIME_MP4, "8K", 4320, Codec.MOCK | Codec.YOUTUBE_WEBM);

    static final String MIME_MP3 = "audio/mpeg";
    static final String MIME_M4A = "audio/mp4";
    static final String MIME_MP4 = "video/mp4";
    static final String MIME_M4V = "video/x-m4v";
    static final String MIME_WEBM = "video/webm";
    static final String MIME_3GP = "video/3gpp";

    /** Made by the app from another stream, so its tag is its own name. */
    static final int MOCK = 1;
    /** An MP3 offered at a bitrate above that of the stream it is made from. */
    static final int BITRATE_MOCK = 2;
    /** An MP3 made from a WebM audio stream. */
    static final int FROM_WEBM = 4;
    /** An MP4 video stream joined with an M4A audio stream. */
    static final int YOUTUBE_HD = 8;
    /** A WebM video stream joined with a WebM audio stream. */
    static final int YOUTUBE_WEBM = 16;
    /** Video without sound, which only plays once muxed with an audio stream. */
    static final int VIDEO_ONLY = 32;

    /**
     * One bitrate the MP3 bitrate mocks are offered at. Each pair holds a mock of that bitrate
     * and the stream it is made from.
     */
    public static final BitrateHolder[] MP3_BITRATE_MOCK_CODEC_HOLDER = buildBitrateHolders();

    private final String mime;
    private final String alias;
    private final int quality;
    private final int flags;
    private final Codec origin;
    private final String tag;
    private final int originTag;

    Codec(String mime, String alias, int quality, int flags) {
        this(mime, alias, quality, flags, null, -1);
    }

    Codec(String mime, String alias, int quality, int flags, Codec origin) {
        this(mime, alias, quality, flags, origin, origin != null ? origin.originTag : -1);
    }

    Codec(String mime, String alias, int quality, int flags, int formatTag) {
        this(mime, alias, quality, flags, null, formatTag);
    }

    Codec(String mime, String alias, int quality, int flags, Codec origin, int originTag) {
        this.mime = mime;
        this.alias = alias;
        this.quality = quality;
        this.flags = flags;
        this.origin = origin;
        this.originTag = originTag;
        if ((flags & MOCK) != 0) {
            this.tag = name();
        } else {
            this.tag = originTag >= 0 ? String.valueOf(originTag) : null;
        }
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    /** The server's format tag of the stream this format is, or is made from; -1 when unknown. */
    public int getOriginTag() {
        return this.originTag;
    }

    @Override
    public String getAlias() {
        return this.alias;
    }

    @Override
    public String getMime() {
        return this.mime;
    }

    /** The bitrate in kbit/s for audio, the height in lines for video. */
    @Override
    public int getQualityId() {
        return this.quality;
    }

    public int getCodecId() {
        return ordinal();
    }

    /** The bitrate its name gives for audio; video names give none, so the height stands in. */
    public int getRecommendBitrate() {
        return this.quality;
    }

    public boolean isAudio() {
        return this.mime.startsWith("audio/");
    }

    public boolean isNeedNativeMux() {
        return (this.flags & VIDEO_ONLY) != 0;
    }

    /** Returns null for a null tag or one no format carries. */
    public static Codec queryCodec(String tag) {
        if (tag == null) {
            return null;
        }
        for (Codec codec : values()) {
            if (tag.equals(codec.tag)) {
                return codec;
            }
        }
        return null;
    }

    /** The format the app makes from the stream with this tag, other than a bitrate mock. */
    public static Codec getMockCodec(String tag) {
        if (tag == null) {
            return null;
        }
        for (Codec codec : values()) {
            if (codec.origin != null && (codec.flags & BITRATE_MOCK) == 0 && tag.equals(codec.origin.tag)) {
                return codec;
            }
        }
        return null;
    }

    /** The stream the format with this tag is made from; null for a stream the server lists. */
    public static Codec getOriginCodec(String tag) {
        Codec codec = queryCodec(tag);
        return codec != null ? codec.origin : null;
    }

    /** The MP3 of the given bitrate the app makes from the stream with this tag. */
    public static Codec getBitrateMockCodecByOriginTag(String tag, int bitrate) {
        if (tag == null) {
            return null;
        }
        for (BitrateHolder holder : MP3_BITRATE_MOCK_CODEC_HOLDER) {
            if (holder.bitrate == bitrate) {
                for (Codec[] pair : holder.pairs) {
                    if (tag.equals(pair[1].tag)) {
                        return pair[0];
                    }
                }
            }
        }
        return null;
    }

    public static boolean isMp3Tag(String tag) {
        Codec codec = queryCodec(tag);
        return codec != null && MIME_MP3.equals(codec.mime);
    }

    public static boolean isWebM2Mp3Tag(String tag) {
        return hasFlag(tag, FROM_WEBM);
    }

    public static boolean isBitrateMockMp3Tag(String tag) {
        return hasFlag(tag, BITRATE_MOCK);
    }

    public static boolean isYoutubeHDTag(String tag) {
        return hasFlag(tag, YOUTUBE_HD);
    }

    public static boolean isYoutubeWebMTag(String tag) {
        return hasFlag(tag, YOUTUBE_WEBM);
    }

    static boolean hasFlag(String tag, int flag) {
        Codec codec = queryCodec(tag);
        return codec != null && (codec.flags & flag) != 0;
    }

    /** One holder per bitrate of the bitrate mocks, lowest first. */
    static BitrateHolder[] buildBitrateHolders() {
        TreeSet<Integer> bitrates = new TreeSet<>();
        for (Codec codec : values()) {
            if ((codec.flags & BITRATE_MOCK) != 0) {
                bitrates.add(codec.quality);
            }
        }
        BitrateHolder[] holders = new BitrateHolder[bitrates.size()];
        int i = 0;
        for (int bitrate : bitrates) {
            List<Codec[]> pairs = new ArrayList<>();
            for (Codec codec : values()) {
                if ((codec.flags & BITRATE_MOCK) != 0 && codec.quality == bitrate && codec.origin != null) {
                    pairs.add(new Codec[]{codec, codec.origin});
                }
            }
            holders[i++] = new BitrateHolder(bitrate, pairs.toArray(new Codec[0][]));
        }
        return holders;
    }

    /** Pairs of a made format and the stream it is made from. */
    public static class CodecGroup {
        public final Codec[][] pairs;

        public CodecGroup(Codec[][] pairs) {
            this.pairs = pairs;
        }
    }

    /** The pairs whose made format has this bitrate. */
    public static class BitrateHolder extends CodecGroup {
        public final int bitrate;

        public BitrateHolder(int bitrate, Codec[][] pairs) {
            super(pairs);
            this.bitrate = bitrate;
        }
    }
}
