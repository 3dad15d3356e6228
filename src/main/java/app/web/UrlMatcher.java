package app.web;

import android.text.TextUtils;
import android.view.View;

import app.strings.StringDecoder;

public abstract class UrlMatcher {

    public static final String[] patterns = new String[]{
            StringDecoder.decode(-456034780843640L),
            StringDecoder.decode(-456069140582008L),
            StringDecoder.decode(-456090615418488L)
    };

    public static void checkUrl(String url, View view) {
        // An empty url or a null view returns before any matching.
        if (TextUtils.isEmpty(url) || view == null) return;
        containsPattern(url);
    }

    /**
     * Plain substring test against each pattern, not a host or prefix match.
     */
    public static boolean containsPattern(String url) {
        for (String pattern : patterns) {
            if (url.contains(pattern)) return true;
        }
        return false;
    }
}
