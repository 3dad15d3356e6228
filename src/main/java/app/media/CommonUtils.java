/*
 * Shared helpers: a quiet close, a path-suffix check for media URLs, a two-day duration constant
 * and a small LRU cache.
 */
package app.media;

import android.net.Uri;
import android.util.LruCache;

import app.strings.StringDecoder;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public abstract class CommonUtils {

    /**
     * 2 × 24 × 60 × 60 × 1000 = 172800000 ms.
     */
    public static final long TWO_DAYS_MILLIS = TimeUnit.DAYS.toMillis(2);

    /**
     * Holds at most 4 entries, because without a sizeOf override each entry counts as 1.
     */
    public static final LruCache cache = new LruCache<>(4);

    /**
     * A null argument is ignored, and an IOException is printed instead of thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException exp) {
                exp.printStackTrace();
            }
        }
    }

    /**
     * Only the parsed path is tested, so a matching suffix inside the query string does not count.
     * Null or empty input returns false.
     */
    public static boolean isMediaPath(String str) {
        if (!(str == null || str.length() == 0)) {
            String path = Uri.parse(str).getPath();
            if (path != null) {
                return path.endsWith(StringDecoder.decode(-1632211574853240L)) || path.endsWith(StringDecoder.decode(-1632237344657016L)) || path.contains(StringDecoder.decode(-1632258819493496L));
            }
        }
        return false;
    }
}
