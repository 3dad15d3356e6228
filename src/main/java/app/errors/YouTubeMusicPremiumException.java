package app.errors;

/**
 * Thrown when trying to access a YouTube Music Premium video.
 */
public class YouTubeMusicPremiumException extends ContentException {
    /**
     * Fixed message. It also sits outside PremiumRequiredException; catch ContentException to
     * cover it.
     */
    public YouTubeMusicPremiumException() {
        super("This video is a YouTube Music Premium video");
    }
}
