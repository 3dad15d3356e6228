/*
 * Consumer that passes each CueEvent, together with the stored controller, to the static
 * PlayerController.onCue.
 */
package player.callbacks;

import app.storyboard.CueEvent;


import java.util.function.Consumer;

public final class CueListener implements Consumer {
    public final PlayerController controller;

    public CueListener(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        // CueEventConsumer casts to CueEvent too but routes to applyCue instead.
        PlayerController.onCue(this.controller, (CueEvent) obj);
    }
}
