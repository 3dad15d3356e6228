package controls;

/**
 * What the player can do to each part its ItemList holds (player.callbacks.ServiceBase): hide and
 * refresh what the part shows, stop it and release it.
 */
public interface PlaybackController {
    void hide();

    void refresh();

    void stop();

    void release();
}
