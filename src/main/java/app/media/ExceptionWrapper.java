/*
 * Converts any exception into an AppException: passes AppException through, builds a message-only
 * one for null, and otherwise wraps it with the message and code.
 */
package app.media;

import app.web.AppException;

public abstract class ExceptionWrapper {
    public static AppException wrapException(Exception exc, int i, String str) {
        if (exc instanceof AppException) {
            return (AppException) exc;
        }
        if (exc == null) {
            return new AppException(str);
        }
        return new AppException(str, exc, null, i);
    }
}
