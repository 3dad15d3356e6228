/*
 * Logging entry points whose bodies are empty, so every call returns without recording anything.
 */
package app.media;

public abstract class Log2 {
    public static void logError(String tag, Throwable error, String message) { /* disabled */ }
    public static void logInfo(String tag, String message) { /* disabled */ }
    public static void logDebug(String tag, String message) { /* disabled */ }
}
