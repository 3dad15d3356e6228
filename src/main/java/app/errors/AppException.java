package app.errors;

/**
 * A base class for all application exceptions.
 */
public class AppException extends Exception {
    /**
     * Checked exception, so callers must catch or declare every subclass.
     */
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable e) {
        super(message, e);
    }
}
