package app.core;

import android.content.Context;

import com.easy.app.App;

/**
 * Whether the app's WebViews may start media without a user gesture.
 */
public abstract class MediaPolicy {

    /**
     * True when media autoplay in web pages is switched on in the settings; off unless set.
     */
    public static boolean isGestureExempt(Context context) {
        return App.getDefaultPrefs(context).getBoolean("web_autoplay", false);
    }
}
