/*
 * Consumer that passes each CueEvent, together with the stored controller, to the static
 * PlayerController.applyCue.
 */
package player.callbacks;

import app.storyboard.CueEvent;


import java.util.function.Consumer;

public final class CueEventConsumer implements Consumer {
    public final PlayerController controller;

    public CueEventConsumer(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        // CueListener casts to CueEvent too but calls onCue instead; the two are not
        // interchangeable.
        PlayerController.applyCue(this.controller, (CueEvent) obj);
    }
}
