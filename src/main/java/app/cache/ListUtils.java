/*
 * Copies an array into a read-only list, throwing NullPointerException on any null element; an
 * empty array gives an empty list.
 */
package app.cache;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListUtils {
    public static List toUnmodifiableList(Object[] items) {
		final List list = new ArrayList(items.length);
		for (Object item : items)
			list.add(Objects.requireNonNull(item));
		return Collections.unmodifiableList(list);
    }
}
