/*
 * Consumer that passes each PlaybackEvent, together with the stored controller, to the static
 * PlayerController.onPlaybackEvent.
 */
package player.callbacks;

import app.storyboard.PlaybackEvent;


import java.util.function.Consumer;

public final class PlayerEventHandler implements Consumer {
    public final PlayerController controller;

    public PlayerEventHandler(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        // A non-PlaybackEvent argument throws ClassCastException before the controller is called.
        PlayerController.onPlaybackEvent(this.controller, (PlaybackEvent) obj);
    }
}
