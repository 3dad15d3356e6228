/*
 * Source, playback and lifecycle commands for a single player.
 */
package app.ui;

public interface PlayerController {
    void setSource(TrackItem item);
    void play();
    void pause();
    void stop();
    void reset();
    void prepare();
    void release();
}
