/*
 * Null-safe emptiness checks for collections: null counts as empty, so isNotEmpty(null) is false.
 */
package app.media;

import java.util.Collection;

public abstract class CollectionUtils {


    public static boolean isEmpty(Collection c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection c) {
        return !isEmpty(c);
    }
}
