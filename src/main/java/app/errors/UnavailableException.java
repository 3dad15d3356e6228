/*
 * Content error type whose single constructor forwards a message to ContentException.
 */
package app.errors;

public class UnavailableException extends ContentException {
    public UnavailableException(String message) {
        super(message);
    }
}
