/*
 * Keeps two static sets of host fragments, loaded from SharedPreferences once when the class
 * initializes, and answers whether a URL's host contains any fragment of either set. Each set
 * comes from one preference string split by a decoded separator; the whitelist has a decoded
 * default and the blacklist has none. Filtering is on only when two separate boolean preferences,
 * each defaulting to true, are both true.
 */
package app.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppContext;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class UrlWhitelist {
    public static final Set whitelist = new HashSet();
    public static final Set blacklist = new HashSet();

    static {
        loadWhitelist();
        loadBlacklist();
    }

    /**
     * Matching is a substring test on the host returned by UrlHostUtils.extractHost, so a fragment
     * matches every host that contains it. An empty URL, a null set or a URISyntaxException gives
     * false.
     */
    public static boolean matchesAny(String url, Set patterns) {
        if (!TextUtils.isEmpty(url) && patterns != null) {
            try {
                String host = UrlHostUtils.extractHost(url);

                for(Object pattern : patterns) {
                    if (host.contains((String) pattern)) {
                        return true;
                    }
                }
            } catch (URISyntaxException ignored) {
            }
        }

        return false;
    }

    public static void loadBlacklist() {
        loadSetFromPrefs(blacklist, StringDecoder.decode(-787309903351416L), null);
    }

    public static void loadWhitelist() {
        loadSetFromPrefs(whitelist, StringDecoder.decode(-787408687599224L), StringDecoder.decode(-787507471847032L));
    }

    public static boolean isFilterEnabled() {
        return isRemoteFilterOn() && getFilterPrefs().getBoolean(StringDecoder.decode(-787739400081016L), true);
    }

    public static boolean isRemoteFilterOn() {
        return AppContext.getContext().getSharedPreferences(StringDecoder.decode(-787825299426936L), Context.MODE_PRIVATE).getBoolean(StringDecoder.decode(-787885428969080L), true);
    }

    public static SharedPreferences getFilterPrefs() {
        return AppContext.getContext().getSharedPreferences(StringDecoder.decode(-787971328315000L), Context.MODE_PRIVATE);
    }

    public static boolean isBlacklisted(String url) {
        return matchesAny(url, blacklist);
    }

    public static void loadSetFromPrefs(Set target, String key, String defaultValue) {
        String value = AppContext.getContext().getSharedPreferences(StringDecoder.decode(-788018572955256L), Context.MODE_PRIVATE).getString(key, (String)defaultValue);
        if (!TextUtils.isEmpty(value)) {
            // This only adds entries, so calling a load method again merges entries rather than
            // replacing them; an empty or missing value leaves the set untouched.
            target.addAll(Arrays.asList(value.split(StringDecoder.decode(-788104472301176L))));
        }

    }

    public static boolean isWhitelisted(String url) {
        return matchesAny(url, whitelist);
    }

}
