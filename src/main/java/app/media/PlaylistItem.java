/*
 * Holds one playlist entry (URL, title, id, secure flag, label). parse builds it from JSON, and
 * CookieJson handles the other JSON conversions. parse reads its required fields with getString
 * and getJSONObject, so a missing key throws JSONException, while label is read with optString.
 */
package app.media;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

public class PlaylistItem {
    public String url;
    public String title;
    public String id;
    public Boolean secure;
    public String label;

    public static String parseTitle(JSONObject json) throws JSONException {
        // The title comes from a direct key if present, otherwise from the first object of an
        // array, otherwise a decoded default. When the direct key exists, the array is ignored.
        if (json.has(StringDecoder.decode(-1552716025171576L))) {
            return json.getString(StringDecoder.decode(-1552763269811832L));
        }
        return json.has(StringDecoder.decode(-1552810514452088L)) ? json.getJSONArray(StringDecoder.decode(-1552831989288568L)).getJSONObject(0).getString(StringDecoder.decode(-1552853464125048L)) : StringDecoder.decode(-1552874938961528L);
    }

    public static PlaylistItem fromJsonObject(JSONObject json) {
        return CookieJson.fromJson(json);
    }

    public static String sanitizeUrl(String str) {
        // Applies two replaceAll calls, whose first arguments are regular expressions, and then
        // appends a fixed suffix. A null argument throws.
        return str.replaceAll(StringDecoder.decode(-1552879233928824L), StringDecoder.decode(-1552926478569080L)).replaceAll(StringDecoder.decode(-1552930773536376L), StringDecoder.decode(-1552986608111224L)) + StringDecoder.decode(-1552990903078520L);
    }

    public static JSONObject toJson(PlaylistItem playlistItem) {
        if (playlistItem == null) {
            return null;
        }
        try {
            return CookieJson.toJson(playlistItem);
        } catch (JSONException unused) {
            return null;
        }
    }

    public static PlaylistItem parse(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        PlaylistItem playlistItem = new PlaylistItem();
        playlistItem.url = sanitizeUrl(json.getString(StringDecoder.decode(-1553033852751480L)));
        playlistItem.title = parseTitle(json.getJSONObject(StringDecoder.decode(-1553068212489848L)));
        playlistItem.id = json.getString(StringDecoder.decode(-1553089687326328L));
        // secure is true when the field's text starts with a decoded prefix. The field must exist.
        playlistItem.secure = Boolean.valueOf(json.getString(StringDecoder.decode(-1553145521901176L)).startsWith(StringDecoder.decode(-1553171291704952L)));
        // optString gives "" rather than throwing when the label is absent.
        playlistItem.label = json.optString(StringDecoder.decode(-1553184176606840L));
        return playlistItem;
    }

    public String getUrl() {
        return this.url;
    }

    public Boolean getSecure() {
        return this.secure;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public String getLabel() {
        return this.label;
    }

    public String getTitle() {
        return this.title;
    }

    public void setSecure(Boolean bool) {
        this.secure = bool;
    }

    public String getId() {
        return this.id;
    }
}
