package app.media2;

import java.util.List;

import app.ui.CollectionUtils2;

public abstract class ListUtils2 {
    /**
     * Returns null for a negative index or one past the end instead of throwing.
     */
    public static final Object getOrNull(List list, int i) {
        if (i < 0 || i > CollectionUtils2.lastIndex(list)) {
            return null;
        }
        return list.get(i);
    }
}
