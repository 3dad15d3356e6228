/*
 * Static helpers for media types. nameOf scans IoDispatcher.items() for the first item whose
 * serviceId equals the type, then maps it through TypeToLabel and LabelTransform into a name.
 */
package app.feed2;


import java.util.concurrent.TimeUnit;

import core.AppContext;
import core.IoDispatcher;

public abstract class MediaTypes {
    public static String nameOf(int mediaType) {
        // Returns "<unknown>" when no item matches, or when a mapping step yields null, because
        // Optional.map turns a null result into an empty Optional.
        return (String) (IoDispatcher.items()).stream().
                filter(new MediaTypeFilter(mediaType)).
                findFirst().
                map(new TypeToLabel()).
                map(new LabelTransform()).
                orElse("<unknown>");
    }
    public static boolean matches(int mediaType, AppContext item) {
        return hasType(mediaType, item);
    }
    public static boolean hasType(int mediaType, AppContext item) {
        return item.serviceId == mediaType;
    }
    public static final AppContext DEFAULT_ITEM;

    public static long hoursToMillis(int hours) {
        return TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);
    }

    static {
        DEFAULT_ITEM = IoDispatcher.INSTANCE;
    }
}
