package analytics;

import android.content.Context;
import android.util.Log;

/**
 * The app's event log. The analytics backend (Firebase Analytics) is not served here, so events
 * and reports go to the Android log only, and only while collection is enabled.
 */
public final class Analytics {
    public static final String TAG = "Analytics";
    public static final Analytics INSTANCE = new Analytics();
    public static volatile Context context;
    public static volatile boolean collectionEnabled = true;
    public static volatile boolean debug;

    private Analytics() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void setCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static Analytics getTracker() {
        return INSTANCE;
    }

    /**
     * Records the named event with its value.
     */
    public void logEvent(String name, int value) {
        if (collectionEnabled) {
            Log.i(TAG, name + " = " + value);
        }
    }

    /**
     * Records the named event once.
     */
    public void logEvent(String name) {
        logEvent(name, 1);
    }

    public void log(String name, int value) {
        logEvent(name, value);
    }

    public void track(String name, int value) {
        logEvent(name, value);
    }

    /**
     * Records an error message with its level.
     */
    public void report(String message, int level) {
        if (collectionEnabled) {
            Log.w(TAG, "report(" + level + "): " + message);
        }
    }
}
