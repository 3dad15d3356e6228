/*
 * Base for a serializable media item with a url, used to resolve references found inside the item
 * against that url.
 */
package app.media;

import android.net.Uri;

import app.strings.StringDecoder;

import java.io.Serializable;

public abstract class MediaItem2 implements Serializable {
    public String url;

    public String resolveUrl(String url) {
        // Null, empty, or a reference starting with the first prefix string is returned unchanged.
        if (url == null || url.length() == 0 || url.startsWith(StringDecoder.decode(-1757203713101432L))) {
            return url;
        }
        // A reference with the second prefix keeps this url's scheme and authority and takes the
        // reference as its path.
        if (url.startsWith(StringDecoder.decode(-1757225187937912L))) {
            Uri uri = Uri.parse(this.url);
            return new Uri.Builder().scheme(uri.getScheme()).authority(uri.getAuthority()).encodedPath(
                    url).build().toString();
        }
        String str = this.url;
        return str.substring(0, str.lastIndexOf(47) + 1) + url;
    }
}
