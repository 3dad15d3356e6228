package player.callbacks;


import java.util.function.Consumer;

/**
 * Stateless. Stops and releases each item of ItemList through ItemList.release.
 */
public final class ItemReleaser implements Consumer {
    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        ItemList.release((ServiceBase) obj);
    }
}
