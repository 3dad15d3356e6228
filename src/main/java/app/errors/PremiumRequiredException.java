/*
 * ContentException subtype that takes only a message and adds no fields.
 */
package app.errors;

public class PremiumRequiredException extends ContentException {
    public PremiumRequiredException(String message) {
        super(message);
    }
}
