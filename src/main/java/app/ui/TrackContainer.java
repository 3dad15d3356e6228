package app.ui;

/**
 * Holds at most one stored track; MediaItem3.factory.fromContainer reads it.
 */
public final class TrackContainer {
    public final TrackDto track;

    public TrackContainer(TrackDto track) {
        this.track = track;
    }

    /**
     * Null when the container holds no track.
     */
    public final TrackDto getTrack() {
        return this.track;
    }
}
