package com.easy.app;

/**
 * A player element the floating player shows: PlayerView plays in a web page. It reports play-state
 * changes to its PlayListener and times to its ProgressListener.
 */
public interface Player2 {
    long getCurrentTimeMs();

    long getTotalTimeMs();

    boolean isPlaying();

    boolean isAudioOnly();

    boolean isVisible();

    void restart();

    void play();

    void pause();

    void loadVideo(String videoId, long startMs);

    void seekTo(long positionMs);

    void setIsAudioOnly(boolean audioOnly);

    void setPlayListener(PlayListener listener);

    void setProgressListener(ProgressListener listener, boolean enabled);

    void show();

    void hide();

    void stop();

    interface PlayListener {
        void onPlayStateChanged();
    }

    interface ProgressListener {
        void onProgress(long currentMs, long totalMs, float loadedFraction);

        /**
         * paused is true whenever the player is not playing.
         */
        void onTimeUpdate(long currentMs, long totalMs, boolean paused);

        void onPageLoaded();
    }

    interface LoadListener {
    }

    /**
     * Default-argument bridge: mask bit 2 starts the video at 0.
     */
    final class DefaultImpls {
        public static void loadVideo$default(Player2 player, String videoId, long startMs, int mask, Object marker) {
            player.loadVideo(videoId, (mask & 2) != 0 ? 0L : startMs);
        }
    }
}
