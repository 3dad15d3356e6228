/*
 * Null-tolerant helpers for reading jsoup elements: each returns null when the element is missing
 * instead of throwing. The Document and Element variants take the first match of a CSS selector
 * and pass it to getText, getAttribute or getChildText.
 */
package app.media;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Document;

public abstract class NodeUtils {
    public static String getText(Element node) {
        if (node == null) {
            return null;
        }
        return node.text();
    }

    public static String getAttribute(Element node, String attr) {
        if (node == null) {
            return null;
        }
        // absUrl resolves the attribute against the element's base URI, unlike getChildText, which
        // returns the raw value.
        return node.absUrl(attr);
    }

    public static String getChildText(Element node, String attr) {
        if (node == null) {
            return null;
        }
        return node.attr(attr);
    }

    public static String getNodeAttribute(Element el, String entryName, String attrName) {
        // el itself must not be null; only the selector result is checked for null.
        return getAttribute(el.select(entryName).first(), attrName);
    }

    public static String getResponseAttribute(Document resp, String name, String attr) {
        return getChildText(resp.select(name).first(), attr);
    }

    public static String getResponseText(Document resp, String name) {
        return getText(resp.select(name).first());
    }
}
