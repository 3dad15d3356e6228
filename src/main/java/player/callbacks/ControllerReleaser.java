/*
 * Consumer that calls release() on each PlaybackController passed to it.
 */
package player.callbacks;

import controls.PlaybackController;


import java.util.function.Consumer;

public final class ControllerReleaser implements Consumer {
    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    /**
     * Anything other than a PlaybackController throws ClassCastException; null throws
     * NullPointerException.
     */
    @Override
    public final void accept(Object obj) {
        ((PlaybackController) obj).release();
    }
}
