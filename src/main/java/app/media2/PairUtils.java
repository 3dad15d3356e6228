/*
 * Builds a Kotlin Pair from its two arguments, keeping their order.
 */
package app.media2;

import kotlin.Pair;

public abstract class PairUtils {
    public static final Pair pairOf(Object first, Object second) {
        return new Pair(first, second);
    }
}
