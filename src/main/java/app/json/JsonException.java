package app.json;

/**
 * Text that is not valid JSON, or not of the kind the caller asked for.
 */
public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
