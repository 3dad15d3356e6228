/*
 * Kotlin-style take and dropLast for strings, which cap counts at the text length and reject
 * negative counts.
 */
package app.webview2;

import app.strings.StringDecoder;
import kotlin.ranges.RangesKt;

public abstract class StringUtils {
    // Returns the text without its last count characters.
    public static final String dropLast(String text, int count) {
        if (count < 0) {
            // A negative count throws IllegalArgumentException, and the count appears in the
            // message.
            throw new IllegalArgumentException((StringDecoder.decode(-2713581260770936L) + count
                    + StringDecoder.decode(-2713697224887928L)).toString());
        }
        // Example: dropLast("abc", 5) becomes take("abc", 0) and returns an empty string, not an
        // error.
        return take(text, RangesKt.coerceAtLeast(text.length() - count, 0));
    }

    public static final String take(String text, int count) {
        if (count < 0) {
            throw new IllegalArgumentException((StringDecoder.decode(-2713783124233848L) + count
                    + StringDecoder.decode(-2713899088350840L)).toString());
        }
        // Example: take("ab", 5) returns "ab" because the end index is capped at the length, 2.
        return text.substring(0, RangesKt.coerceAtMost(count, text.length()));
    }
}
