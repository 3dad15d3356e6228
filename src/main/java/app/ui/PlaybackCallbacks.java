package app.ui;

/**
 * Every callback names its PlayerType, so one listener can serve several player kinds.
 */
public interface PlaybackCallbacks {
    void onSource(PlayerType type, String url);
    void onAttach(PlayerType type);
    void onDetach(PlayerType type);
    void onProgress(PlayerType type, long position);
    void onRelease(PlayerType type);
    boolean shouldRetry(PlayerType type, boolean immediate);
}
