package ui;

import java.util.List;

/**
 * Adds a key to a list of favourite keys.
 */
public final class FavoritesHelper {

    private FavoritesHelper() {
    }

    /**
     * A key that is already in the list is not added again.
     */
    public static void add(List keys, String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
    }
}
