/*
 * Prints the stack trace of the exception held in a Kotlin Result failure; success values are
 * ignored.
 */
package app.webview2;

import kotlin.Result;

public abstract class ResultUtils {
    public static final void reportFailure(Object result) {
        if (result instanceof Result.Failure) {
            try {
                throw ((Result.Failure) result).exception;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
