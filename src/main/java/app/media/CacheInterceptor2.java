/*
 * Serves media lookups from a shared in-memory cache before going to the network, and stores
 * complete network results afterwards. intercept first checks PrimaryCache through readFromCache,
 * which drops incomplete entries and applies the refresh rules of shouldUseCache and isRefreshDue.
 * On a miss it proceeds down the chain with the listener wrapped in CachingCallback, so results
 * delivered during the call pass through shouldCache before reaching the original listener.
 * shouldCache fills blanks from the request details, then stores only complete results of network
 * or add-on origin, keyed by the request's type string, which intercept also parses as a URL.
 */
package app.media;

import android.text.TextUtils;

import app.convert.ResponseConverter;
import app.core.AppContext;
import app.web.ExtractionException;
import app.model.ApiResponse;
import app.model.Details;
import app.model.MediaInfo;
import app.model.MediaItem2;
import app.net.request.BaseCache;
import app.net.request.Interceptor2;
import app.net.request.PrimaryCache;
import app.net.request.Request2;
import app.net.request.UrlUtil;
import app.strings.StringDecoder;
import app.ui.ConnectionUtils;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

public class CacheInterceptor2 implements Interceptor2 {
    @Override
    public ApiResponse intercept(Chain chain) {
        try {
            boolean bypassCache;
            boolean cached = false;
            Request2 request = chain.request();
            Details data = request.getData();
            boolean isCacheable = request.isCacheable();
            ResponseListener callback = request.getCallback();
            try {
                // bypassCache is set when the URL's host contains either of two decoded fragments,
                // and a malformed URL clears it; for such hosts a cache hit is still looked up but
                // then ignored.
                String host = new URL(data.getType()).getHost();
                bypassCache = host.contains(StringDecoder.decode(-1561842830675576L)) || host.contains(StringDecoder.decode(-1561872895446648L));
            } catch (Exception e) {
                e.printStackTrace();
                bypassCache = false;
            }
            // The cache is read only when the request reports isCacheable() as false, and
            // readFromCache runs even when bypassCache is set, so incomplete entries are still
            // purged.
            if (!isCacheable) {
                ApiResponse cachedResponse = readFromCache(data, data.getType());
                if (cachedResponse != null && !bypassCache) {
                    cachedResponse.getInfo().setOrigin(MediaInfo.Origin.CACHE);
                    return cachedResponse;
                }
            }
            if (!ConnectionUtils.isUnavailable(AppContext.getContext())) {
                // Wrapping the listener lets results delivered during proceed be checked for
                // caching before the original listener sees them.
                request.setCallback(new CachingCallback(data, callback));
                ApiResponse response = chain.proceed(request);
                // The final response goes through shouldCache as well, which may fill its missing
                // fields and store it; cached becomes true only if it was stored.
                if (shouldCache(data, response)) {
                    cached = true;
                }
                // Responses for encoded URLs are passed through ResponseConverter, and all others
                // are returned as they came.
                if (cached || response != null) {
                    // Returns null when no response was received.
                    return UrlUtil.isEncoded(data.getType()) ? ResponseConverter.convert(response) : response;
                }
                return null;
            }
            // With no connection the lookup fails with an ExtractionException carrying code 3, and
            // any error raised in the method, checked or not, leaves unwrapped through
            // sneakyThrow.
            throw new ExtractionException(3, StringDecoder.decode(-1561907255185016L));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the cached response for key only if it is complete and shouldUseCache accepts it;
     * incomplete entries are removed so that later lookups do not meet them again.
     */
    public final ApiResponse readFromCache(Details data, String key) {
        BaseCache baseCache = PrimaryCache.INSTANCE;
        ApiResponse value = baseCache.get(key);
        if (value == null) {
            return null;
        }
        if (!MediaInfo.isComplete(value.getInfo())) {
            baseCache.remove(key);
            return null;
        } else if (shouldUseCache(data, value)) {
            return value;
        } else {
            return null;
        }
    }

    /**
     * Returns true only when the response was stored. Missing fields are written into the info
     * even when the result is then rejected, because fillMissingFields runs before the
     * completeness check.
     */
    public boolean shouldCache(Details data, ApiResponse response) {
        String url = data.getType();
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        MediaInfo info = null;
        if (response != null) {
            info = response.getInfo();
        }

        if (info == null) {
            return false;
        }

        fillMissingFields(data, info);

        if (!MediaInfo.isComplete(info)) {
            return false;
        }

        // Results marked with any other origin, including the cache, are not stored again.
        if (info.getOrigin() == MediaInfo.Origin.NETWORK || info.getOrigin() == MediaInfo.Origin.ADDON) {
            PrimaryCache.INSTANCE.put(url, response);
            return true;
        }

        return false;
    }


    /**
     * Copies request details into blank fields of info: the URL from data.getType(), then mime
     * type, title and size from decoded keys. Size is set only while it is 0 and its key is
     * present, and a non-numeric value makes Long.parseLong throw NumberFormatException to the
     * caller.
     */
    public final void fillMissingFields(Details data, MediaInfo info) {
        if (TextUtils.isEmpty(info.getUrl())) {
            info.setUrl(data.getType());
        }
        if (TextUtils.isEmpty(info.getMimeType())) {
            info.setMimeType(data.getStringValue(StringDecoder.decode(-1562014629367416L)));
        }
        if (TextUtils.isEmpty(info.getTitle())) {
            info.setTitle(data.getStringValue(StringDecoder.decode(-1562040399171192L)));
        }
        if (info.getSize() == 0 && data.getValue(StringDecoder.decode(-1562100528713336L)) != null) {
            info.setSize(Long.parseLong(data.getStringValue(StringDecoder.decode(-1562139183419000L))));
        }
    }

    /**
     * Returns false, keeping the cached entry, only when the details hold a nonzero Long under the
     * decoded key, the info is live, a non-null item exists and its expiry is more than 60 seconds
     * away; every other case calls for a refresh.
     */
    public final boolean isRefreshDue(Details data, MediaInfo info) {
        if (data == null || info == null) {
            return true;
        }
        Object value = data.getValue(StringDecoder.decode(-1562177838124664L));
        if (!(value instanceof Long) || ((Long) value).longValue() == 0 || !info.isLive()) {
            return true;
        }
        MediaItem2 firstItem = null;
        List items = info.getItems();
        if (items != null && !items.isEmpty()) {
            Iterator it = items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                MediaItem2 item = (MediaItem2) it.next();
                if (item != null) {
                    firstItem = item;
                    break;
                }
            }
        }
        if (firstItem == null) {
            return true;
        }
        long expiresAt = firstItem.getExpiresAt();
        // expiresAt is read as epoch seconds, and the entry counts as due from 60 s before it.
        // Example: expiresAt 1000 gives (1000 - 60) * 1000 = 940000 ms, so any clock at or past
        // 940000 ms is due.
        return expiresAt <= 0 || (expiresAt - 60) * 1000 <= System.currentTimeMillis();
    }

    /**
     * Non-refreshable results are always used. Otherwise a Boolean under the decoded key decides,
     * and without one the entry is used only when isRefreshDue reports no refresh due.
     */
    public final boolean shouldUseCache(Details data, ApiResponse response) {
        MediaInfo info = response.getInfo();
        if (info == null) {
            return false;
        }
        if (!info.isRefreshable()) {
            return true;
        }
        Object value = data.getValue(StringDecoder.decode(-1562289507274360L));
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        return !isRefreshDue(data, info);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Listener wrapper: each result is offered to shouldCache and then passed on to next, which
     * may be null.
     */
    public class CachingCallback implements ResponseListener {
        public final Details request;
        public final ResponseListener next;

        public CachingCallback(Details data, ResponseListener callback) {
            this.request = data;
            this.next = callback;
        }

        @Override
        public void onResult(ApiResponse response) {
            // Responses are forwarded to the next listener whether or not they qualify for caching.
            shouldCache(request, response);
            ResponseListener callback = this.next;
            if (callback != null) {
                callback.onResult(response);
            }
        }
    }
}
