/*
 * Content error subtype whose only constructor passes a message up to ContentException.
 */
package app.errors;

public class GeoBlockedException extends ContentException {
    public GeoBlockedException(String message) {
        super(message);
    }
}
