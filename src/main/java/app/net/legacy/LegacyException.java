package app.net.legacy;

/**
 * Unchecked failure to read a fetched page: an empty body, text that is not JSON, or JSON without
 * the expected payload.
 */
public class LegacyException extends RuntimeException {
    public LegacyException(String message) {
        super(message);
    }

    public LegacyException(String message, Throwable cause) {
        super(message, cause);
    }
}
