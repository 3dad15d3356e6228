/*
 * Produces a fresh DefaultItem, typed as a feed Item, on every create call.
 */
package app.ui;

import app.feed.Item;

public final class ItemFactory {
    public final Item create() {
        return new DefaultItem();
    }
}
