/*
 * Static readers over the app's default SharedPreferences, fetched from App on every call rather
 * than cached. They return one boolean flag that defaults to false and two strings with decoded
 * defaults.
 */
package app.web;

import android.content.SharedPreferences;

import com.easy.app.App;

import app.strings.StringDecoder;

public abstract class PreferenceHelper {

    public static boolean isEnabled() {
        return getPrefs().getBoolean(StringDecoder.decode(-789169624190584L), false);
    }

    public static String getStringA() {
        return getPrefs().getString(StringDecoder.decode(-789934128369272L), (StringDecoder.decode(-790080157257336L)));
    }

    public static String getStringB() {
        return getPrefs().getString(StringDecoder.decode(-790170351570552L), (StringDecoder.decode(-790303495556728L)));
    }

    public static SharedPreferences getPrefs() {
        return App.getDefaultPrefs(App.getApplication());
    }
}
