/*
 * Helpers for locating and parsing JSON objects inside larger text: one finds the span of the
 * first balanced brace group, and the other strips decoded wrapping markers before building a
 * JSONObject.
 */
package app.media;

import android.util.Pair;

import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

public abstract class JsonUtils {

    /**
     * Returns the inclusive positions of the first '{' at or after index and its matching '}', or
     * null when text is null, index is past the end or the braces never balance. Closing braces
     * before the first '{' are skipped, and braces inside string values are counted too. Example:
     * "a{b{c}d}e" from 0 gives (1, 7).
     */
    public static Pair findJsonBounds(String text, int index) {
        if (text == null || index >= text.length()) {
            return null;
        }
        Stack stack = new Stack();
        int length = text.length();
        int start = -1;
        int end = -1;
        while (index < length) {
            char charAt = text.charAt(index);
            if (charAt == '{') {
                if (start == -1) {
                    start = index;
                }
                stack.push(Character.valueOf(charAt));
            } else if (charAt == '}' && start != -1) {
                stack.pop();
                if (stack.empty()) {
                    end = index;
                    break;
                }
            }
            index++;
        }
        if (start == -1 || end == -1 || end <= start) {
            return null;
        }
        return new Pair(Integer.valueOf(start), Integer.valueOf(end));
    }

    public static JSONObject parseJsonObject(String text) throws JSONException {
        if (text == null || text.length() < 2) {
            return null;
        }
        // When the text is wrapped in the decoded markers, its first and last characters are
        // dropped and a decoded substring is replaced throughout before parsing; malformed text
        // throws JSONException.
        if (text.startsWith(StringDecoder.decode(-1597482469297784L)) && text.endsWith(StringDecoder.decode(-1597491059232376L))) {
            text = text.substring(1, text.length() - 1).replace(StringDecoder.decode(-1597499649166968L), StringDecoder.decode(-1597508239101560L));
        }
        return new JSONObject(text);
    }
}
