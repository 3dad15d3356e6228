/*
 * Declares the controls of an embeddable video player: loading a video by id, play and stop,
 * seeking, visibility and fullscreen queries, and release. Three nested listener types report
 * playback end, progress, position and readiness, and each add method takes a boolean alongside
 * its listener.
 */
package com.easy.app;

public interface PlayerControls {

    public static interface EndListener {
        void onPlaybackEnded();
    }

    public static interface PlayerMarker {
    }

    public static interface PlayerStateListener {
        void onPositionChanged(long currentMs, long totalMs, boolean fromUser);

        void onProgressChanged(long currentMs, long totalMs, float progress);

        void onReady();
    }

    void addEndListener(EndListener endListener, boolean enabled);

    void addPlayListener(PlayerMarker playerMarker, boolean enabled);

    void addStateListener(PlayerStateListener playerStateListener, boolean enabled);

    long getCurrentTimeMs();

    long getTotalTimeMs();

    void hideControls();

    boolean isFullscreen();

    boolean isReady();

    boolean isVisible();

    void loadVideo(String videoId, boolean autoPlay);

    void release();

    void moveToBackground();

    void seekTo2(long positionMs);

    void setDow(boolean enabled);

    void setIsAudioOnly(boolean audioOnly);

    void showControls();

    void stop();
}
