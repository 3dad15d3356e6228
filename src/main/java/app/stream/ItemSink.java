package app.stream;

import items.ItemCollector;

import java.util.function.Consumer;

/**
 * Stream consumer that commits each element to the collector; elements must be BaseItems.
 */
public final class ItemSink implements Consumer {
    public final ItemCollector target;

    public ItemSink(ItemCollector target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        this.target.add((BaseItem) obj);
    }
}
