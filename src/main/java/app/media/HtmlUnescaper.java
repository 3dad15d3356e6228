/*
 * Decodes HTML entities through jsoup, returning null unchanged and skipping the parser when the
 * text has no '&'.
 */
package app.media;

import org.jsoup.parser.Parser;

public abstract class HtmlUnescaper {
    public static String unescapeHtml(String input) {
        if (input == null) return null;
        if (input.indexOf('&') < 0) return input;
        return Parser.unescapeEntities(input, false);
    }
}
