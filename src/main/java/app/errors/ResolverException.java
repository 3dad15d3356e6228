/*
 * ResponseException subtype built from a message only, with no wrapped cause.
 */
package app.errors;

public class ResolverException extends ResponseException {
    public ResolverException(String message) {
        super(message);
    }
}
