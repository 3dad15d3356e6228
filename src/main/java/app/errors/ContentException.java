package app.errors;

/**
 * A base class for exceptions in relation to content.
 */
public class ContentException extends ResponseException {
    public ContentException(String message) {
        super(message);
    }

    /**
     * Keeps the wrapped Throwable, so getCause() returns the underlying failure.
     */
    public ContentException(String message, Throwable e) {
        super(message, e);
    }
}
