/*
 * Holds a type, an optional source and a free-form map of values read from a nested JSON object.
 * fromJson copies each entry of that nested object into the map unchanged. The typed getters read
 * entries back with fallbacks, and toJson rebuilds the nested object only when the map has
 * entries.
 */
package app.model;

import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Details {
    public String type;
    public String source;
    /**
     * Values keep whatever type the JSON parser produced, so lookups must check types before
     * casting.
     */
    public Map<String, Object> values = new HashMap();

    public static Details fromJson(JSONObject jobj) throws JSONException {
        Details ret = new Details();
        // type is required, and a missing key throws JSONException; source is optional.
        ret.setType(jobj.getString(StringDecoder.decode(-1793028035317368L)));
        ret.setSource(jobj.optString(StringDecoder.decode(-1793045215186552L)));
        JSONObject cont = jobj.optJSONObject(StringDecoder.decode(-1793066690023032L));
        // Without the nested object the result has an empty, non-null values map.
        if (cont == null) {
            return ret;
        }
        Iterator iter = cont.keys();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            ret.putValue(key, cont.get(key));
        }
        return ret;
    }

    public String getType() {
        return this.type;
    }

    public String getSource() {
        return this.source;
    }

    public boolean getBoolean(String key) {
        return getBooleanOr(key, false);
    }

    /**
     * Only a real Boolean counts; a stored string such as "true" still returns defaultTo.
     */
    public boolean getBooleanOr(String key, boolean defaultTo) {
        Object val = getValue(key);
        if (val instanceof Boolean) {
            return ((Boolean) val).booleanValue();
        }
        return defaultTo;
    }

    public Object getValue(String key) {
        return this.values.get(key);
    }

    /**
     * Returns null only when the key is absent; any other value is converted with toString.
     */
    public String getStringValue(String key) {
        Object val = getValue(key);
        if (val == null) {
            return null;
        }
        return val.toString();
    }

    public void setSource(String source2) {
        this.source = source2;
    }

    public void setType(String type2) {
        this.type = type2;
    }

    public JSONObject toJson() {
        JSONObject ret = new JSONObject();
        try {
            ret.put(StringDecoder.decode(-1793096754794104L), this.type);
            ret.put(StringDecoder.decode(-1793113934663288L), this.source);
            // An empty map writes no nested object, which fromJson reads back as an empty map, so
            // the round trip holds.
            if (this.values.size() > 0) {
                JSONObject contents = new JSONObject();
                for (Map.Entry<String, Object> entry : this.values.entrySet()) {
                    contents.put(entry.getKey(), entry.getValue());
                }
                ret.put(StringDecoder.decode(-1793135409499768L), contents);
            }
            return ret;
        } catch (JSONException e) {
            return null;
        }
    }

    public void putValue(String key, Object value) {
        this.values.put(key, value);
    }

    /**
     * Entries from details overwrite existing keys.
     */
    public void putAll(Map<String, Object> details) {
        this.values.putAll(details);
    }

    /**
     * The array is a snapshot in HashMap iteration order, which is not defined.
     */
    public String[] getKeys() {
        return (String[]) this.values.keySet().toArray(new String[this.values.size()]);
    }
}
