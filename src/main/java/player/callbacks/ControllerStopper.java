package player.callbacks;

import controls.PlaybackController;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

/**
 * Stateless. Stops each PlaybackController and throws on other types.
 */
public final class ControllerStopper implements Consumer {
    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    @Override
    public final void accept(Object obj) {
        ((PlaybackController) obj).stop();
    }
}
