package app.net;

import android.util.Log;

/**
 * The log of the page fetchers' requests and responses, and the cache of the last page they read.
 */
public final class NetLogger {
    public static final String TAG = NetLogger.class.getSimpleName();
    public static final PageCache CACHE = new PageCache();

    private NetLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * Logs a response body; a null body is logged as null.
     */
    public static void logBody(String body) {
        Log.v(TAG, String.valueOf(body));
    }

    public static PageCache cache() {
        return CACHE;
    }

    /**
     * Keeps the last page result stored.
     */
    public static final class PageCache {
        public volatile PageResult last;

        public void store(PageResult result) {
            this.last = result;
        }
    }
}
