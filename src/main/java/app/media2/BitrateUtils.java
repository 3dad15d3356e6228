/*
 * Corrects size estimates of tracks in a MediaInfo by comparing each against related tracks and
 * catalog values. adjustBitrates runs the MP3 step before the MP4 step. The MP4 step sorts a copy
 * of the tracks by packed dimensions and, for each matching video track, finds its codec pair via
 * findCodecGroup, locates the paired audio track and rescales the video size from it with
 * scaleBitrate.
 */
package app.media2;

import android.text.TextUtils;

import app.model.MediaInfo;
import app.model.MediaItem2;
import app.signature.Codec;
import app.strings.StringDecoder;
import app.web.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BitrateUtils {

    /**
     * Does nothing unless the info, its track list and a positive duration are all present.
     */
    public static void adjustBitrates(MediaInfo info) {
        if ((info != null) && (info.getTracks() != null) && info.getDuration() > 0) {
            adjustMp3Bitrate(info);
            adjustMp4Bitrate(info);
        }
    }

    /**
     * Returns the first pair, across all groups in Codec.MP3_BITRATE_MOCK_CODEC_HOLDER, whose
     * first codec has the given tag, or null; callers treat element 0 as the video codec and
     * element 1 as its audio codec.
     */
    public static Codec[] findCodecGroup(String tag) {
        for (Codec.CodecGroup g : Codec.MP3_BITRATE_MOCK_CODEC_HOLDER) {
            for (Codec[] bag : g.pairs) {
                if (TextUtils.equals(bag[0].getTag(), tag)) {
                    return bag;
                }
            }
        }
        return null;
    }

    public static void adjustMp3Bitrate(MediaInfo info) {
        MediaItem2 mp3_160k = null;
        MediaItem2 mp3_128k = null;
        // If several tracks share a tag, the last one wins.
        for (MediaItem2 t : (List<MediaItem2>) info.getTracks()) {
            if (Codec.MP3_128K.getTag().equals(t.getTag())) {
                mp3_128k = t;
            }
            if (Codec.MP3_160K.getTag().equals(t.getTag())) {
                mp3_160k = t;
            }
        }
        if ((mp3_128k != null) && (mp3_160k != null)) {
            long mp3_160k_duration = FormatSelector.durationOf(mp3_160k);
            long mp3_128k_duration = FormatSelector.durationOf(mp3_128k);
            // Acts only when the 160K estimate is not above the 128K one; the catalog lookup uses
            // whole minutes, so 150 seconds becomes 2.
            if (mp3_160k_duration <= mp3_128k_duration) {
                for (MediaItem2 t : (List<MediaItem2>) FormatCatalog.audioFormats(TimeUnit.SECONDS.toMinutes(info.getDuration()))) {
                    if (Codec.MP3_160K.getTag().equals(t.getTag())) {
                        long new_mp3_160k_duration = t.getDuration();
                        if (new_mp3_160k_duration > mp3_128k.getDuration()) {
                            mp3_160k.setSize(t.getDuration());
                        } else {
                            // Falls back to 1.25 times the 128K duration, e.g. 1000 gives 1250,
                            // truncated to a long.
                            mp3_160k.setSize((long) (mp3_128k.getDuration() * 1.25F));
                        }
                        return;
                    }
                }
            }
        }
    }

    public static void adjustMp4Bitrate(MediaInfo info) {
        ArrayList<MediaItem2> tracks = new ArrayList<>(info.getTracks());
        // Sorting a copy leaves the order of info's own list unchanged; tracks are handled from
        // the smallest packed dimensions upward.
        Collections.sort(tracks, new RankComparator());
        for (MediaItem2 t : tracks) {
            if ((t.getTag() != null) && t.getTag().contains(StringDecoder.decode(-488096711708280L))) {
                adjustTrackBitrate(t, info);
            }
        }
    }

    public static void scaleBitrate(MediaItem2 t, long duration) {
        Codec[] codecGroup = findCodecGroup(t.getTag());
        if (codecGroup != null) {
            Codec videoFormat = codecGroup[0];
            Codec audioFormat = codecGroup[1];
            float bitrateRatio = Constants.DEFAULT_RATIO;
            // A non-positive audio recommendation keeps DEFAULT_RATIO and avoids dividing by zero.
            // Example: video 2000 over audio 500 gives 4.0, so a duration of 300 becomes 1200 when
            // 4.0 exceeds DEFAULT_RATIO.
            if (audioFormat.getRecommendBitrate() > 0) {
                bitrateRatio = videoFormat.getRecommendBitrate() / (float) audioFormat.getRecommendBitrate();
            }
            if (bitrateRatio > Constants.DEFAULT_RATIO) {
                t.setSize((long) (bitrateRatio * duration));
            } else {
                t.setSize(duration);
            }
        }
    }

    public static void adjustTrackBitrate(MediaItem2 t, MediaInfo info) {
        if (t == null) {
            return;
        }
        Codec[] codecGroup = findCodecGroup(t.getTag());
        if (codecGroup != null) {
            Codec videoFormat2 = codecGroup[0];
            Codec audioFormat2 = codecGroup[1];
            MediaItem2 audioTrack2 = null;
            // Takes the first track carrying the paired audio codec's tag; audioTrack2 stays null
            // when none exists.
            Iterator it2 = info.getTracks().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                MediaItem2 at2 = (MediaItem2) it2.next();
                if (TextUtils.equals(at2.getTag(), audioFormat2.getTag())) {
                    audioTrack2 = at2;
                    break;
                }
            }
            long audioSize = FormatSelector.durationOf(audioTrack2);
            // Rescales only when the audio estimate is at least the video track's, preferring the
            // audio size, then the track's own duration, then a catalog value for the video codec
            // over the whole info duration.
            if (audioSize >= FormatSelector.durationOf(t)) {
                if (audioSize > 0) {
                    scaleBitrate(t, audioSize);
                } else if (t.getDuration() > 0) {
                    scaleBitrate(t, t.getDuration());
                } else {
                    t.setSize(FormatCatalog.bytesFor(videoFormat2, info.getDuration()));
                }
            }
        }
    }

    public static class RankComparator implements Comparator {

        /**
         * Orders ascending by packed dimensions using their int difference.
         */
        public int compareRank(MediaItem2 t1, MediaItem2 t2) {
            return t1.getPackedDimensions() - t2.getPackedDimensions();
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareRank((MediaItem2) lhs, (MediaItem2) rhs);
        }

    }
}
