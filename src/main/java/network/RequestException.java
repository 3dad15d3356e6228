package network;

/**
 * A page request that could not be made.
 */
public class RequestException extends RuntimeException {
    public RequestException(String message) {
        super(message);
    }
}
