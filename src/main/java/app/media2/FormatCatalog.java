/*
 * Builds lists of MediaItem2 download choices, one per codec. Each choice carries an estimated
 * byte size, a per-codec factor times f times 1,048,576, stored through setDuration. audioFormats
 * and videoFormats return every choice of their kind. optionalAudioFormats keeps two choices
 * always and adds others only when the allowed set from Preferences holds matching entries.
 * bytesFor computes the same estimate for one codec, so its factors must match the builders'. Each
 * call builds a fresh list, ordered by ascending factor.
 */
package app.media2;

import app.model.MediaItem2;
import app.model.MediaItem2.MediaItemBuilder;
import app.signature.Codec;
import app.strings.StringDecoder;
import app.web.Constants;
import app.web.Preferences;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public abstract class FormatCatalog {

    /**
     * Three fixed strings, added by an anonymous subclass's initializer block when the class
     * loads.
     */
    public static final HashSet keys = new HashSet() {
        {
            add(StringDecoder.decode(-464899593342584L));
            add(StringDecoder.decode(-464933953080952L));
            add(StringDecoder.decode(-464972607786616L));
        }
    };

    public static final Comparator durationComparator = new DurationComparator();

    /**
     * With f = 3, the two 128K entries get (long)(0.94 × 3 × 1,048,576), about 2,956,984.
     */
    public static List<MediaItem2> optionalAudioFormats(float f) {
        Set<String> enabledFormats = Preferences.getAllowedHosts();
        LinkedList<MediaItem2> arrayList = new LinkedList<>();
        // Each optional codec appears only if the allowed set holds its string; an empty set still
        // yields the two 128K entries.
        if (enabledFormats.contains(StringDecoder.decode(-465784356605560L))) {
            arrayList.add(new MediaItemBuilder(Codec.MP3_70K).setDuration((long) ((0.52F * f) * 1.048576E06F)).setFileName(StringDecoder.decode(-465818716343928L)).build());
        }
        // MP3_128K and M4A_128K share a factor, so this value is computed once and given to both.
        long j = (long) ((0.94F * f) * 1.048576E06F);
        MediaItemBuilder mediaItemBuilder = new MediaItemBuilder(Codec.MP3_128K);
        mediaItemBuilder.setDuration(j);
        mediaItemBuilder.setFileName(StringDecoder.decode(-465835896213112L));
        arrayList.add(mediaItemBuilder.build());
        arrayList.add(new MediaItemBuilder(Codec.M4A_128K).setDuration(j).setFileName(StringDecoder.decode(-465853076082296L)).setTag(StringDecoder.decode(-465870255951480L)).build());
        if (enabledFormats.contains(StringDecoder.decode(-465887435820664L))) {
            arrayList.add(new MediaItemBuilder(Codec.MP3_160K).setDuration((long) ((1.2F * f) * 1.048576E06F)).setFileName(StringDecoder.decode(-465926090526328L)).build());
        }
        if (enabledFormats.contains(StringDecoder.decode(-465943270395512L))) {
            arrayList.add(new MediaItemBuilder(Codec.MP3_MOCK_320K_WITH_WEBM_160).setDuration((long) ((f * 2.4F) * 1.048576E06F)).setFileName(StringDecoder.decode(-465981925101176L)).build());
        }
        return arrayList;
    }

    /**
     * Five video choices from GP3_240P to MP4_1080P, read from Preferences never; with f = 1 the
     * 360p entry gets (long)(5.1 × 1,048,576), about 5,347,737.
     */
    public static List<MediaItem2> videoFormats(float f) {
        LinkedList<MediaItem2> arrayList = new LinkedList<>();
        arrayList.add(new MediaItemBuilder(Codec.GP3_240P).setDuration((long) ((1.6F * f) * 1.048576E06F)).setFileName(StringDecoder.decode(-465999104970360L)).setTag(StringDecoder.decode(-466016284839544L)).build());
        arrayList.add(new MediaItemBuilder(Codec.MP4_360P).setDuration((long) ((5.1F * f) * 1.048576E06F)).setFileName(StringDecoder.decode(-466089299283576L)).build());
        arrayList.add(new MediaItemBuilder(Codec.MP4_480P).setDuration((long) ((6.6F * f) * 1.048576E06F)).setFileName(StringDecoder.decode(-466106479152760L)).setTag(StringDecoder.decode(-466123659021944L)).build());
        arrayList.add(new MediaItemBuilder(Codec.MP4_720P).setDuration((long) ((15.5F * f) * 1.048576E06F)).setFileName(StringDecoder.decode(-466196673465976L)).build());
        arrayList.add(new MediaItemBuilder(Codec.MP4_1080P).setDuration((long) ((f * 23.0F) * 1.048576E06F)).setFileName(StringDecoder.decode(-466213853335160L)).build());
        return arrayList;
    }

    /**
     * All six audio codecs, including MP3_50K, which optionalAudioFormats never offers, with no
     * Preferences check.
     */
    public static List<MediaItem2> audioFormats(float f) {
        LinkedList<MediaItem2> arrayList = new LinkedList<>();
        arrayList.add(new MediaItemBuilder(Codec.MP3_50K).setDuration((long) ((0.37F * f) * 1.048576E06F)).setFileName(StringDecoder.decode(-465268960530040L)).build());
        arrayList.add(new MediaItemBuilder(Codec.MP3_70K).setDuration((long) ((0.52F * f) * 1.048576E06F)).setFileName(StringDecoder.decode(-465286140399224L)).build());
        long j = (long) ((0.94F * f) * 1.048576E06F);
        arrayList.add(new MediaItemBuilder(Codec.MP3_128K).setDuration(j).setFileName(StringDecoder.decode(-465303320268408L)).build());
        arrayList.add(new MediaItemBuilder(Codec.M4A_128K).setDuration(j).setFileName(StringDecoder.decode(-465320500137592L)).setTag(StringDecoder.decode(-465337680006776L)).build());
        arrayList.add(new MediaItemBuilder(Codec.MP3_160K).setDuration((long) ((1.2F * f) * 1.048576E06F)).setFileName(StringDecoder.decode(-465354859875960L)).build());
        arrayList.add(new MediaItemBuilder(Codec.MP3_MOCK_320K_WITH_WEBM_160).setDuration((long) ((f * 2.4F) * 1.048576E06F)).setFileName(StringDecoder.decode(-465372039745144L)).build());
        return arrayList;
    }

    /**
     * Orders items by ascending getWidth and returns the sign of the difference, so widths 3 and 7
     * give -1.
     */
    public static class DurationComparator implements Comparator<MediaItem2> {
        @Override
        public int compare(MediaItem2 mediaItem2, MediaItem2 mediaItem22) {
            return Integer.signum(mediaItem2.getWidth() - mediaItem22.getWidth());
        }
    }

    // Estimated size in bytes: a per-codec factor times the duration, in MiB.
    public static long bytesFor(Codec codec, float durationMinutes) {
        float factor;
        switch (codec) {
        case MP3_50K:
            factor = 0.37F;
            break;
        case MP3_70K:
            factor = 0.52F;
            break;
        case MP3_128K:
        case M4A_128K:
            factor = 0.94F;
            break;
        case MP3_160K:
            factor = 1.2F;
            break;
        case MP3_256K:
        case MP3_MOCK_256K_WITH_WEBM_160:
            factor = 1.9F;
            break;
        case MP3_MOCK_320K_WITH_WEBM_256:
        case MP3_MOCK_320K_WITH_M4A_256:
        case MP3_MOCK_320K_WITH_WEBM_160:
            factor = 2.4F;
            break;
        // Codecs not listed, the video ones among them, fall back to Constants.DEFAULT_FACTOR.
        default:
            factor = Constants.DEFAULT_FACTOR;
            break;
        }
        // For example, MP3_160K with 2.0 gives (long)(2.0 × 1.2 × 1,048,576), about 2,516,582.
        return (long) (durationMinutes * factor * 1.048576E06F);
    }

}
