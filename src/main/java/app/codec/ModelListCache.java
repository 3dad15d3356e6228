/*
 * Caches lists keyed by three classes using the same recycled-key scheme. get takes the spare
 * MultiClassKey from keyHolder, or makes one, then reads under the map lock and puts the key back.
 * put stores under a new key because the map keeps it. A miss and a stored null list both read
 * back as null.
 */
package app.codec;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

public class ModelListCache {
    public final AtomicReference keyHolder = new AtomicReference();
    public final ArrayMap cache = new ArrayMap();

    public List get(Class modelClass, Class resourceClass, Class transcoderClass) {
        List list;
        MultiClassKey key = (MultiClassKey) this.keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(modelClass, resourceClass, transcoderClass);
        } else {
            key.set(modelClass, resourceClass, transcoderClass);
        }
        synchronized (this.cache) {
            list = (List) this.cache.get(key);
        }
        this.keyHolder.set(key);
        return list;
    }

    public void put(Class modelClass, Class resourceClass, Class dataClass, List list) {
        MultiClassKey key = new MultiClassKey(modelClass, resourceClass, dataClass);
        synchronized (this.cache) {
            this.cache.put(key, list);
        }
    }
}
