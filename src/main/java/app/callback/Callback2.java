/*
 * Single-method callback that receives a PlaybackController through onResult.
 */
package app.callback;

import com.easy.app.PlaybackController;

public interface Callback2 {
    void onResult(PlaybackController controller);
}
