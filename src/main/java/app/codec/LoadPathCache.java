package app.codec;

import com.bumptech.glide.util.MultiClassKey;

import j4.i_2;
import j4.t_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import v4.g_2;

import androidx.collection.ArrayMap;

public class LoadPathCache {
    public static final t_2 EMPTY;
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference keyHolder = new AtomicReference();

    static {
        Class<Object> cls = Object.class;
        i_2 wrapper = new i_2(cls, cls, cls, Collections.emptyList(), new g_2(), null);
        List singletonList = Collections.singletonList(wrapper);
        Class<Object> cls2 = Object.class;
        EMPTY = new t_2(cls2, cls2, cls2, singletonList, null);
    }

    public t_2 get(Class dataClass, Class resourceClass, Class transcodeClass) {
        t_2 path;
        MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
        synchronized (this.cache) {
            path = (t_2) this.cache.get(key);
        }
        // The key is parked for reuse by the next lookup. put allocates its own key because a key
        // stored in the map must never be mutated.
        this.keyHolder.set(key);
        return path;
    }

    public final MultiClassKey obtainKey(Class dataClass, Class resourceClass, Class transcodeClass) {
        // getAndSet hands the parked key to one thread only; the others allocate a new one.
        MultiClassKey key = (MultiClassKey) this.keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isEmpty(t_2 entry) {
        return EMPTY.equals(entry);
    }

    public void put(Class dataClass, Class resourceClass, Class transcodeClass, t_2 path) {
        MultiClassKey key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
        synchronized (this.cache) {
            ArrayMap map = this.cache;
            // A null path is stored as EMPTY, so a cached "no path" differs from a miss; test it
            // with isEmpty.
            if (path == null) {
                path = EMPTY;
            }
            map.put(key, path);
        }
    }
}
