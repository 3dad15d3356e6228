package media;

/**
 * One entry of the in-app player's queue (playback.Player2). Its descriptor is the video id the
 * entry plays; callers take the part after the first separator, which is the whole descriptor
 * when it has none.
 */
public final class TrackItem {
    public final String descriptor;

    public TrackItem(String descriptor) {
        this.descriptor = descriptor;
    }

    public String getDescriptor() {
        return descriptor;
    }

    /**
     * The entry as the playback controller names it: the same text as the descriptor.
     */
    public String getPath() {
        return descriptor;
    }

    @Override
    public String toString() {
        return descriptor;
    }
}
