/*
 * Checks whether a URL belongs to one of two decoded allowed domains, and pulls a redirect target
 * out of such URLs. extractUrlParam only accepts network URLs on an allowed host and returns two
 * fixed decoded URLs unchanged. Otherwise, when the path matches, it reads a decoded query
 * parameter, first from the URL itself and then from a query inside its fragment.
 */
package app.webview2;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.strings.StringDecoder;

public abstract class UrlUtils {
    /**
     * True when str equals domain exactly or ends with a decoded prefix joined to domain; a null
     * or empty str is never valid.
     */
    public static boolean isValid(String str, String domain) {
        if (!TextUtils.isEmpty(str)) {
            if ((str.equals(domain))) {
                return true;
            } else if (str.endsWith(StringDecoder.decode(-2717085954084472L) + domain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True whenever extractTargetUrl returns something, including the two fixed URLs it returns as
     * they are.
     */
    public static boolean hasRedirectTarget(String str) {
        return extractTargetUrl(str) != null;
    }

    public static boolean isAllowedHost(String str) {
        return isValid(str, StringDecoder.decode(-2717197623234168L)) || isValid(str, StringDecoder.decode(-2717249162841720L));
    }

    public static boolean isAllowedUri(Uri uri) {
        return uri != null && isAllowedHost(uri.getHost());
    }

    public static boolean isAllowedUrl(String str) {
        // Empty input is rejected before parsing; a parsed URL with no host then fails
        // isAllowedHost.
        return !TextUtils.isEmpty(str) && isAllowedUri(Uri.parse(str));
    }

    public static String extractTargetUrl(String str) {
        return extractUrlParam(str, StringDecoder.decode(-2717309292383864L));
    }

    public static String extractUrlParam(String str, String path) {
        if (!URLUtil.isNetworkUrl(str)) {
            return null;
        }
        if (!isAllowedUrl(str)) {
            return null;
        }
        String searchPath = StringDecoder.decode(-2717618530029176L);
        // An exact match against either decoded URL returns the URL itself, not a parameter.
        if (TextUtils.equals(str, searchPath)) {
            return str;
        }
        searchPath = StringDecoder.decode(-2717768853884536L);
        if (TextUtils.equals(str, searchPath)) {
            return str;
        }
        Uri uri = Uri.parse(str);
        // The path must equal the given path exactly; an empty or absent parameter falls through
        // to the fragment check.
        if (TextUtils.equals(uri.getPath(), path)) {
            String urlTarget = uri.getQueryParameter(StringDecoder.decode(-2717906292838008L));
            if (!TextUtils.isEmpty(urlTarget)) {
                return urlTarget;
            }
        }
        // The target may also sit in a query inside the fragment.
        searchPath = uri.getFragment();
        // The fragment is parsed as a URI of its own, so a fragment shaped like path?key=value has
        // its query read the same way as the URL's.
        if (!TextUtils.isEmpty(searchPath) && TextUtils.equals((uri = Uri.parse(searchPath)).getPath(), path)) {
            String urlTarget = uri.getQueryParameter(StringDecoder.decode(-2717927767674488L));
            if (!TextUtils.isEmpty(urlTarget)) {
                return urlTarget;
            }
        }
        return null;
    }
}
