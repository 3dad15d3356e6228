package app.notification;

import java.util.List;

import app.util.ListUtils;

/**
 * Builds fixed three-element lists by wrapping the arguments in an array for ListUtils.listOf.
 */
public abstract class ListFactory {
    public static List listOf(Object first, Object second, Object third) {
        return ListUtils.listOf(new Object[]{first, second, third});
    }
}
