package app.codec;

import D4.j_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import x.a_2;

public class ModelListCache {
    public final AtomicReference keyHolder = new AtomicReference();
    public final a_2 cache = new a_2();

    public List get(Class modelClass, Class resourceClass, Class transcoderClass) {
        List list;
        j_2 key = (j_2) this.keyHolder.getAndSet(null);
        if (key == null) {
            key = new j_2(modelClass, resourceClass, transcoderClass);
        } else {
            key.a(modelClass, resourceClass, transcoderClass);
        }
        synchronized (this.cache) {
            list = (List) this.cache.get(key);
        }
        // The key is parked only after the lookup finishes. put uses a fresh key because a key
        // already inside the map must not change.
        this.keyHolder.set(key);
        return list;
    }

    public void put(Class modelClass, Class resourceClass, Class dataClass, List list) {
        j_2 key = new j_2(modelClass, resourceClass, dataClass);
        synchronized (this.cache) {
            this.cache.put(key, list);
        }
    }
}
