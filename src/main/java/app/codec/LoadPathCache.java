/*
 * Caches Glide LoadPath objects keyed by their data, resource and transcode classes. get fills a
 * single recycled MultiClassKey, reads the map under its lock and then parks the key in keyHolder
 * for the next lookup. put always builds a fresh key, because the map keeps the key it stores. A
 * null path is stored as the EMPTY sentinel, so isEmpty marks a known "no path" while null from
 * get means a plain miss.
 */
package app.codec;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import androidx.collection.ArrayMap;

public class LoadPathCache {
    public static final LoadPath EMPTY;
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference keyHolder = new AtomicReference();

    static {
        Class<Object> cls = Object.class;
        // The sentinel's single decode path has no decoders and a unit transcoder, and every class
        // in it is Object.
        DecodePath wrapper = new DecodePath(cls, cls, cls, Collections.emptyList(), new UnitTranscoder(), null);
        List singletonList = Collections.singletonList(wrapper);
        Class<Object> cls2 = Object.class;
        EMPTY = new LoadPath(cls2, cls2, cls2, singletonList, null);
    }

    public LoadPath get(Class dataClass, Class resourceClass, Class transcodeClass) {
        LoadPath path;
        MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
        synchronized (this.cache) {
            path = (LoadPath) this.cache.get(key);
        }
        this.keyHolder.set(key);
        return path;
    }

    public final MultiClassKey obtainKey(Class dataClass, Class resourceClass, Class transcodeClass) {
        // getAndSet(null) hands the spare key to one caller at a time, so a concurrent caller that
        // finds null allocates its own key instead of mutating a shared one.
        MultiClassKey key = (MultiClassKey) this.keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isEmpty(LoadPath entry) {
        return EMPTY.equals(entry);
    }

    public void put(Class dataClass, Class resourceClass, Class transcodeClass, LoadPath path) {
        MultiClassKey key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
        synchronized (this.cache) {
            ArrayMap map = this.cache;
            if (path == null) {
                path = EMPTY;
            }
            map.put(key, path);
        }
    }
}
