package player.callbacks;

import controls.PlaybackController;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

/**
 * Stateless. Releases each PlaybackController and throws on other types.
 */
public final class ControllerReleaser implements Consumer {
    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    @Override
    public final void accept(Object obj) {
        ((PlaybackController) obj).release();
    }
}
