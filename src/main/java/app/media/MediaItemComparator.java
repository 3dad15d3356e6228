/*
 * Orders media formats by the integer at the start of their format alias, read up to a fixed
 * separator.
 */
package app.media;

import java.util.Comparator;

import app.strings.StringDecoder;
import app.video.MediaFormat;

public class MediaItemComparator implements Comparator {
    /**
     * Subtracts the two values, so the order is ascending. For example, aliases parsed as 480 and
     * 720 give -240.
     */
    public final int compareNumericPrefix(String str, String str2) {
        return parseLeadingInt(str) - parseLeadingInt(str2);
    }

    /**
     * Keeps the text before the first separator, or the whole string if there is none. Text that
     * is not an integer prints a stack trace and counts as 0.
     */
    public final int parseLeadingInt(String str) {
        int indexOf = str.indexOf(StringDecoder.decode(-1575573841120888L));
        if (indexOf != -1) {
            str = str.substring(0, indexOf);
        }
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int compareItems(MediaFormat mediaFormat, MediaFormat mediaFormat2) {
        return compareNumericPrefix(mediaFormat.getFormatAlias(), mediaFormat2.getFormatAlias());
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareItems((MediaFormat) obj, (MediaFormat) obj2);
    }
}
