package util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Walks a path of keys through nested JSON objects (a numeric key also indexes into an array); any
 * missing step or a value of the wrong kind gives null instead of throwing.
 */
public abstract class JsonPaths {
    public static JsonElement find(JsonElement element, String... keys) {
        JsonElement current = element;
        for (String key : keys) {
            if (current == null || current.isJsonNull()) {
                return null;
            }
            if (current.isJsonObject()) {
                current = current.getAsJsonObject().get(key);
            } else if (current.isJsonArray()) {
                JsonArray array = current.getAsJsonArray();
                int index;
                try {
                    index = Integer.parseInt(key);
                } catch (NumberFormatException e) {
                    return null;
                }
                current = index >= 0 && index < array.size() ? array.get(index) : null;
            } else {
                return null;
            }
        }
        return current == null || current.isJsonNull() ? null : current;
    }

    public static JsonObject findObject(JsonElement element, String... keys) {
        JsonElement found = find(element, keys);
        return found != null && found.isJsonObject() ? found.getAsJsonObject() : null;
    }

    public static JsonArray findArray(JsonElement element, String... keys) {
        JsonElement found = find(element, keys);
        return found != null && found.isJsonArray() ? found.getAsJsonArray() : null;
    }

    /**
     * The element's string value, or the fallback when it is missing or not a primitive.
     */
    public static String text(String fallback, JsonElement element) {
        return element != null && element.isJsonPrimitive() ? element.getAsString() : fallback;
    }

    public static int intOr(JsonElement element, int fallback) {
        if (element != null && element.isJsonPrimitive()) {
            try {
                return element.getAsInt();
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
        return fallback;
    }

    /**
     * The value, or the fallback when the value is null or empty.
     */
    public static String orDefault(String fallback, String value) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
