package app.stream;

import items.ItemsCollector;

import java.util.function.Consumer;

/**
 * Stream consumer that commits each element to the collector; elements must be StreamUtils.Item.
 */
public final class ItemSink implements Consumer {
    public final ItemsCollector target;

    public ItemSink(ItemsCollector target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        this.target.commit((StreamUtils.Item) obj);
    }
}
