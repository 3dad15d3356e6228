package app.ui;

/**
 * Playback control limited to separate pause and play calls.
 */
public interface PlayerControl {
    void pause();

    void play();
}
