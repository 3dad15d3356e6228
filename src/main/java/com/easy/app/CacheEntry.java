package com.easy.app;

import java.util.ArrayList;
import java.util.List;

/**
 * One keyed entry of DataSource2: status 0 not loaded, 1 loading, 2 loaded with its items.
 */
public final class CacheEntry {
    public static final Factory factory = new Factory();
    public final String key;
    public final int status;
    public final List value;

    public CacheEntry(String key, int status, List value) {
        this.key = key;
        this.status = status;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getStatus() {
        return this.status;
    }

    /**
     * The loaded items; empty unless the status is 2.
     */
    public final List getValue() {
        return this.value;
    }

    public static final class Factory {

        public final CacheEntry notLoaded(String key) {
            return new CacheEntry(key, 0, new ArrayList());
        }

        public final CacheEntry loading(String key) {
            return new CacheEntry(key, 1, new ArrayList());
        }

        public final CacheEntry loaded(String key, List items) {
            return new CacheEntry(key, 2, items);
        }
    }
}
