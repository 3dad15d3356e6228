/*
 * Helpers for the encoded-URL marker. isEncoded checks whether the query value that UriQueryUtils
 * reads from a URL equals a decoded constant, and encode returns the URL with a decoded query
 * parameter removed. BaseCache uses both, to pick cache keys and to decide whether to convert a
 * cached response.
 */
package app.net.request;

import android.text.TextUtils;

import app.media.UriQueryUtils;
import app.strings.StringDecoder;

public final class UrlUtil {

    public static final UrlUtil INSTANCE = new UrlUtil();

    public UrlUtil() {
    }

    /**
     * A null URL is never treated as encoded.
     */
    public static final boolean isEncoded(String url) {
        if (url == null) {
            return false;
        }
        return TextUtils.equals(
                StringDecoder.decode(-2721088863604344L),
                UriQueryUtils.getQueryValueFromUrl(url));
    }

    public static final String encode(String url) {
        return UriQueryUtils.removeQueryParam(url, StringDecoder.decode(-2721118928375416L));
    }
}
