package app.web;

/**
 * Extraction failure with a message and an optional cause; its error code stays 0 unless set
 * later.
 */
public class ExtractionException extends AppException {
    public ExtractionException(String message) {
        super(message);
    }

    public ExtractionException(String message, Throwable cause) {
        super(message, cause);
    }
}
