/*
 * Static helpers that throw NullPointerException on null and otherwise return the same reference;
 * the second adds a message about @Provides methods.
 */
package app.ui;

import java.util.Objects;

public abstract class NullChecks {
    public static Object checkNonNull(Object instance) {
        Objects.requireNonNull(instance);
        return instance;
    }

    public static Object checkNonNullReturn(Object instance) {
        Objects.requireNonNull(
                instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
