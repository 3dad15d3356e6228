/*
 * Callback for playback state changes, with a flag for repeated states, and for progress
 * percentages.
 */
package app.ui;

public interface PlayerListener {
    void onStateChanged(PlaybackEvent event, boolean isSameState);

    void onProgress(int percent);
}
