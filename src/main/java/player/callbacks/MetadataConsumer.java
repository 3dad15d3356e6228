/*
 * Consumer that passes each MetadataEvent, together with the stored controller, to the static
 * PlayerController.onMetadata.
 */
package player.callbacks;

import app.storyboard.MetadataEvent;


import java.util.function.Consumer;

public final class MetadataConsumer implements Consumer {
    public final PlayerController controller;

    public MetadataConsumer(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        // A non-MetadataEvent argument throws ClassCastException before onMetadata runs.
        PlayerController.onMetadata(this.controller, (MetadataEvent) obj);
    }
}
