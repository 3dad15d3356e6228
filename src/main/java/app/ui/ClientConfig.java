package app.ui;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Remote config lookups and crash logging. The remote config SDK (firebase-config) is not served
 * here, so no values are ever fetched: each key reads as the default its caller gives, as it does
 * in the remote config before its first fetch.
 */
public final class ClientConfig {

    public static boolean testMode;

    public static String get(String key, String defaultValue) {
        return defaultValue;
    }

    public static void log(String message) {
        try {
            FirebaseCrashlytics.getInstance().log(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void recordException(Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
