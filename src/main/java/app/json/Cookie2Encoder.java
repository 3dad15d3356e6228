package app.json;

import com.google.gson.Gson;

/**
 * Writes a Cookie2 / JsonArray tree (or any value Gson can write) as compact JSON text.
 */
public abstract class Cookie2Encoder {
    private static final Gson GSON = new Gson();

    public static String encode(Object value) {
        return GSON.toJson(value);
    }
}
