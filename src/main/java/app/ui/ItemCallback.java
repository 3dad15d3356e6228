/*
 * One-method callback interface taking a VideoPlayerView argument.
 */
package app.ui;

import com.easy.app.VideoPlayerView;

public interface ItemCallback {
    void onResult(VideoPlayerView videoPlayerView);
}
