/*
 * Contract for a collection of string ids with add, remove, replace, clear and membership checks,
 * plus change callbacks whose registration returns a boolean.
 */
package com.easy.app;

import java.util.List;

public interface PlaylistStore3 {
    interface StoreCallback {
        void onChanged();
    }
    void add(String id);
    void remove(String id);
    void setItems(List ids);
    void clear();
    List get();
    boolean contains(String id);
    boolean addCallback(StoreCallback listener);
    boolean removeCallback(StoreCallback listener);
    List getIds();
}
