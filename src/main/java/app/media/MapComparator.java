/*
 * Stateless Comparator that casts both arguments to HashMap and delegates to
 * SourceExtractor.compareByPosition; INSTANCE is the shared instance.
 */
package app.media;

import app.extractor.SourceExtractor;
import java.util.Comparator;
import java.util.HashMap;

public final class MapComparator implements Comparator {

    public static final MapComparator INSTANCE = new MapComparator();

    @Override
    public final int compare(Object lhs, Object rhs) {
        // An argument that is not a HashMap throws ClassCastException here.
        return SourceExtractor.compareByPosition((HashMap<String, Object>) lhs, (HashMap<String, Object>) rhs);
    }
}
