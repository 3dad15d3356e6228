/*
 * Logger whose log method does nothing at any level; the early return for three levels changes
 * nothing.
 */
package app.media;

import app.web.LogLevel;

public class QuietLogListener implements LogListener {
    @Override
    public void log(LogLevel level, String tag, Throwable message) {
        if (level == LogLevel.DEBUG || level == LogLevel.INFO || level == LogLevel.ERROR) {
            return;
        }
    }
}
