/*
 * Single-method callback handed a VideoPlayerView as its result.
 */
package app.ui;

import com.easy.app.VideoPlayerView;

public interface SelectionCallback {
    void onResult(VideoPlayerView videoPlayerView);
}
