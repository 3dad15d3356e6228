/*
 * Sorts Codec values into tiers by recommended bitrate and MIME type: low and high audio, low and
 * high video, and other. From the tier it derives a label, a rank, an icon, a display name and a
 * grouping key. getFormatKey pairs the label with a bitrate from bitrateByFormat, so variant
 * codecs share their base codec's number. The StreamOption overloads delegate to the Codec
 * versions.
 */
package app.media2;

import com.easy.app.R;
import java.util.Locale;
import java.util.Map;

import app.mime.MimeUtils;
import app.signature.Codec;
import app.strings.StringDecoder;
import com.common.helper.ext.QualitySelector;
import kotlin.collections.MapsKt;

public abstract class VideoFormatUtils {
    /**
     * Maps 60fps, muxed, video-only and HD variants to the recommended bitrate of MP4_720P_HD,
     * MP4_1080P, MP4_2K or MP4_4K; codecs not listed keep their own bitrate in getFormatKey.
     */
    public static Map bitrateByFormat = MapsKt.mapOf(PairUtils.pairOf(Codec.MP4_720P, Integer.valueOf(Codec.MP4_720P_HD.getRecommendBitrate())), PairUtils.pairOf(Codec.MP4_720P_MUX, Integer.valueOf(Codec.MP4_720P_HD.getRecommendBitrate())), PairUtils.pairOf(Codec.MP4_720P_HD_MUX, Integer.valueOf(Codec.MP4_720P_HD.getRecommendBitrate())), PairUtils.pairOf(Codec.M4V_720P_VIDEO_ONLY, Integer.valueOf(Codec.MP4_720P_HD.getRecommendBitrate())), PairUtils.pairOf(Codec.MP4_720P_HD, Integer.valueOf(Codec.MP4_720P_HD.getRecommendBitrate())), PairUtils.pairOf(Codec.MP4_720P_HD_MP4, Integer.valueOf(Codec.MP4_720P_HD.getRecommendBitrate())), PairUtils.pairOf(Codec.MP4_1080P_60FPS, Integer.valueOf(Codec.MP4_1080P.getRecommendBitrate())), PairUtils.pairOf(Codec.M4V_1080P_60FPS_VIDEO_ONLY, Integer.valueOf(Codec.MP4_1080P.getRecommendBitrate())), PairUtils.pairOf(Codec.MP4_1080P_60FPS_MUX, Integer.valueOf(Codec.MP4_1080P.getRecommendBitrate())), PairUtils.pairOf(Codec.WEBM_1080P_60FPS_VIDEO_ONLY, Integer.valueOf(Codec.MP4_1080P.getRecommendBitrate())), PairUtils.pairOf(Codec.MP4_2K_60FPS_MUX, Integer.valueOf(Codec.MP4_2K.getRecommendBitrate())), PairUtils.pairOf(Codec.WEBM_2K_60FPS_VIDEO_ONLY, Integer.valueOf(Codec.MP4_2K.getRecommendBitrate())), PairUtils.pairOf(Codec.MP4_4K_60FPS_MUX, Integer.valueOf(Codec.MP4_4K.getRecommendBitrate())), PairUtils.pairOf(Codec.WEBM_4K_60FPS_VIDEO_ONLY, Integer.valueOf(Codec.MP4_4K.getRecommendBitrate())));

    /**
     * Audio is checked first; a format that is neither audio nor of video MIME gets 0, meaning no
     * icon resource.
     */
    public static final int getIconResource(StreamOption option) {
        if (isAudioStream(option)) {
            return R.drawable.ic_format_audio;
        }
        if (isVideoStream(option)) {
            return R.drawable.ic_format_video;
        }
        return 0;
    }

    public static final String getFormatKey(Codec format) {
        // For example, MP4_1080P_60FPS yields its type label, an underscore and the recommended
        // bitrate of MP4_1080P rather than its own.
        return getTypeLabel(format) + "_" + ((Number) getOrDefault(bitrateByFormat, format, Integer.valueOf(format.getRecommendBitrate()))).intValue();
    }

    public static final String getStreamFormatKey(StreamOption option) {
        return getFormatKey(option.getFormat());
    }

    /**
     * Tests only the bitrate against MP3_160K and excludes MP3_70K; getTypeLabel and
     * getQualityRank test isAudio before calling it.
     */
    public static final boolean isLowBitrateAudio(Codec format) {
        return format != Codec.MP3_70K && format.getRecommendBitrate() < Codec.MP3_160K.getRecommendBitrate();
    }

