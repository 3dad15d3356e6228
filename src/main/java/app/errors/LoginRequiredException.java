/*
 * Content error type built from a message alone, with no cause or extra data.
 */
package app.errors;

public class LoginRequiredException extends ContentException {
    public LoginRequiredException(String message) {
        super(message);
    }
}
