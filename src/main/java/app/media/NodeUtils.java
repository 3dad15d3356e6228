package app.media;

import app.dom.Node;
import app.dom.Response2;

/**
 * Null-tolerant accessors: a missing node yields null instead of throwing.
 */
public abstract class NodeUtils {
    public static String getText(Node node) {
        if (node == null) {
            return null;
        }
        return node.getTextContent();
    }

    public static String getAttribute(Node node, String attr) {
        if (node == null) {
            return null;
        }
        return node.getAttribute(attr);
    }

    public static String getChildText(Node node, String attr) {
        if (node == null) {
            return null;
        }
        return node.getChildText(attr);
    }

    /**
     * Only the final node is null-checked; getElement itself must return a non-null wrapper.
     */
    public static String getNodeAttribute(Node el, String entryName, String attrName) {
        return getAttribute(el.getElement(entryName).getNode(), attrName);
    }

    /**
     * Reads child text, not an attribute, despite taking an attribute name.
     */
    public static String getResponseAttribute(Response2 resp, String name, String attr) {
        return getChildText(resp.getElement(name).getNode(), attr);
    }

    public static String getResponseText(Response2 resp, String name) {
        return getText(resp.getElement(name).getNode());
    }
}
