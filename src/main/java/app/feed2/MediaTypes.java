package app.feed2;


import java.util.concurrent.TimeUnit;

import app.media.IoDispatcher;
import app.media.MediaItem;

public abstract class MediaTypes {
    /**
     * Gives the label of the first item of this type, or "<unknown>" if there is none.
     */
    public static String nameOf(int mediaType) {
        return (String) (IoDispatcher.items()).stream().
                filter(new MediaTypeFilter(mediaType)).
                findFirst().
                map(new TypeToLabel()).
                map(new LabelTransform()).
                orElse("<unknown>");
    }
    public static boolean matches(int mediaType, MediaItem item) {
        return hasType(mediaType, item);
    }
    public static boolean hasType(int mediaType, MediaItem item) {
        return item.getType() == mediaType;
    }
    public static final MediaItem DEFAULT_ITEM;

    /**
     * Always gives the millis in one hour (3600000) and ignores hours.
     */
    public static long hoursToMillis(int hours) {
        return TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);
    }

    static {
        DEFAULT_ITEM = IoDispatcher.DEFAULT_ITEM;
    }
}
