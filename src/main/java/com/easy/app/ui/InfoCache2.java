/*
 * Caches PlaybackEvent values under a key built from service id, URL and info type, and gives each
 * entry an absolute expiry time. The static initializer picks the store once. Normally this is a
 * disk cache in a folder under the app cache directory; useDiskCache is set to false when that
 * setup throws, and the 100-entry LruCache is used instead. put, get, getRemovingExpired and
 * remove route by that flag and lock the store they touch. The static lookup helpers do the reads
 * and expiry checks without taking a lock themselves. Callers share the single INSTANCE.
 */
package com.easy.app.ui;

import app.stream.PlaybackEvent;

import com.easy.app.App;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

import app.stream.InfoItem;

import androidx.collection.LruCache;

import app.feed2.MediaTypes;

public final class InfoCache2 {
    public static final InfoCache2 INSTANCE = new InfoCache2();
    /**
     * LruCache counts each entry as size 1 by default, so this holds at most 100 entries and
     * evicts the least recently used one when a put goes past that.
     */
    public static final LruCache<String, CacheEntry> memoryCache = new LruCache<>(100);
    public static final diskcache.DiskCache diskCache;
    /**
     * Only the static initializer writes this flag, setting it to false when the disk setup
     * throws; every later read and write branches on it.
     */
    public static boolean useDiskCache = true;
    /**
     * Passed to each disk read together with CacheEntry.class; it stays null if the initializer
     * throws before it is assigned.
     */
    public static Type entryType;
    public final String logTag = InfoCache2.class.getSimpleName();

    static {
        diskcache.DiskCacheConfig diskConfig = null;
        try {
            // The disk folder is named after the package and sits inside the app's cache
            // directory.
            diskConfig = new diskcache.DiskCacheConfig(
                    new File(App.getApplication().getCacheDir().getPath() + File.separator + App.getApplication().getPackageName()),
                    5 * 25,
                    30 * 1048576);

            entryType = new TypeToken<CacheEntry>() {}.getType();
        }
        catch (Exception e) {
            e.printStackTrace();
            useDiskCache = false;
        }
        diskCache = diskcache.DiskCache.create(diskConfig);
    }

    public static InfoCache2 getInstance() {
        return INSTANCE;
    }

    /**
     * Plain concatenation with no separator; for example, service 3 and URL /a give the key 3/a
     * followed by the type's toString text.
     */
    public static String keyOf(int serviceId, String url, InfoItem.InfoType infoType) {
        return serviceId + url + infoType.toString();
    }

    public void put(int serviceId, String url, PlaybackEvent value, InfoItem.InfoType infoType) {
        // The lifetime is computed from the value's own service id, not the serviceId argument,
        // and the entry stores the current time plus that span.
        long EXPIRE_TIME_MS = MediaTypes.hoursToMillis(value.getServiceId());
        if (useDiskCache) {
            synchronized (diskCache) {
                diskCache.put(keyOf(serviceId, url, infoType), new CacheEntry((PlaybackEvent) value, EXPIRE_TIME_MS));
            }
        }
        else {
            synchronized (memoryCache) {
                try {
                    memoryCache.put(keyOf(serviceId, url, infoType), new CacheEntry((PlaybackEvent) value, EXPIRE_TIME_MS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A failed disk lookup is logged and the memory lookup runs instead. The memory lookup
     * reads memoryCache directly.
     */
    public PlaybackEvent get(int serviceId, String url, InfoItem.InfoType infoType) {
        if (useDiskCache) {
            try {
                synchronized (diskCache) {
                    // Returning inside the synchronized block releases the lock. If the disk read
                    // throws, control falls through to the memory path below.
                    return lookup(keyOf(serviceId, url, infoType));
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        synchronized (memoryCache) {
            String key = keyOf(serviceId, url, infoType);
            CacheEntry entry = memoryCache.get(key);
            // An expired entry is removed on read, so later gets for the same key miss straight
            // away.
            if (entry != null && entry.expired()) {
                memoryCache.remove(key);
                entry = null;
            }
            return entry == null ? null : entry.value;
        }
    }

    /**
     * With the disk store, removeExpired decides whether an expired entry is deleted and null
     * returned, or is still returned. With the memory store the flag has no effect and an expired
     * entry is always removed.
     */
    public PlaybackEvent getRemovingExpired(int serviceId, String url, InfoItem.InfoType infoType, boolean removeExpired) {
        if (useDiskCache) {
            synchronized (diskCache) {
                return lookup(keyOf(serviceId, url, infoType), removeExpired);
            }
        }
        else {
            synchronized (memoryCache) {
                return lookup(keyOf(serviceId, url, infoType));
            }
        }
    }

    public static void clear() {
        // snapshot returns a copy, so removing entries does not disturb the loop. LruCache never
        // holds null values, so every entry ends up removed.
        for (Map.Entry<String,CacheEntry> entry : memoryCache.snapshot().entrySet()) {
            CacheEntry value = entry.getValue();
            if (value == null) {
                continue;
            }
            memoryCache.remove(entry.getKey());
        }

        // Disk entries are never held in memory, so the disk store is emptied whole.
        if (useDiskCache) {
            synchronized (diskCache) {
                diskCache.clear();
            }
        }
    }

    public void remove(int serviceId, String url, InfoItem.InfoType infoType) {
        if (useDiskCache) {
            synchronized (diskCache) {
                diskCache.remove(keyOf(serviceId, url, infoType));
            }
        }
        else {
            synchronized (memoryCache) {
                memoryCache.remove(keyOf(serviceId, url, infoType));
            }
        }
    }

    /**
     * On disk an entry is returned whatever its expiry time; in memory an expired entry is removed
     * and null is returned.
     */
    public static PlaybackEvent lookup(String key) {
        if (useDiskCache) {
            CacheEntry entry = (CacheEntry) diskCache.get(key, CacheEntry.class, entryType);
            if (entry == null) {
                return null;
            }
            entry.expired();
            return entry.value;
        }
        else {
            CacheEntry entry = memoryCache.get(key);

            if (entry == null) {
                return null;
            }

            if (entry.expired()) {
                memoryCache.remove(key);
                return null;
            }
            return entry.value;
        }
    }

    /**
     * Works like lookup(key), except that on disk an expired entry is deleted and null is returned
     * when removeExpired is true.
     */
    public static PlaybackEvent lookup(String key, boolean removeExpired) {
        if (useDiskCache) {
            diskcache.DiskCache disk = diskCache;
            CacheEntry entry = (CacheEntry) disk.get(key, CacheEntry.class, entryType);
            if (entry == null) {
                return null;
            }

            if (entry.expired() && removeExpired) {
                disk.remove(key);
                return null;
            }
            return entry.value;
        }
        else {
            CacheEntry entry = memoryCache.get(key);

            if (entry == null) {
                return null;
            }

            if (entry.expired()) {
                memoryCache.remove(key);
                return null;
            }
            return entry.value;
        }
    }

    public static final class CacheEntry {
        public long expiresAt;
        public PlaybackEvent value;

        public CacheEntry(PlaybackEvent value, long expirationMillis) {
            // For example, an entry created at time 1000 with expirationMillis 500 gets expiresAt
            // 1500.
            this.expiresAt = System.currentTimeMillis() + expirationMillis;
            this.value = value;
        }

        public final boolean expired() {
            // The test is strictly greater, so at exactly expiresAt (1500 in the example above)
            // the entry still counts as valid.
            return System.currentTimeMillis() > expiresAt;
        }
    }
}
