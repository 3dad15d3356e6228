/*
 * Holds ServiceBase items in insertion order and drives their lifecycle. Items given to the
 * constructor are added as they are. addItem restores and starts an item before storing it.
 * Removal by type stops and releases the matching items before dropping them.
 */
package player.callbacks;

import app.cache.ListUtils;

import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ItemList {
    public final List items = new ArrayList();

    public ItemList(ServiceBase... bases) {
        items.addAll(ListUtils.toUnmodifiableList(bases));
    }

    public void addItem(ServiceBase base) {
        if (base.getOptions().getInitialState().isPresent()) {
            // State is restored before start() so the item starts from it.
            base.restoreState();
        }
        // Passive items are stored without being started or registered.
        if (!base.getOptions().isPassive()) {
            base.start();
            if (base.getOptions().getCallback() != null) {
                base.registerCallback();
            }
        }
        // No duplicate check, so the same base can appear twice.
        items.add(base);
    }

    public static void release(ServiceBase base) {
        releaseItem(base);
    }

    public static void releaseItem(ServiceBase base) {
        // stop() always runs before release().
        base.stop();
        base.release();
    }

    public void forEachItem(Consumer consumer) {
        (items).stream().forEachOrdered(consumer);
    }

    public void removeInstancesOf(Class clazz) {
        Stream stream = (items).stream();
        // A null class throws NullPointerException here; the lazy stream has not run yet.
        Objects.requireNonNull(clazz);
        Stream filter = stream.filter(new ItemTypePredicate(clazz));
        filter.forEach(new ItemReleaser());
        // Removal happens after the releasing stream has finished, so the list is not changed
        // while it is being streamed.
        items.removeIf(new ItemTypePredicate(clazz));
    }

    public Optional findFirstOf(Class clazz) {
        Stream stream = (items).stream();
        Objects.requireNonNull(clazz);
        Stream filter = stream.filter(new ItemTypePredicate(clazz));
        // Returns an empty Optional when no item matches.
        return filter.map(new ItemCaster(clazz)).findFirst();
    }
}
