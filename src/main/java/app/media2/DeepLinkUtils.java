/*
 * Recognizes links to two fixed hosts or their subdomains and pulls an id out of them. extractId
 * handles the first host by path shape: with no path it reads a key from the fragment, directly or
 * from a URL nested there; otherwise the first path segment picks between a query parameter, the
 * second segment, or a nested URL's parameter. For the second host the id is the single path
 * segment.
 */
package app.media2;

import android.net.Uri;
import android.text.TextUtils;

import app.strings.StringDecoder;

import java.util.List;

public abstract class DeepLinkUtils {

    public static boolean isDeepLinkUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        return isKnownHost(uri.getHost());
    }


    public static boolean isDeepLink(String str) {
        // Empty or null strings are not parsed and give false.
        return !TextUtils.isEmpty(str) && isDeepLinkUri(Uri.parse(str));
    }

    public static String extractId(Uri uri) {
        // uri must be non-null, since its host is read directly; any unmatched shape returns null.
        if (hostMatches(uri.getHost(), StringDecoder.decode(-470478755860088L))) {
            List<String> parts = uri.getPathSegments();
            if (parts.size() < 1) {
                // The fragment is parsed as its own URI so query-style pairs inside it can be
                // read.
                String value = getQueryParam(uri.getFragment(), StringDecoder.decode(-470530295467640L));
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
                String nestedUrl = getQueryParam(uri.getFragment(), StringDecoder.decode(-470538885402232L));
                if (!TextUtils.isEmpty(nestedUrl)) {
                    value = getQueryParam(nestedUrl, StringDecoder.decode(-470560360238712L));
                    if (!TextUtils.isEmpty(value)) {
                        return value;
                    }
                }

                return null;
            }
            String firstSegment = parts.get(0);
            if (StringDecoder.decode(-470568950173304L).equals(firstSegment)) {
                return uri.getQueryParameter(StringDecoder.decode(-470594719977080L));
            }
            if (StringDecoder.decode(-470603309911672L).equals(firstSegment) ||
                    StringDecoder.decode(-470629079715448L).equals(firstSegment)) {
                // A lone first segment from this pair yields null.
                if (parts.size() >= 2) {
                    return parts.get(1);
                }
            } else if (StringDecoder.decode(-470659144486520L).equals(firstSegment)) {
                String nestedUrl = uri.getQueryParameter(StringDecoder.decode(-470706389126776L));
                if (!TextUtils.isEmpty(nestedUrl)) {
                    String nestedValue = getQueryParam(nestedUrl, StringDecoder.decode(-470727863963256L));
                    if (!TextUtils.isEmpty(nestedValue)) {
                        return nestedValue;
                    }
                }
            }
            return null;
        } else if (!hostMatches(uri.getHost(), StringDecoder.decode(-470736453897848L))) {
            return null;
        } else {
            List<String> segments = uri.getPathSegments();
            // Zero or more than one segment means no id.
            if (segments.size() != 1) {
                return null;
            }
            return segments.get(0);
        }
    }


    public static String getQueryParam(String url, String key) {
        // Parse or lookup failures, such as a null url or an opaque URI that rejects query
        // lookups, become null.
        try {
            return Uri.parse(url).getQueryParameter(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String extractIdFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return extractId(Uri.parse(url));
    }

    public static boolean hostMatches(String host, String expected) {
        // A null or empty host never matches.
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        if (host.equals(expected)) {
            return true;
        }
        // Otherwise the host must end with the expected name as a suffix.
        return host.endsWith(StringDecoder.decode(-470775108603512L) + expected);
    }

    public static boolean hasId(String url) {
        return !TextUtils.isEmpty(extractIdFromUrl(url));
    }

    public static boolean isKnownHost(String host) {
        // A host matches when it equals, or ends in a suffix built on, either of two fixed names.
        return hostMatches(host, StringDecoder.decode(-470783698538104L)) ||
                hostMatches(host, StringDecoder.decode(-470835238145656L));
    }
}
