/*
 * Tells whether a URL's host contains a fixed substring; a null URL, a missing host or a parse
 * exception all give false.
 */
package app.web;

import static app.strings.StringDecoder.decode;

import android.net.Uri;

public abstract class StringUtils {

    public static boolean isInternalUrl(String url) {
        if (url == null) {
            return false;
        }

        try {
            Uri uri = Uri.parse(url);
            // contains matches anywhere in the host and is case-sensitive.
            if (uri.getHost() != null && uri.getHost().contains(
                    decode(-462838009040504L))) {
                return true;
            }
        } catch (Exception e) {
            // Parsing failed, not a valid internal URL
        }

        return false;
    }
}
