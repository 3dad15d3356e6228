/*
 * Static logging helpers that turn an error, info or warn call into one log entry with an optional
 * throwable. Every overload goes through log, which formats the message and hands it to the store
 * held by the RequestEngine singleton.
 */
package app.media;

import app.web.LogLevel;

public abstract class AppLog {
    public static void error(String str, Object... objArr) {
        log(LogLevel.ERROR, str, objArr, null);
    }

    public static void error(Throwable th, String str, Object... objArr) {
        log(LogLevel.ERROR, str, objArr, th);
    }

    public static void info(String str, Object... objArr) {
        log(LogLevel.INFO, str, objArr, null);
    }

    public static void warn(String str) {
        log(LogLevel.WARN, str, null, null);
    }

    public static void warn(String str, Object... objArr) {
        log(LogLevel.WARN, str, objArr, null);
    }

    public static void warn(Throwable th, String str, Object... objArr) {
        log(LogLevel.WARN, str, objArr, th);
    }

    /**
     * Formats only when at least one argument is given, so a message with a literal '%' and no
     * arguments passes through unchanged. With arguments, String.format throws if the pattern and
     * arguments do not fit.
     */
    public static void log(LogLevel logLevel, String str, Object[] objArr, Throwable th) {
        if (objArr != null && objArr.length > 0) {
            str = String.format(str, objArr);
        }
        RequestEngine.getInstance().getStore().log(logLevel, str, th);
    }
}
