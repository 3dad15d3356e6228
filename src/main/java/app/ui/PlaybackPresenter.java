package app.ui;

import java.util.List;

/**
 * What the sliding player panel asks of its presenter: transport buttons, seeking, the queue and
 * the start and stop of updates.
 */
public interface PlaybackPresenter {
    void goBack();

    void playItem(TrackItem item);

    void onStart();

    void loadPlaylist(String title, List items);

    void onStop();

    void skipPrevious();

    void togglePlayback();

    void onResume();

    void togglePlayPause();

    /**
     * fraction is a part of the duration, from 0 to 1.
     */
    void seek(float fraction);

    void stopPlayback();

    void skipNext();

    void loadTrack(String title, boolean resources);

    void dispose();

    void register();
}
