/*
 * ContentException subtype that also stores a Reason, UNKNOWN or VIOLATION, chosen at
 * construction.
 */
package app.errors;

public class RestrictedContentException extends ContentException {
    /**
     * Stays UNKNOWN unless the two-argument constructor replaces it.
     */
    private Reason reason = Reason.UNKNOWN;

    public RestrictedContentException(String message) {
        super(message);
    }

    public RestrictedContentException(String message, Reason reason) {
        super(message);
        this.reason = reason;
    }

    public enum Reason {
        UNKNOWN,
        VIOLATION
    }
}
