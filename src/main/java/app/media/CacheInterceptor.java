/*
 * Short-circuits a request chain using EncodedCache. When a request reports isCacheable() as
 * false, the interceptor looks up a cached ApiResponse keyed by details.getType(). A usable entry
 * has its info marked with Origin.DISTRIBUTE and is returned without calling the rest of the
 * chain. Any other request, or a cache miss or rejected entry, goes on through chain.proceed.
 */
package app.media;

import android.text.TextUtils;

import app.model.ApiResponse;
import app.model.Details;
import app.model.MediaInfo;
import app.net.request.EncodedCache;
import app.net.request.Interceptor2;
import app.net.request.Request2;
import app.strings.StringDecoder;

public final class CacheInterceptor implements Interceptor2 {
    @Override
    public ApiResponse intercept(Interceptor2.Chain chain) {
        Request2 request = chain.request();
        Details details = request.getData();
        if (!request.isCacheable()) {
            ApiResponse cached = getCachedInfo(details, details.getType());
            if (cached != null) {
                cached.getInfo().setOrigin(MediaInfo.Origin.DISTRIBUTE);
                return cached;
            }
        }
        return chain.proceed(request);
    }

    /**
     * Returns null both for a miss and for an entry that isValid rejects, so callers cannot tell
     * the two apart.
     */
    public final ApiResponse getCachedInfo(Details videoRequest, String url) {
        ApiResponse bean = EncodedCache.INSTANCE.get(url);
        if (bean == null) {
            return null;
        }
        return isCacheValid(videoRequest, bean) ? bean : null;
    }

    /**
     * An entry with no MediaInfo is never used. An entry that is not conditional is always used.
     */
    public final boolean isCacheValid(Details request, ApiResponse bean) {
        MediaInfo videoInfo = bean.getInfo();
        if (videoInfo == null) {
            return false;
        }
        if (!videoInfo.isConditional()) {
            return true;
        }
        // Conditional entries are accepted only when the request carries a String under this key
        // that equals one of the two constants below. A missing or non-String value rejects the
        // entry.
        Object value = request.getValue(StringDecoder.decode(-1633019028704888L));
        if (!(value instanceof String)) {
            return false;
        }
        CharSequence charSequence = (CharSequence) value;
        if (TextUtils.equals(StringDecoder.decode(-1633070568312440L), charSequence) || TextUtils.equals(StringDecoder.decode(-1633092043148920L), charSequence)) {
            return true;
        }
        return false;
    }
}
