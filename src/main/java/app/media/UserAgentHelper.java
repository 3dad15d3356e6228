/*
 * Caches the WebView default user agent in a static field, and returns constant fallbacks when no
 * context is available or the lookup fails.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.strings.StringDecoder;

public abstract class UserAgentHelper {

    public static String userAgent;

    public static String getUserAgent() {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        Context context = AppContext.getContext();
        // Nothing is cached on this path, so a later call tries the lookup again.
        if (context == null) {
            return StringDecoder.decode(-1782702933937784L);
        }
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception exp) {
            // The failure is only logged, and control falls through to the empty check so a
            // fallback is returned.
            Log2.logDebug(StringDecoder.decode(-1783342884064888L), exp.getMessage());
        }
        if (TextUtils.isEmpty(userAgent)) {
            // This fallback is not stored, so later calls try the lookup again.
            return StringDecoder.decode(-1783411603541624L);
        }
        return userAgent;
    }
}
