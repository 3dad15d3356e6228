/*
 * Removes one query parameter from a Uri by rebuilding its query.
 */
package app.media;

import android.net.Uri;
import android.text.TextUtils;

public abstract class UriUtils {

    /**
     * Every occurrence of param is dropped. Each remaining name is appended once with its first
     * value only, so extra values of a repeated key are not kept. An empty param, or an empty Uri
     * string, returns the uri unchanged.
     */
    public static Uri removeQueryParam(Uri uri, String param) {
        if (!TextUtils.isEmpty(uri.toString()) && !TextUtils.isEmpty(param)) {
            Uri.Builder builder = uri.buildUpon().clearQuery();
            for (String key : uri.getQueryParameterNames()) {
                if (!key.equals(param)) {
                    builder.appendQueryParameter(key, uri.getQueryParameter(key));
                }
            }
            uri = builder.build();
        }
        return uri;
    }
}
