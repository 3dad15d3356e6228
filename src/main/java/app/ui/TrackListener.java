package app.ui;

import com.easy.app.MediaItem2;

/**
 * Told when Settings2 has fetched the info of a video.
 */
public interface TrackListener {
    void onTrackInfo(String videoId, MediaItem2 info);
}
