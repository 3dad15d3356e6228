package app.context;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own. App sets it during
 * initialization; getContext returns null before that.
 */
public final class AppContextHolder {
    public static volatile Context context;

    private AppContextHolder() {
    }

    public static void set(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
