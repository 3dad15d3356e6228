package app.errors;

/**
 * Thrown when trying to access a SoundCloud Go+ track.
 */
public class SoundCloudGoPlusException extends ContentException {
    /**
     * Extends ContentException, not PremiumRequiredException, so catches of that type miss it.
     */
    public SoundCloudGoPlusException() {
        super("This track is a SoundCloud Go+ track");
    }
}
