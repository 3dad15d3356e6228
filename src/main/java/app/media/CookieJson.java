/*
 * Converts a PlaylistItem to and from a JSONObject holding five fields: url, title, id, a secure
 * flag and a label. Each field is stored under its own key string from StringDecoder.
 */
package app.media;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

public abstract class CookieJson {

    public static PlaylistItem fromJson(JSONObject json) {
        PlaylistItem item = new PlaylistItem();
        // optString and optBoolean never throw on a missing or mismatched key. They fall back to
        // an empty string or false, so a partial object still yields an item.
        item.setUrl(json.optString(StringDecoder.decode(-1604186913246840L)));
        item.setTitle(json.optString(StringDecoder.decode(-1604204093116024L)));
        item.setId(json.optString(StringDecoder.decode(-1604229862919800L)));
        item.setSecure(json.optBoolean(StringDecoder.decode(-1604289992461944L)));
        item.setLabel(json.optString(StringDecoder.decode(-1604324352200312L)));
        return item;
    }

    public static JSONObject toJson(PlaylistItem item) throws JSONException {
        JSONObject json = new JSONObject();
        // toJson decodes its own key strings rather than reusing the ones in fromJson, so a round
        // trip relies on the two sets decoding alike.
        json.put(StringDecoder.decode(-1604345827036792L), item.getUrl());
        json.put(StringDecoder.decode(-1604363006905976L), item.getTitle());
        json.put(StringDecoder.decode(-1604388776709752L), item.getId());
        json.put(StringDecoder.decode(-1604448906251896L), item.getSecure());
        json.put(StringDecoder.decode(-1604483265990264L), item.getLabel());
        return json;
    }
}
