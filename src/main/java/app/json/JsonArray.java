package app.json;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A JSON array of Cookie2, JsonArray, String, Number, Boolean or null elements. getObject gives
 * an empty object for an index out of range or an element that is not an object.
 */
public class JsonArray extends ArrayList<Object> {

    public JsonArray() {
    }

    public JsonArray(Collection<?> collection) {
        super(collection);
    }

    public Cookie2 getObject(int index) {
        Object value = index >= 0 && index < size() ? get(index) : null;
        return value instanceof Cookie2 ? (Cookie2) value : new Cookie2();
    }
}
