/*
 * ExtractionException created with a message only, so its error code stays 0.
 */
package app.web;

public class RestrictedContentException extends ExtractionException {
    public RestrictedContentException(String message) {
        super(message);
    }
}
