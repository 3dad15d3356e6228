/*
 * Builds a user agent by loading a template from config and replacing a decoded placeholder with
 * the given name. The template is cached in a static field and reloaded only while it is null or
 * blank.
 */
package app.ui;

import android.content.Context;
import app.strings.StringDecoder;

public final class UserAgentProvider {
    public static final UserAgentProvider INSTANCE = new UserAgentProvider();
    public static String userAgent;

    public final String getUserAgent(String name, Context context) {
        String agent = userAgent;
        if (agent == null || agent.trim().isEmpty()) {
            userAgent = ConfigLoader.companion.readConfigValue(context);
        }
        String userAgentRaw = userAgent;
        return StringUtils.replaceRegexSafely(userAgentRaw, StringDecoder.decode(-1351810339966584L), name, false, 4, null);
    }
}
