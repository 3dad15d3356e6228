package playback;

/**
 * The stored playback sessions App.mediaSession points at: how many there are, how many bytes they
 * take, and clearing them all.
 */
public interface PlaybackSession {
    long getCount();

    long getSize();

    void clear();
}
