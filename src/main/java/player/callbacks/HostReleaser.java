package player.callbacks;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class HostReleaser implements Consumer {
    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    @Override
    public final void accept(Object obj) {
        // Stateless. Passes each ActivityHost to PlayerController.releaseHost.
        PlayerController.releaseHost((ActivityHost) obj);
    }
}
