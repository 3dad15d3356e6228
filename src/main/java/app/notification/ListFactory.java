/*
 * Wraps three values in a Kotlin read-only list, used for the default compact-view ids.
 */
package app.notification;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ListFactory {
    public static List listOf(Object first, Object second, Object third) {
        return CollectionsKt.listOf(new Object[]{first, second, third});
    }
}
