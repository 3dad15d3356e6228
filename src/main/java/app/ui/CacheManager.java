/*
 * Creates the file cache: createCache roots a new CacheStore at the external storage directory's
 * absolute path and attaches a CacheCallback holding that store to a listener holder from
 * getStore. getStore goes through StoreHolder, which builds a new ListenerHolder wrapping a
 * StoreCallback every time it is called, so no holder is shared between calls.
 */
package app.ui;

import android.content.Context;
import android.os.Environment;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheManager {
    public static final Companion companion = new Companion(null);
    public final StoreHolder storeHolder = new StoreHolder(this);
    public final Context context;

    public CacheManager(Context context) {
        this.context = context;
    }

    public final ListenerRegistrar getStore() {
        return storeHolder.createStore();
    }

    /**
     * Each call makes a separate CacheStore. The callback is set on a fresh holder from getStore
     * that this manager does not keep, and the store is returned whether or not anything else
     * holds that holder.
     */
    public final AppDatabase createCache() {
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        CacheStore store = new CacheStore(absolutePath);
        getStore().setListener(new CacheCallback(store));
        return store;
    }

    public static final class CacheCallback implements ListenerRegistrar.Listener {
        public final CacheStore cache;

        public CacheCallback(CacheStore cache) {
            this.cache = cache;
        }
    }

    public static final class StoreHolder {
        public final CacheManager manager;

        public StoreHolder(CacheManager manager) {
            this.manager = manager;
        }

        public final ListenerHolder createStore() {
            return new ListenerHolder(new StoreCallback(this));
        }

        public static final class StoreCallback implements ListenerHolder.Token {
            public final StoreHolder holder;

            public StoreCallback(StoreHolder holder) {
                this.holder = holder;
            }
        }
    }

    public static final class Companion {
        // The marker argument only selects this overload.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
