/*
 * Caches extracted info objects by service id, URL and item kind, each with its own expiry time.
 * put derives a time-to-live from the info's own hours value, and reads remove an entry lazily
 * once it has expired. The instance methods lock the static cache before touching it.
 */
package app.ui;

import androidx.collection.LruCache;

import app.feed2.MediaTypes;

import org.schabi.newpipe.extractor.InfoItem;

public final class ExtractorCache {

    public static final ExtractorCache instance = new ExtractorCache();
    public final String tag = ExtractorCache.class.getSimpleName();

    public static final class CacheEntry {

        public final we.d_2 info;
        /**
         * Absolute wall-clock deadline in milliseconds, fixed when the entry is built.
         */
        public final long expiresAt;

        public CacheEntry( we.d_2 info, long ttlInMillis) {
            this.expiresAt = System.currentTimeMillis() + ttlInMillis;
            this.info = info;
        }

        public final boolean isExpired() {
            return System.currentTimeMillis() > this.expiresAt;
        }



    }

    /**
     * An expired entry is removed by the read that finds it, so callers get null for both missing
     * and stale keys.
     */
    public static we.d_2 getCached( String key) {
        CacheEntry entry = (CacheEntry) cache.get(key);
        if (entry == null) {
            return null;
        }
        if (entry.isExpired()) {
            cache.remove(key);
            return null;
        }
        return entry.info;
    }

    public static ExtractorCache getInstance() {
        return instance;
    }

    /**
     * Holds at most 60 entries, because the androidx LruCache counts each entry as size 1 by
     * default and evicts the least recently used entry beyond that.
     */
    public static final LruCache cache = new LruCache(60);

    /**
     * The parts are joined with no separator: service 3, URL "u" and kind K give "3u" followed by
     * K's toString.
     */
    public static String buildKey( int serviceId,  String key,  InfoItem.a_2 kind) {
        return serviceId + key + kind.toString();
    }

    public void clear() {
        synchronized (cache) {
            cache.evictAll();
        }
    }

    public we.d_2 get( int serviceId,  String url,  InfoItem.a_2 kind) {
        synchronized (cache) {
            return getCached(buildKey(serviceId, url, kind));
        }
    }

    public void put( int serviceId,  String url,  we.d_2 info,  InfoItem.a_2 kind) {

        // The TTL is info.h() converted by MediaTypes.hoursToMillis, and it is computed before the
        // lock is taken.
        long ttl = MediaTypes.hoursToMillis(info.h());
        synchronized (cache) {

            CacheEntry entry = new CacheEntry( info, ttl);

            cache.put(buildKey(serviceId, url, kind), entry);
        }
    }

    public void remove( int serviceId,  String url,  InfoItem.a_2 kind) {
        synchronized (cache) {
            cache.remove(buildKey(serviceId, url, kind));
        }
    }
}
