package app.media;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide holder of the engine's named in-memory caches.
 */
public class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final CacheManager cacheManager = new CacheManager();

    public static ServiceRegistry getInstance() {
        return instance;
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }

    /**
     * Caches by name; a cache is made on first use and emptied by clear.
     */
    public static class CacheManager {
        public final Map<String, Map<String, Object>> caches = new ConcurrentHashMap<>();

        public Map<String, Object> getCache(String name) {
            return caches.computeIfAbsent(name, key -> new ConcurrentHashMap<>());
        }

        public void clear(String name) {
            Map<String, Object> cache = caches.get(name);
            if (cache != null) {
                cache.clear();
            }
        }
    }
}