    /**
     * The MP4_720P bitrate is the cut: below it is low, equal or above is high in
     * isHighBitrateVideo, so a video format is exactly one of the two.
     */
    public static final boolean isLowBitrateVideo(Codec format) {
        return isVideoMime(format) && format.getRecommendBitrate() < Codec.MP4_720P.getRecommendBitrate();
    }

    public static final boolean isHighBitrateVideo(Codec format) {
        return isVideoMime(format) && format.getRecommendBitrate() >= Codec.MP4_720P.getRecommendBitrate();
    }

    public static final boolean isUrlValid(StreamOption option) {
        return QualitySelector.instance.isCurrentTag(getStreamUrl(option));
    }

    public static final String getNormalizedMime(Codec format) {
        return MimeUtils.normalize(format.getMime());
    }

    public static final boolean isVideoMime(Codec format) {
        return StringMatchUtils.startsWithFlag(format.getMime(), StringDecoder.decode(-471320569450104L), false, 2, null);
    }

    public static final boolean isVideoStream(StreamOption option) {
        return isVideoMime(option.getFormat());
    }

    public static final String getStreamUrl(StreamOption option) {
        return option.getStream().getUrl();
    }

    public static final String normalizeCodec(String str) {
        if (str != null) {
            Locale locale = Locale.ROOT;
            // Keeps the text before the first separator match, lowercased with Locale.ROOT, and
            // upper-cases the whole result when it ends with the decoded suffix; null input
            // returns null.
            str = str.split(StringDecoder.decode(-471346339253880L))[0].toLowerCase(locale);
            if (StringMatchUtils.endsWithFlag(str, StringDecoder.decode(-471354929188472L), false, 2, null)) {
                str = str.toUpperCase(locale);
            }
            if (str == null) {
                str = StringDecoder.decode(-471363519123064L);
            }
        }
        return str;
    }

    public static final String getTypeLabel(Codec format) {
        // Audio splits on isLowBitrateAudio, a non-video MIME gets its own label, and video splits
        // on isLowBitrateVideo, giving five labels in all.
        return format.isAudio() ? isLowBitrateAudio(format) ? StringDecoder.decode(-471367814090360L) : StringDecoder.decode(-471389288926840L) : !isVideoMime(format) ? StringDecoder.decode(-471440828534392L) : isLowBitrateVideo(format) ? StringDecoder.decode(-471445123501688L) : StringDecoder.decode(-471466598338168L);
    }

    public static final boolean isAudioStream(StreamOption option) {
        return option.getFormat().isAudio();
    }

    public static final boolean isHighBitrateAudio(Codec format) {
        // MP3_70K counts as high whatever its bitrate, mirroring its exclusion from the low tier.
        if (format == Codec.MP3_70K) {
            return true;
        }
        return format.isAudio() && format.getRecommendBitrate() >= Codec.MP3_160K.getRecommendBitrate();
    }

    /**
     * Low audio ranks 1, high audio 2, low video 3, high video 4, and anything else -1.
     */
    public static final int getQualityRank(Codec format) {
        if (format.isAudio()) {
            return isLowBitrateAudio(format) ? 1 : 2;
        }
        if (isVideoMime(format)) {
            return isLowBitrateVideo(format) ? 3 : 4;
        }
        return -1;
    }

    // a present key mapped to null also falls back to the default
    public static final Object getOrDefault(Map map, Object key, Object defaultValue) {
        if (map.containsKey(key)) {
            Object value = map.get(key);
            if (value != null) {
                defaultValue = value;
            }
        }
        return defaultValue;
    }

    public static final int getQualityRankOf(StreamOption option) {
        return getQualityRank(option.getFormat());
    }

    /**
     * The first matching tier wins, in the order low audio, high audio, low video, high video.
     * Video names are formatted with the alias passed through normalizeCodec, and a format in no
     * tier gets a fixed decoded string.
     */
    public static final String getDisplayName(Codec format) {
        String str;
        if (isLowBitrateAudio(format)) {
            str = StringResources.getStringRes(R.string.format_audio_low);
        } else if (isHighBitrateAudio(format)) {
            str = StringResources.getStringRes(R.string.format_audio_high);
        } else if (isLowBitrateVideo(format)) {
            str = StringResources.getFormattedString(R.string.format_video_low, normalizeCodec(format.getAlias()));
        } else if (isHighBitrateVideo(format)) {
            str = StringResources.getFormattedString(R.string.format_video_high, normalizeCodec(format.getAlias()));
        } else {
            str = StringDecoder.decode(-471522432913016L);
        }
        return str;
    }
}
