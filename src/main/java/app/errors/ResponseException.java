/*
 * Response-level AppException built from a message, optionally with an underlying cause kept for
 * chaining.
 */
package app.errors;

public class ResponseException extends AppException {
    public ResponseException(String message) {
        super(message);
    }

    public ResponseException(String message, Throwable e) {
        super(message, e);
    }
}
