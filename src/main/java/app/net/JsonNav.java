package app.net;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text clean-up for JSON read out of a page's script.
 */
public abstract class JsonNav {
    public static final Pattern HEX_ESCAPE = Pattern.compile("\\\\x([0-9a-fA-F]{2})");

    /**
     * Turns the script's \xHH escapes back into the characters they stand for, so the text parses
     * as JSON.
     */
    public static String sanitizeJson(String text) {
        Matcher matcher = HEX_ESCAPE.matcher(text);
        StringBuffer out = new StringBuffer(text.length());
        while (matcher.find()) {
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            String s = (c == '"' || c == '\\') ? "\\" + c : String.valueOf(c);
            matcher.appendReplacement(out, Matcher.quoteReplacement(s));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
