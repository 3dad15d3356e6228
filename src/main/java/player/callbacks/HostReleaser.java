/*
 * Consumer that casts each object to ActivityHost and passes it to the static
 * PlayerController.releaseHost.
 */
package player.callbacks;


import java.util.function.Consumer;

public final class HostReleaser implements Consumer {
    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        PlayerController.releaseHost((ActivityHost) obj);
    }
}
