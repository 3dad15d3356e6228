/*
 * Java versions of Kotlin map builders. mapOf and linkedMapOf copy pairs into an insertion-ordered
 * LinkedHashMap sized by mapCapacity, and mapOf returns the shared empty map when given no pairs.
 * A repeated key overwrites the earlier value but keeps the position where that key first
 * appeared.
 */
package app.ui;

import app.strings.StringDecoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public abstract class EntryMap {
    /**
     * Returns Kotlin's shared empty map.
     */
    public static final Map emptyMap() {
        Map empty = kotlin.collections.MapsKt.emptyMap();
        if (empty != null) {
            return empty;
        }
        throw new kotlin.TypeCastException(StringDecoder.decode(-1331877396745848L));
    }

    public static Object getValue(Map map, Object obj) {
        return map.get(obj);
    }

    public static Map linkedMapOf(Pair... pairs) {
        LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
        putAllPairs((Map) map, pairs);
        return map;
    }

    public static Map mapOf(Pair... pairs) {
        Map result;
        if (pairs.length > 0) {
            LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
            putPairs(pairs, (Map) map);
            result = (Map) map;
        } else {
            result = emptyMap();
        }

        return result;
    }

    public static final void putAllPairs(Map map, Pair[] pairArray) {
        Pair[] localPair2Arr = pairArray;
        int i = 0;

        for (int length = pairArray.length; i < length; ++i) {
            Pair pair = localPair2Arr[i];
            Object key = pair.component1();
            Object value = pair.component2();
            map.put(key, value);
        }

    }

    public static final Map putPairs(Pair[] pairArray, Map map) {
        putAllPairs(map, pairArray);
        return map;
    }

    /**
     * Gives an initial capacity so that n entries fit under the default 0.75 load factor. A
     * negative value passes through, a value below 3 gives n + 1, a value below 2^30 gives n /
     * 0.75 + 1 (3 gives 5, 10 gives 14), and anything larger gives Integer.MAX_VALUE.
     */
    public static int mapCapacity(int i) {
        int h;
        if (i < 0) {
            h = i;
        } else if (i < 3) {
            h = i + 1;
        } else if (i < 1073741824) {
            h = (int) ((float) i / 0.75F + 1.0F);
        } else {
            h = Integer.MAX_VALUE;
        }

        return h;
    }

    /**
     * Collections.singletonMap is immutable, so a put on the result throws
     * UnsupportedOperationException.
     */
    public static Map singletonMap(Pair pair) {
        Map map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        return map;
    }
}
