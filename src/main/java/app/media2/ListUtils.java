/*
 * Wraps one value, including null, in an immutable single-element list.
 */
package app.media2;

import java.util.Collections;
import java.util.List;

public abstract class ListUtils {
    public static final List singletonListOf(Object value) {
        return Collections.singletonList(value);
    }
}
