package bootstrap;

import android.content.Context;
import android.util.Log;

/**
 * Makes the code of the secondary dex files loadable before anything else runs, as the multidex
 * installer does. The app needs API 21 or later, where the runtime (ART) loads every dex file of
 * the APK itself, so there is nothing left to install.
 */
public final class Bootstrap {
    public static final String TAG = "Bootstrap";

    private Bootstrap() {
    }

    public static void install(Context context) {
        Log.i(TAG, "The runtime loads every dex file itself; nothing to install.");
    }
}
