/*
 * Observable wrapper over a Collection. Its mutating methods change the wrapped collection in
 * place and call bumpVersion so observers see the change.
 */
package app.media2;

import java.util.Collection;

import app.web.Observable;

public class NotifyingCollection extends Observable {
    public NotifyingCollection(Collection collection) {
        super(collection);
    }

    public void addItem(Object obj) {
        ((Collection) getValue()).add(obj);
        bumpVersion();
    }

    /**
     * Skips items already present and null input, and bumps the version once, only if at least one
     * item was added.
     */
    public void addAllItems(Collection collection) {
        boolean zAdd = false;
        if (collection != null) {
            for (Object obj : collection) {
                if (!((Collection) getValue()).contains(obj)) {
                    zAdd = true;
                    ((Collection) getValue()).add(obj);
                }
            }
        }
        if (zAdd) {
            bumpVersion();
        }
    }

    public void clearItems() {
        ((Collection) getValue()).clear();
        bumpVersion();
    }

    /**
     * Bumps the version even when nothing was removed, just as clearItems does on an empty
     * collection.
     */
    public boolean removeItem(Object obj) {
        boolean zRemove = ((Collection) getValue()).remove(obj);
        bumpVersion();
        return zRemove;
    }

    public boolean containsItem(Object obj) {
        return ((Collection) getValue()).contains(obj);
    }

    public boolean isEmptyCollection() {
        return ((Collection) getValue()).isEmpty();
    }
}
