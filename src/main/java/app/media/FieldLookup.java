/*
 * Reads an attribute from a jsoup element, or from the first element a CSS selector finds in a
 * document, giving null when there is no element.
 */
package app.media;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Document;

public abstract class FieldLookup {
    public static String lookupValue(Element node, String str) {
        if (node == null) {
            return null;
        }
        // jsoup returns an empty string when the element lacks the attribute, so null here means
        // only that no element was found.
        return node.attr(str);
    }

    public static String lookupNestedValue(Document response2, String str, String str2) {
        return lookupValue(response2.select(str).first(), str2);
    }
}
