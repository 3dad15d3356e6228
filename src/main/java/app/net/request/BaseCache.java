/*
 * Keeps URL-keyed ApiResponse entries in an in-memory LRU map, and each put also schedules a
 * CachePutTask through ThreadPools. Keys are normalised before every put, get and remove, so
 * callers can pass raw URLs. get removes entries that are expired or whose conversion fails, and
 * returns null for them.
 */
package app.net.request;

import android.util.LruCache;

import org.json.JSONException;

import app.core.AppContext;
import app.convert.ResponseConverter;
import app.media.UrlParams;
import app.model.ApiResponse;

public abstract class BaseCache {

    public final LruCache memory;

    /**
     * maxSize counts entries, because LruCache's default sizeOf returns 1 for each entry.
     */
    public BaseCache(int maxSize) {
        memory = new LruCache<>(maxSize);
    }

    public void put(String key, ApiResponse apiResponse) {
        String normalizedKey = normalizeKey(key);
        memory.put(normalizedKey, apiResponse);
        ThreadPools.runInBackgroundAsync(
                new CachePutTask(normalizedKey, apiResponse));
    }

    public void remove(String str) {
        memory.remove(normalizeKey(str));
    }

    public ApiResponse get(String str) {
        String normalizedKey;
        ApiResponse apiResponse;
        if (str != null) {
            LruCache cache = memory;
            normalizedKey = normalizeKey(str);
            apiResponse = (ApiResponse) cache.get(normalizedKey);
            if (apiResponse != null) {
                if (!apiResponse.isExpired()) {
                    try {
                        // When the requested URL itself is marked as encoded, the cached response
                        // is converted before it is returned. A JSONException from that conversion
                        // falls through to the removal below.
                        return UrlUtil.isEncoded(str) ? ResponseConverter.convert(apiResponse) : apiResponse;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                memory.remove(normalizedKey);
            }
        }
        return null;
    }

    /**
     * Rewrites the key only when URL encoding is enabled app-wide and the key needs it. Otherwise
     * the key is used unchanged.
     */
    public final String normalizeKey(String key) {
        return AppContext.isUrlEncodeEnabled() && UrlParams.needsEncoding(key) ? UrlUtil.encode(key) : key;
    }

    public static final void onPut(String str, ApiResponse apiResponse) {
    }
}
