package app.ui;

import com.easy.app.VideoPlayerView;

/**
 * Gets the VideoPlayerView after its audio-only layout changes.
 */
public interface OnLayoutChangeListener {
    void onResult(VideoPlayerView videoPlayerView);
}
