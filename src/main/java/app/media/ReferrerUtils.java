/*
 * Chooses a referrer for a media item in this order: its caption; failing that, a URL extracted
 * from its tag when the tag has a known prefix; and failing both, the item's URL. It also exposes
 * platform and URL support checks.
 */
package app.media;

import android.text.TextUtils;

import app.model.MediaItem2;
import app.net.HttpClient;
import app.strings.StringDecoder;

public abstract class ReferrerUtils {
    public static boolean isSupportedPlatform() {
        return true;
    }


    public static boolean isSupported(String url) {
        return HttpClient.isSupported(url);
    }

    public static boolean hasKnownPrefix(String url) {
        return url != null && url.startsWith(StringDecoder.decode(-1589309146533496L));
    }

    public static String resolveReferrer(MediaItem2 item) {
        return chooseNonEmpty(item.getTag(), item.getCaption(), item.getUrl());
    }

    /**
     * For example, with an empty caption and a prefixed tag, the URL that
     * SearchProvider.extractUrl pulls from the tag is used if it is non-empty; otherwise the
     * fallback is. A null tag fails hasKnownPrefix.
     */
    public static String chooseNonEmpty(String tag, String referrer, String fallback) {
        if (TextUtils.isEmpty(referrer) && hasKnownPrefix(tag)) {
            referrer = SearchProvider.extractUrl(tag);
        }
        return !TextUtils.isEmpty(referrer) ? referrer : fallback;
    }
}
