/*
 * Callback interface with one method that receives a VideoPlayerView.
 */
package app.ui;

import com.easy.app.VideoPlayerView;

public interface DismissCallback {
    void onResult(VideoPlayerView videoPlayerView);
}
