/*
 * Returns an iterable's size when it is a Collection, else the caller's default, without iterating
 * it.
 */
package app.ui;

import java.util.Collection;

public abstract class CollectionUtils {
    public static int sizeOrDefault(Iterable iterable, int defaultValue) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultValue;
    }
}
