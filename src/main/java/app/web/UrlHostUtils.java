/*
 * Extracts a host from a URL string, and checks a URL against two lists when the whitelist filter
 * is on.
 */
package app.web;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import app.strings.StringDecoder;

public abstract class UrlHostUtils {
    public static final Locale locale = Locale.ENGLISH;

    /**
     * 提取host值
     *
     * @param url 原始url
     */
    public static String extractHost(String url) throws URISyntaxException {
        String targetUrl = url.toLowerCase(locale);
        int colonIndex = targetUrl.indexOf('/', 8);
        if (colonIndex != -1) {
            targetUrl = targetUrl.substring(0, colonIndex);
        }
        // A string that cannot be parsed throws URISyntaxException to the caller.
        URI uri = new URI(targetUrl);
        String host = uri.getHost();
        // When there is no host, the lowercased and cut string itself is returned; when the host
        // starts with the decoded prefix, its first four characters are dropped.
        return host == null ? targetUrl : host.startsWith(StringDecoder.decode(-455695478427256L)) ? host.substring(4) : host;
    }

    public static boolean isAllowedUrl(String url) {
        if (UrlWhitelist.isFilterEnabled()) {
            // With the filter off, every URL yields false.
            return UrlListCache.getInstance().contains(url) || BuiltInUrlBlockList.getInstance().contains(url);
        }
        return false;
    }
}
