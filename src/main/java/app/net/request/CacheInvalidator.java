/*
 * Removes a URL's entry from both the encoded and the primary response caches in one call, and
 * each cache normalises the key itself.
 */
package app.net.request;

public final class CacheInvalidator {
    public static final CacheInvalidator INSTANCE = new CacheInvalidator();

    public CacheInvalidator() {
    }

    public void invalidate(String key) {
        EncodedCache.INSTANCE.remove(key);
        PrimaryCache.INSTANCE.remove(key);
    }
}
