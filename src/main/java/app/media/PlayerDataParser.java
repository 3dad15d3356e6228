/*
 * Pulls description or caption text out of a page's HTML. One of three regexes captures an
 * embedded JSON block, and the code then walks fixed key paths through it. extractByType chooses
 * the strategy from the type string. One type uses the escaped-script JSON. Another tries the page
 * data first and falls back to extractDescription. Every other type uses the page data alone.
 * Failures mostly return constant strings instead of throwing. Text is only collected where an
 * element's type field appears in SUPPORTED_TYPES.
 */
package app.media;

import android.text.TextUtils;

import app.strings.StringDecoder;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlayerDataParser {

    /**
     * The 14 accepted type values, rebuilt into a list on every check. The array is public and not
     * final, so reassigning it changes what collectText and extractTextRuns accept.
     */
    public static String[] SUPPORTED_TYPES = {StringDecoder.decode(-1561065441595000L), StringDecoder.decode(-1561099801333368L), StringDecoder.decode(-1561142751006328L), StringDecoder.decode(-1561177110744696L), StringDecoder.decode(-1561207175515768L), StringDecoder.decode(-1561241535254136L), StringDecoder.decode(-1561271600025208L), StringDecoder.decode(-1561297369828984L), StringDecoder.decode(-1561327434600056L), StringDecoder.decode(-1561378974207608L), StringDecoder.decode(-1561409038978680L), StringDecoder.decode(-1561439103749752L), StringDecoder.decode(-1561473463488120L), StringDecoder.decode(-1561507823226488L)};

    /**
     * Group 1 of each pattern is the JSON text that the extract methods parse.
     */
    public static final Pattern pageDataPattern = Pattern.compile(StringDecoder.decode(-1560519980748408L));

    public static final Pattern playerDataPattern = Pattern.compile(StringDecoder.decode(-1560661714669176L));

    public static final Pattern scriptPattern = Pattern.compile(StringDecoder.decode(-1560799153622648L));

    /**
     * Walks two nested objects to an array, then returns the named child object of the first
     * element that has one. Elements without it are skipped. A missing outer key returns null.
     */
    public static JSONObject findContentObject(JSONObject jSONObject) {
        try {
            JSONArray jSONArray = jSONObject.getJSONObject(StringDecoder.decode(-1560176383364728L)).getJSONObject(StringDecoder.decode(-1560210743103096L)).getJSONArray(StringDecoder.decode(-1560369656893048L));
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    return jSONArray.getJSONObject(i).getJSONObject(StringDecoder.decode(-1560395426696824L));
                } catch (JSONException unused) {
                }
            }
            return null;
        } catch (JSONException unused2) {
            return null;
        }
    }

    /**
     * Returns the array at the end of a four-level path from the first element where the whole
     * path exists. It catches Exception, so non-object elements are skipped too. Returns null if
     * no element matches.
     */
    public static JSONArray findFormatArray(JSONArray jSONArray) {
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                return jSONArray.getJSONObject(i).getJSONObject(StringDecoder.decode(-1557049647173240L)).getJSONObject(StringDecoder.decode(-1557165611290232L)).getJSONObject(StringDecoder.decode(-1557255805603448L)).getJSONArray(StringDecoder.decode(-1557380359655032L));
            } catch (Exception unused) {
            }
        }
        return null;
    }

    /**
     * Returns the first non-empty collectText result among the array's elements. If none is found,
     * or the array is missing, the constant is returned.
     */
    public static String extractFirstText(JSONObject jSONObject) {
        try {
            JSONArray jSONArray = jSONObject.getJSONArray(StringDecoder.decode(-1559317389905528L));
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    String text = collectText(jSONArray.getJSONObject(i).getJSONObject(StringDecoder.decode(-1559338864742008L)));
                    if (!TextUtils.isEmpty(text)) {
                        return text;
                    }
                } catch (JSONException unused) {
                }
            }
        } catch (JSONException unused2) {
        }
        return StringDecoder.decode(-1559424764087928L);
    }

    /**
     * Returns the named object from the first element that has it, or null.
     */
    public static JSONObject findFirstObject(JSONArray jSONArray) {
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                return jSONArray.getJSONObject(i).getJSONObject(StringDecoder.decode(-1559429059055224L));
            } catch (Exception unused) {
            }
        }
        return null;
    }

    /**
     * Works in two phases. First it scans a nested array for any element whose type field is in
     * SUPPORTED_TYPES. Only if one is found does it concatenate the text field of every run in
     * every entry, each followed by the separator. Entries with runs [a, b] and [c] give
     * a+sep+b+sep+c+sep. With no supported type the builder stays empty. A missing outer path
     * returns the constant.
     */
    public static String collectText(JSONObject jSONObject) {
        Boolean bool = Boolean.FALSE;
        StringBuilder sb = new StringBuilder();
        try {
            JSONArray jSONArray = jSONObject.getJSONObject(StringDecoder.decode(-1557401834491512L)).getJSONArray(StringDecoder.decode(-1557427604295288L));
            int i = 0;
            while (true) {
                if (i >= jSONArray.length()) {
                    break;
                } else if (Arrays.asList(SUPPORTED_TYPES).contains(jSONArray.getJSONObject(i).optString(StringDecoder.decode(-1557449079131768L)))) {
                    bool = Boolean.TRUE;
                    break;
                } else {
                    i++;
                }
            }
            if (bool.booleanValue()) {
                JSONArray entries;
                try {
                    entries = jSONObject.getJSONArray(StringDecoder.decode(-1557470553968248L));
                } catch (JSONException exp) {
                    exp.printStackTrace();
                    entries = null;
                }
                // An entry whose runs array is missing is skipped on its own, without stopping the
                // others.
                for (int i2 = 0; i2 < entries.length(); i2++) {
                    try {
                        JSONArray jSONArray2 = entries.getJSONObject(i2).getJSONArray(StringDecoder.decode(-1557509208673912L));
                        for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                            sb.append(jSONArray2.getJSONObject(i3).optString(StringDecoder.decode(-1557530683510392L)));
                            sb.append(StringDecoder.decode(-1557552158346872L));
                        }
                    } catch (JSONException unused2) {
                    }
                }
            }
            return sb.toString();
        } catch (JSONException unused3) {
            return StringDecoder.decode(-1557560748281464L);
        }
    }

    /**
     * The captured JSON holds a string field that is itself JSON, so it is parsed twice. After
     * that a fixed path is followed: element 1 of one array, element 0 of another, and finally the
     * second-to-last element of the last array. Any exception along the way returns the constant.
     */
    public static String extractDescription(String str) {
        Matcher matcher = playerDataPattern.matcher(str);
        if (!matcher.find()) {
            return StringDecoder.decode(-1557565043248760L);
        }
        try {
            JSONArray jSONArray = new JSONObject(new JSONObject(matcher.group(1)).getJSONObject(StringDecoder.decode(-1557569338216056L)).getString(StringDecoder.decode(-1557655237561976L))).getJSONObject(StringDecoder.decode(-1557741136907896L)).getJSONObject(StringDecoder.decode(-1557779791613560L)).getJSONObject(StringDecoder.decode(-1557891460763256L)).getJSONObject(StringDecoder.decode(-1557925820501624L)).getJSONArray(StringDecoder.decode(-1557960180239992L)).getJSONObject(1).getJSONObject(StringDecoder.decode(-1557998834945656L)).getJSONArray(StringDecoder.decode(-1558084734291576L)).getJSONObject(0).getJSONObject(StringDecoder.decode(-1558123388997240L)).getJSONObject(StringDecoder.decode(-1558230763179640L)).getJSONObject(StringDecoder.decode(-1558320957492856L)).getJSONArray(StringDecoder.decode(-1558445511544440L));
            // Second-to-last means that for an array of length 5 the index is 3. With fewer than 2
            // elements, the negative index throws and falls to the catch.
            JSONObject jSONObject = jSONArray.getJSONObject(jSONArray.length() - 2).getJSONObject(StringDecoder.decode(-1558466986380920L)).getJSONArray(StringDecoder.decode(-1558552885726840L)).getJSONObject(0);
            String optString = jSONObject.optString(StringDecoder.decode(-1558591540432504L));
            if (TextUtils.isEmpty(optString)) {
                // When the primary field is empty, the text of the first run is used instead. If
                // that array is absent, optJSONArray gives null, and the resulting
                // NullPointerException is caught below.
                optString = jSONObject.optJSONArray(StringDecoder.decode(-1558638785072760L)).getJSONObject(0).getString(StringDecoder.decode(-1558660259909240L));
            }
            return optString;
        } catch (Exception exp) {
            exp.printStackTrace();
            return StringDecoder.decode(-1558681734745720L);
        }
    }

    /**
     * For each element that has the key and a type in SUPPORTED_TYPES, each run is handled as
     * follows. A non-empty text field is appended followed by the separator. Otherwise the text of
     * the run's sub-runs is concatenated with no separator. Because the builder is shared, a
     * JSONException partway through an element keeps whatever that element had already appended.
     */
    public static String extractTextRuns(JSONArray jSONArray) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                if (jSONArray.getJSONObject(i).has(StringDecoder.decode(-1558686029713016L))) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i).getJSONObject(StringDecoder.decode(-1558771929058936L));
                    if (Arrays.asList(SUPPORTED_TYPES).contains(jSONObject.getJSONObject(StringDecoder.decode(-1558857828404856L)).optString(StringDecoder.decode(-1558883598208632L)))) {
                        JSONArray jSONArray2 = jSONObject.getJSONArray(StringDecoder.decode(-1558930842848888L));
                        for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                            JSONObject jSONObject2 = jSONArray2.getJSONObject(i2);
                            if (!jSONObject2.optString(StringDecoder.decode(-1558969497554552L)).isEmpty()) {
                                sb.append(jSONObject2.optString(StringDecoder.decode(-1559016742194808L)));
                                sb.append(StringDecoder.decode(-1559063986835064L));
                            } else {
                                // A missing sub-run array throws, which abandons the rest of this
                                // element but not the next elements.
                                JSONArray jSONArray3 = jSONObject2.getJSONArray(StringDecoder.decode(-1559072576769656L));
                                for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                                    if (jSONArray3.getJSONObject(i3).has(StringDecoder.decode(-1559094051606136L))) {
                                        sb.append(jSONArray3.getJSONObject(i3).optString(StringDecoder.decode(-1559115526442616L)));
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JSONException exp) {
                exp.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Follows a fixed path in the page-data JSON to an array, picks the format array with
     * findFormatArray and joins its text runs. No match, a null format array or a JSON error each
     * return a constant.
     */
    public static String extractFromPageData(String str) {
        Matcher matcher = pageDataPattern.matcher(str);
        if (!matcher.find()) {
            return StringDecoder.decode(-1559910095392376L);
        }
        try {
            JSONArray formats = findFormatArray(new JSONObject(matcher.group(1)).getJSONObject(StringDecoder.decode(-1559914390359672L)).getJSONObject(StringDecoder.decode(-1559953045065336L)).getJSONObject(StringDecoder.decode(-1560064714215032L)).getJSONObject(StringDecoder.decode(-1560099073953400L)).getJSONArray(StringDecoder.decode(-1560133433691768L)));
            if (formats != null) {
                return extractTextRuns(formats);
            }
        } catch (JSONException unused) {
        }
        return StringDecoder.decode(-1560172088397432L);
    }

    public static String extractFromEscapedJson(String str) {
        Matcher matcher = scriptPattern.matcher(str);
        if (!matcher.find()) {
            return StringDecoder.decode(-1559579382910584L);
        }
        String group = matcher.group(1);
        if (!TextUtils.isEmpty(group)) {
            // Seven replaceAll passes unescape the captured text before parsing. They run in order
            // and each pass sees the previous pass's output, so reordering them can change the
            // result.
            group = group.replaceAll(StringDecoder.decode(-1559583677877880L), StringDecoder.decode(-1559609447681656L)).replaceAll(StringDecoder.decode(-1559618037616248L), StringDecoder.decode(-1559643807420024L)).replaceAll(StringDecoder.decode(-1559652397354616L), StringDecoder.decode(-1559678167158392L)).replaceAll(StringDecoder.decode(-1559686757092984L), StringDecoder.decode(-1559712526896760L)).replaceAll(StringDecoder.decode(-1559721116831352L), StringDecoder.decode(-1559746886635128L)).replaceAll(StringDecoder.decode(-1559755476569720L), StringDecoder.decode(-1559781246373496L)).replaceAll(StringDecoder.decode(-1559789836308088L), StringDecoder.decode(-1559815606111864L));
        }
        try {
            try {
                // An empty or null capture skips the unescaping and fails when it is parsed here.
                JSONObject first = findFirstObject(new JSONObject(group).getJSONArray(StringDecoder.decode(-1559824196046456L)));
                if (first != null) {
                    JSONObject content = findContentObject(first);
                    if (content != null) {
                        return extractFirstText(content);
                    }
                }
                return StringDecoder.decode(-1559897210490488L);
            } catch (JSONException exp) {
                // JSON errors print their trace. The outer catch covers any other runtime
                // exception.
                exp.printStackTrace();
                return StringDecoder.decode(-1559901505457784L);
            }
        } catch (Exception unused) {
            return StringDecoder.decode(-1559905800425080L);
        }
    }

    /**
     * The type must not be null, because equals is called on it.
     */
    public static String extractByType(String str, String str2) {
        if (str2.equals(StringDecoder.decode(-1559137001279096L))) {
            return extractFromEscapedJson(str);
        }
        if (!str2.equals(StringDecoder.decode(-1559235785526904L))) {
            return extractFromPageData(str);
        }
        String extractFromPageData = extractFromPageData(str);
        // Falls back to extractDescription only when the page-data result is null or empty.
        return TextUtils.isEmpty(extractFromPageData) ? extractDescription(str) : extractFromPageData;
    }
}
