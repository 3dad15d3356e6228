/*
 * Declares a single-method source that returns a JSONObject for a string key, plus a static helper
 * that can swap in a fixed id before it delegates to fetchJson.
 */
package com.easy.app;

import org.json.JSONObject;

import app.strings.StringDecoder;

public interface JsonSource {

    abstract class JsonDefaults {
        // Bit 0 of flags: use the default id instead of the given one.
        public static JSONObject fetchJsonDefault(JsonSource source, String id,
                                                  int flags, Object params) {
            // Any non-null params is rejected with UnsupportedOperationException before flags or
            // id are looked at.
            if (params != null) {
                throw new UnsupportedOperationException(
                        StringDecoder.decode(-1251050407202424L));
            }
            if ((flags & 1) != 0) {
                id = StringDecoder.decode(-1251011752496760L);
            }
            return source.fetchJson(id);
        }
    }

    JSONObject fetchJson(String url);
}
