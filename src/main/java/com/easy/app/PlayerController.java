package com.easy.app;

import java.util.List;

/**
 * The player service's controller: plays one video or a list in the floating player, moves through
 * the queue and reports to its action and progress listeners.
 */
public interface PlayerController {
    void playVideo(String videoId, PlayerConfig config, boolean removePreviousQueue);

    void playList(List videoIds, PlayerConfig config, boolean removePreviousQueue);

    void release();

    void next();

    void previous();

    void setTitle(String videoId);

    String getVideoId();

    List getVideoIds();

    long getDuration();

    void pause();

    void stop();

    void play();

    void addActionListener(ItemData.ActionListener listener);

    void removeActionListener(ItemData.ActionListener listener);

    void addProgressListener(ItemData.ProgressListener listener);

    void seekTo(long position);

    boolean isPlaying();

    void setAuthor(String videoId);

    void setCoverUrl(String videoId);

    /**
     * Default-argument bridges: mask bit 2 leaves out the config, which the controller then takes
     * from its queue provider.
     */
    final class DefaultArgs {
        public static void loadTrack(PlayerController controller, String videoId, PlayerConfig config,
                                     int mask, Object marker, boolean removePreviousQueue) {
            controller.playVideo(videoId, (mask & 2) != 0 ? null : config, removePreviousQueue);
        }

        public static void queueAll(PlayerController controller, List videoIds, PlayerConfig config,
                                    int mask, Object marker, boolean removePreviousQueue) {
            controller.playList(videoIds, (mask & 2) != 0 ? null : config, removePreviousQueue);
        }
    }
}
