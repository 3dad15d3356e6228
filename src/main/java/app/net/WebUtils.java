/*
 * Static WebView helpers: one parses a number with a -1 fallback, one loads three script URLs into
 * a view, and one turns a "name + separator + value" message into a TimingRecord event.
 */
package app.net;

import android.text.TextUtils;
import android.webkit.WebView;

import app.strings.StringDecoder;

public abstract class WebUtils {

    /**
     * Long.parseLong throws NumberFormatException for null, empty or non-numeric text such as
     * "12a", so all of those give -1.
     */
    public static long parseLongOrDefault(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The three URLs are loaded one after another, in this order, on the same view.
     */
    public static void injectScripts(WebView view) {
        view.loadUrl(StringDecoder.decode(-866204157611640L));
        view.loadUrl(StringDecoder.decode(-866706668785272L));
        view.loadUrl(StringDecoder.decode(-873836314496632L));
    }

    public static boolean applyTiming(TimingRecord timing, String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }

        // split takes a regex, and trailing empty strings are dropped, so "name" followed by the
        // separator and nothing else gives one part and returns false.
        String[] parts = message.split(StringDecoder.decode(-874295875997304L));
        if (parts.length != 2) {
            return false;
        }

        String name = parts[0];
        int hash = name.hashCode();
        int kind;
        // Event names are told apart by hash code first; other text with a known hash counts as the last kind
        if (hash == 56984795 && name.equals(StringDecoder.decode(-874304465931896L))) {
            kind = 0;
        } else if (hash == 56984795 || hash == 589116721) {
            kind = name.equals(StringDecoder.decode(-874360300506744L)) ? 1 : 2;
        } else if (hash == 1258224504) {
            kind = 2;
        } else {
            return false;
        }

        // Kind 0 records load, kind 1 first contentful and kind 2 first paint. Every accepted kind
        // returns true, even when the value failed to parse and -1 is passed on.
        switch (kind) {
            case 0:
                timing.recordLoad(parseLongOrDefault(parts[1]));
                return true;
            case 1:
                timing.recordFirstContentful(parseLongOrDefault(parts[1]));
                return true;
            default:
                timing.recordFirstPaint(parseLongOrDefault(parts[1]));
                return true;
        }
    }
}
