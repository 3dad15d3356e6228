/*
 * Lets the request proceed, then appends a query parameter to every media item URL in the
 * response. The value is read from the request's Details under a decoded key. It is applied only
 * when PreferenceCookieJar.isEnabled(), the value is a non-empty string, and the host taken from
 * the request's type contains one of PreferenceCookieJar.getDomains(). Each URL first has one
 * decoded parameter removed and then gets the value appended under another decoded name.
 */
package app.media;

import android.net.Uri;

import java.util.List;

import app.model.ApiResponse;
import app.model.Details;
import app.model.MediaInfo;
import app.model.MediaItem2;
import app.net.PreferenceCookieJar;
import app.net.request.Interceptor2;
import app.net.request.Request2;
import app.strings.StringDecoder;

public final class ParamInjectingInterceptor implements Interceptor2 {
    @Override // app.net.request.Interceptor2
    public ApiResponse intercept(Chain chain) {
        Request2 request = chain.request();
        ApiResponse proceed = null;
        try {
            // A failure here is printed and leaves proceed null, which is returned unchanged.
            proceed = chain.proceed(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Object value = null;
        Details data = request != null ? request.getData() : null;
        if (data != null) {
            value = data.getValue(StringDecoder.decode(-1782548315115128L));
        }
        String str = value instanceof String ? (String) value : null;
        if (PreferenceCookieJar.isEnabled() && str != null && !str.isEmpty()) {
            Details data2 = request.getData();
            if (proceed != null && matchesAllowedHost(data2 != null ? data2.getType() : null)) {
                appendParamToAll(proceed.getInfo(), str);
            }
        }
        return proceed;
    }

    public final boolean matchesAllowedHost(final String raw) {
        final String host = UrlUtils2.extractHost(raw);
        if (host != null && !host.isEmpty()) {
            for (final String allowed : PreferenceCookieJar.getDomains()) {
                // This is a substring test, so an allowed entry "video.com" matches the host
                // "cdn.video.com".
                if (host.contains(allowed)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void appendParam(final MediaItem2 item, final String value) {
        if (item == null) return;
        // Removing before appending keeps repeated interception from stacking copies of the
        // removed parameter.
        final Uri cleaned = UriUtils.removeQueryParam(Uri.parse(item.getUrl()), StringDecoder.decode(-1782599854722680L));
        final String updated = cleaned.buildUpon()
                .appendQueryParameter(StringDecoder.decode(-1782651394330232L), value)
                .toString();
        item.setUrl(updated);
    }

    public final void appendParamToAll(final MediaInfo info, final String value) {
        if (info == null) return;
        final List<MediaItem2> items = info.getMediaItems();
        if (items != null) {
            for (final MediaItem2 item : items) {
                appendParam(item, value);
            }
        }
    }
}
