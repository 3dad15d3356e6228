/*
 * Rewrites URLs requested by a WebView using regex rules from NetworkConfig.getSettings, and
 * answers rewritten requests with a small HTML page built around the new URL. rewriteUrl returns
 * the input unchanged when it is empty or contains any skip substring. Otherwise it applies the
 * first rule whose pattern finds a match and caches the result per URL. interceptRequest returns
 * null when nothing changed, letting the WebView load normally, and otherwise records a
 * TrackingEvent before returning the page. Compiled patterns are cached by rule text.
 */
package app.net;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.strings.StringDecoder;

public abstract class UrlRewriter {

    public static final String TAG = StringDecoder.decode(-948976767340152L);
    public static final String[] SKIP_SUBSTRINGS = {
            StringDecoder.decode(-949054076751480L),
            StringDecoder.decode(-949071256620664L),
            StringDecoder.decode(-949092731457144L),
            StringDecoder.decode(-949118501260920L),
            StringDecoder.decode(-949139976097400L)
    };
    /**
     * WeakHashMap entries can disappear once the key string is no longer strongly reachable, in
     * which case the same URL is computed again.
     */
    public static final Map rewriteCache = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Keyed by rule text and never evicted, so it grows with the number of distinct rules seen.
     */
    public static final Map patternCache = Collections.synchronizedMap(new HashMap<>());


    public static boolean isCacheEnabled() {
        return NetworkConfig.getInstance().isEnabled();
    }

    /**
     * containsKey and get are separate calls, so two threads may both compile the same rule; the
     * later put stores an equal Pattern. An invalid rule throws PatternSyntaxException to the
     * caller.
     */
    public static Pattern compilePattern(String rule) {
        if (patternCache.containsKey(rule)) {
            return (Pattern) patternCache.get(rule);
        }
        Pattern p = Pattern.compile(rule);
        patternCache.put(rule, p);
        return p;
    }

    // Rewrites the replacement for groups that took no part in the match.
    public static String replaceEmptyGroups(Matcher matcher, String replacement) {
        int groupCount = matcher.groupCount();
        if (groupCount > 0) {
            String safeReplacement = replacement;
            for (int i = 1; i <= groupCount; i++) {
                // start(i) is -1 for a group that did not take part in the match. For example,
                // pattern a(b)?c matching "ac" gives -1 for group 1, so that group's reference is
                // substituted before replaceAll runs.
                if (matcher.start(i) < 0) {
                    safeReplacement = safeReplacement.replace(StringDecoder.decode(-948512910872184L) + i, StringDecoder.decode(-948521500806776L));
                }
            }
            return safeReplacement;
        }
        return replacement;
    }

    public static String hostOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return StringDecoder.decode(-948525795774072L);
        }
        // Uri.getHost returns null when the parsed string has no authority, such as a relative
        // path.
        return Uri.parse(url).getHost();
    }

    public static String buildPlaceholderHtml(String url) {
        return String.format(Locale.US, StringDecoder.decode(-948530090741368L), url);
    }

    public static WebResourceResponse interceptRequest(String url) {
        String newUrl  = rewriteUrl(url);
        // A null return tells the WebView to load the original request itself.
        if (TextUtils.equals(newUrl , url)) {
            return null;
        }

        trackRewrite(url, newUrl );
        // The bytes are encoded with the default charset and the response declares that same
        // charset, so the two agree.
        return new WebResourceResponse(StringDecoder.decode(-948697594465912L), Charset.defaultCharset().toString(), new ByteArrayInputStream(buildPlaceholderHtml(newUrl).getBytes(Charset.defaultCharset())));
    }

    public static void trackRewrite(String originalUrl, String newUrl) {
        TrackingEvent event = new TrackingEvent();
        event.setScreenName(StringDecoder.decode(-948740544138872L))
                .setEventName(StringDecoder.decode(-948766313942648L))
                .addParam(StringDecoder.decode(-948843623353976L), originalUrl)
                .addParam(StringDecoder.decode(-948882278059640L), newUrl)
                .addParam(StringDecoder.decode(-948933817667192L), hostOf(originalUrl))
                .addParam(StringDecoder.decode(-948955292503672L), hostOf(newUrl))
                .flush();
    }

    public static String rewriteUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        String[] skipSubstrings = SKIP_SUBSTRINGS;
        for (String s : skipSubstrings) {
            if (url.contains(s)) {
                return url;
            }
        }

        // Cache hit; a cached empty string counts as a miss and the rules are applied again.
        String newUrl = (String) rewriteCache.get(url);
        if (!TextUtils.isEmpty(newUrl)) {
            return newUrl;
        }

        // Iteration order of the HashMap copy decides which rule wins when several could match,
        // because the loop stops at the first match.
        Map rules = NetworkConfig.getInstance().getSettings();
        Set<Map.Entry> entries = rules.entrySet();
        for (Map.Entry entry : entries) {
            String k = (String) entry.getKey();
            Pattern p = compilePattern(k);
            Matcher matcher = p.matcher(url);
            try {
                // find() looks for the first match anywhere in the URL; replaceAll then resets the
                // matcher and replaces every match with the same adjusted replacement.
                if (matcher.find()) {
                    String v = replaceEmptyGroups(matcher, (String) entry.getValue());
                    newUrl = matcher.replaceAll(v);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(newUrl)) {
            // A new String object rather than url itself, because a WeakHashMap value that is the
            // key object would keep the key reachable and the entry would never be cleared.
            newUrl = new String(url);
        }
        rewriteCache.put(url, newUrl);
        return newUrl;
    }
}
