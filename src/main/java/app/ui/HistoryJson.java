/*
 * Static helpers that convert between string lists and JSON array text, and that parse a URL's
 * query into a map. Malformed JSON, a URL that won't parse or an encoding failure gives an empty
 * result instead of an exception.
 */
package app.ui;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class HistoryJson {
    /**
     * Wraps toStringList; text that is not a JSON array gives an empty list.
     */
    public static List parseJsonArray(String str) {
        ArrayList arrayList = new ArrayList();
        try {
            return toStringList(new JSONArray(str));
        } catch (JSONException unused) {
            return arrayList;
        }
    }

    /**
     * An element that getString rejects ends the loop, and the items read before it are kept.
     */
    public static List toStringList(JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        try {
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                arrayList.add(jSONArray.getString(i));
            }
        } catch (JSONException unused) {
        }
        return arrayList;
    }

    /**
     * Each key and value is URL-decoded. If the input does not parse as a URL with a query, the
     * whole input is URL-decoded once before parsing. No URL or no query gives an empty map.
     */
    public static Map parseUrlQuery(String str) {
        try {
            // Charset name used for the fallback decode of the whole input.
            String a = StringDecoder.decode(-1420864824151672L);
            URL url = toUrl(str);
            if (url == null || url.getQuery() == null) {
                // For example, a link whose '?' and '=' arrive percent-encoded as %3F and %3D has
                // no query until it is decoded.
                url = toUrl(URLDecoder.decode(str, a));
            }
            if (url == null) {
                return new HashMap();
            }
            // LinkedHashMap keeps parameters in query order; a repeated name keeps its first
            // position but takes its last value.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            String query = url.getQuery();
            if (query == null) {
                return new HashMap();
            }
            String[] split = query.split(StringDecoder.decode(-1420890593955448L));
            int length = split.length;
            int i = 0;
            while (i < length) {
                String part = split[i];
                // Only the first '=' splits, so for "a=b=c" the name is "a" and the value is
                // "b=c".
                int indexOf = part.indexOf('=');
                // i advances before the check below, so the continue cannot loop forever.
                i++;
                // parameters without a value have no '=' to split on
                if (indexOf < 0) {
                    continue;
                }
                String a2 = StringDecoder.decode(-1420899183890040L);
                // Name and value are decoded separately after splitting, so an encoded %3D inside
                // a value does not split it.
                linkedHashMap.put(URLDecoder.decode(part.substring(0, indexOf), a2), URLDecoder.decode(part.substring(indexOf + 1), StringDecoder.decode(-1420924953693816L)));
            }
            return linkedHashMap;
        } catch (UnsupportedEncodingException unused) {
            return new HashMap();
        }
    }

    /**
     * Serializes the list through JSONArray; for string lists this is the inverse of
     * parseJsonArray.
     */
    public static String toJsonArrayString(List list) {
        return new JSONArray(list).toString();
    }

    /**
     * Adds a decoded prefix when the input contains neither of two decoded markers, then parses. A
     * malformed result gives null instead of an exception.
     */
    public static URL toUrl(String str) {
        if (!str.contains(StringDecoder.decode(-1420967903366776L)) && !str.contains(StringDecoder.decode(-1421002263105144L))) {
            str = StringDecoder.decode(-1421040917810808L) + str;
        }
        try {
            return new URL(str);
        } catch (MalformedURLException unused) {
            return null;
        }
    }
}
