/*
 * Player lifecycle callbacks, each tagged with the PlayerType it concerns.
 */
package app.ui;

public interface PlaybackCallbacks {
    void onLoad(PlayerType type, String url);
    void onPrepare(PlayerType type);
    void onStop(PlayerType type);
    void onSeek(PlayerType type, long position);
    void onPause(PlayerType type);
    boolean isReady(PlayerType type, boolean immediate);
}
