package app.media;

import android.webkit.URLUtil;

import java.nio.charset.StandardCharsets;

/**
 * Null-safe text checks; null counts as empty, and blank means empty or only whitespace.
 */
public abstract class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                if (!Character.isWhitespace(text.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean isValidUrl(String url) {
        return isNotBlank(url) && URLUtil.isValidUrl(url);
    }

    /**
     * The UTF-8 bytes of the text; null gives null.
     */
    public static byte[] toBytes(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
