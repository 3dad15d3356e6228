/*
 * Lazily opens one SharedPreferences file (Config.PREFS_NAME, private mode) and caches it in a
 * static field.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.Config;
import com.easy.app.App;

public abstract class SharedPrefsProvider {

    public abstract static class PrefsHolder {

        public static SharedPreferences prefs;

        /**
         * The method locks PrefsHolder.class and the inner block locks SharedPrefsProvider.class.
         * The first call opens the file and later calls return the cached instance.
         * App.baseContext must be set before the first call.
         */
        public static synchronized SharedPreferences getPrefs() {
            SharedPreferences result;
            synchronized (SharedPrefsProvider.class) {
                if (prefs == null) {
                    prefs = openPrefs(Config.PREFS_NAME);
                }
                result = prefs;
            }

            return result;
        }

        public static SharedPreferences openPrefs(String name) {
            Context context = App.baseContext;
            return context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }
}
