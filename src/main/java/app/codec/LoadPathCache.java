package app.codec;

import D4.j_2;

import j4.i_2;
import j4.t_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import v4.g_2;

import x.a_2;

public class LoadPathCache {
    public static final t_2 EMPTY;
    public final a_2 cache = new a_2();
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
        j_2 key = obtainKey(dataClass, resourceClass, transcodeClass);
        synchronized (this.cache) {
            path = (t_2) this.cache.get(key);
        }
        // The key is parked for reuse by the next lookup. put allocates its own key because a key
        // stored in the map must never be mutated.
        this.keyHolder.set(key);
        return path;
    }

    public final j_2 obtainKey(Class dataClass, Class resourceClass, Class transcodeClass) {
        // getAndSet hands the parked key to one thread only; the others allocate a new one.
        j_2 key = (j_2) this.keyHolder.getAndSet(null);
        if (key == null) {
            key = new j_2();
        }
        key.a(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isEmpty(t_2 entry) {
        return EMPTY.equals(entry);
    }

    public void put(Class dataClass, Class resourceClass, Class transcodeClass, t_2 path) {
        j_2 key = new j_2(dataClass, resourceClass, transcodeClass);
        synchronized (this.cache) {
            a_2 map = this.cache;
            // A null path is stored as EMPTY, so a cached "no path" differs from a miss; test it
            // with isEmpty.
            if (path == null) {
                path = EMPTY;
            }
            map.put(key, path);
        }
    }
}
