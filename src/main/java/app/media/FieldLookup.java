package app.media;

import app.dom.Node;
import app.dom.Response2;

public abstract class FieldLookup {
    public static String lookupValue(Node node, String str) {
        if (node == null) {
            return null;
        }
        return node.getValue(str);
    }

    /**
     * Throws a NullPointerException if the response has no child for the key or the child has no
     * node; only a null node itself yields null.
     */
    public static String lookupNestedValue(Response2 response2, String str, String str2) {
        return lookupValue(response2.getChild(str).getNode(), str2);
    }
}
