package app.web;

import app.core.AppContext;

/**
 * Whether a WebView showing the app's main site reloads its page when the screen is paused, so
 * that the page's media stops.
 */
public abstract class HttpClient2 {

    /**
     * Off unless set.
     */
    public static boolean isEnabled() {
        return AppContext.getPrefs().getBoolean("web_reload_on_pause", false);
    }
}
