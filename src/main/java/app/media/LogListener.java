/*
 * Callback that receives a log level, a message text and a related throwable.
 */
package app.media;

import app.web.LogLevel;

public interface LogListener {
    void log(LogLevel level, String message, Throwable error);
}
