/*
 * Reads one fixed query parameter from a URI and rebuilds URLs without a named parameter.
 */
package app.media;

import android.net.Uri;
import android.text.TextUtils;

import app.strings.StringDecoder;

public abstract class UriQueryUtils {
    public static String getQueryValue(Uri uri) {
        return uri.getQueryParameter(StringDecoder.decode(-1735239250349688L));
    }

    public static String getQueryValueFromUrl(String url) {
        return getQueryValue(Uri.parse(url));
    }

    /**
     * An empty url or parameter name returns url unchanged. Each remaining parameter keeps only
     * its first value, because getQueryParameter returns the first; for example, a=1&a=2&b=3 with
     * b removed becomes a=1.
     */
    public static String removeQueryParam(String url, String paramName) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(paramName)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals(paramName)) {
                String value = uri.getQueryParameter(name);
                builder.appendQueryParameter(name, value);
            }
        }
        return builder.build().toString();
    }
}
