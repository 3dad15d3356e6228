package com.easy.app;

/**
 * Entries loaded by key, with listeners told whenever an entry changes; DataStore2 is its
 * implementation.
 */
public interface DataSource2 {

    CacheEntry get(String key);

    void load(String key);

    void removeListener(Listener listener);

    void addListener(Listener listener);

    interface Listener {
        void onDataChanged();
    }
}
