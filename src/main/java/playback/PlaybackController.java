package playback;

import com.easy.app.PlaylistRepository3;
import media.TrackItem;

/**
 * The play-mode controller as the main screen's player panels use it (PlayerController3): the play
 * mode, skipping, the playing state, the current entry, seeking and the playback session.
 */
public interface PlaybackController {
    void advancePlayMode();

    void skipToNext();

    boolean isPlaying();

    TrackItem getCurrentItem();

    void seekTo(long position);

    PlaylistRepository3 getSession();
}
