package app.json;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object: keys in document order mapped to Cookie2, JsonArray, String, Number, Boolean or
 * null. The getters never throw: a missing key or a value of another kind gives an empty object,
 * an empty array, null, 0 or false (or the given default).
 */
public class Cookie2 extends LinkedHashMap<String, Object> {

    public Cookie2() {
    }

    public Cookie2(Map<? extends String, ?> map) {
        super(map);
    }

    public boolean has(String key) {
        return containsKey(key);
    }

    public Cookie2 getObject(String key) {
        Object value = get(key);
        return value instanceof Cookie2 ? (Cookie2) value : new Cookie2();
    }

    public JsonArray getArray(String key) {
        Object value = get(key);
        return value instanceof JsonArray ? (JsonArray) value : new JsonArray();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int getInt(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getLong(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public boolean getBoolean(String key) {
        Object value = get(key);
        return value instanceof Boolean && (Boolean) value;
    }
}
