/*
 * Contract for a store of string ids, extending ui.LocalCache, with add, remove, lookup and
 * listing calls plus Callback2 change listeners.
 */
package com.easy.app;

import java.util.List;

public interface FollowStore extends ui.LocalCache {

    void addId(String id);

    void removeId(String id);

    boolean containsId(String id);

    List getIds();

    void addCallback(Callback2 callback);

    void removeCallback(Callback2 callback);

    static interface Callback2 {

        void onChanged();
    }
}
