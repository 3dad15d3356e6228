/*
 * Returns null for any index outside 0 to the last index, including every index of an empty list.
 */
package app.media2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ListUtils2 {
    public static final Object getOrNull(List list, int i) {
        if (i < 0 || i > CollectionsKt.getLastIndex(list)) {
            return null;
        }
        return list.get(i);
    }
}
