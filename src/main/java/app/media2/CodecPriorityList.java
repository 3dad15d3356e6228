/*
 * Builds the preferred codec order from stored positive integer preferences: the fixed aliases and
 * every stored key become key/value entries, sorted by stored value, and their keys become the
 * order used by the inherited reordering.
 */
package app.media2;

import app.util.KeyValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CodecPriorityList extends BaseCodecOrder {

    public static final Comparator comparator = new ValueDescComparator();

    /**
     * Removes each fixed alias from the given map, so the caller's map is changed; aliases with no
     * stored value get a null value, and remaining keys follow in the map's iteration order.
     */
    public final List buildEntries(Map m) {
        List list = new ArrayList();
        for (String alias : PREFERRED_ALIASES) {
            list.add(new KeyValue(alias, m.get(alias)));
            m.remove(alias);
        }
        for (Map.Entry e : (Set<Map.Entry>) m.entrySet()) {
            list.add(new KeyValue(e.getKey(), e.getValue()));
        }
        return list;
    }

    public final void sortEntries(List list) {
        // Highest stored values first; entries without a value go last.
        Collections.sort(list, comparator);
    }

    @Override
    public List getPreferredOrder() {
        Map persisted = TrackPrefs.getPositiveIntPrefs();
        List entries = buildEntries(persisted);
        // Collections.sort is stable, so equal values keep build order: fixed aliases in array
        // order, then other keys in the TreeMap's sorted order. Example: stored {720P alias: 5,
        // other: 9} gives other, the 720P alias, then the unstored aliases.
        persisted.clear();
        sortEntries(entries);

        List ordered = new ArrayList(entries.size());
        for (Object o : entries) {
            KeyValue e = (KeyValue) o;
            ordered.add(e.key);
        }
        return ordered;
    }

    public static class ValueDescComparator implements Comparator {

        public int compareEntries(KeyValue e1, KeyValue e2) {
            Integer val1 = (Integer) e1.value;
            Integer val2 = (Integer) e2.value;
            if ((val1 == null) && (val2 == null)) {
                return 0;
            }
            if (val1 == null) {
                return 1;
            }
            if (val2 == null) {
                return -1;
            }

            // equals decides the tie because == on boxed Integers compares identity, not value.
            if (val1 < val2) {
                return 1;
            } else if (val1.equals(val2)) {
                return 0;
            } else {
                return -1;
            }
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareEntries((KeyValue) lhs, (KeyValue) rhs);
        }

    }
}
