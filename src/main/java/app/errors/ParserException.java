/*
 * Response-level error carrying just a message, passed straight to ResponseException.
 */
package app.errors;

public class ParserException extends ResponseException {
    public ParserException(String message) {
        super(message);
    }
}
