/*
 * Keeps a set-like list of string ids in memory, loaded once from a JSON array in
 * SharedPreferences when the store is built, and writes the whole list back after each change.
 * Adding an id already present does nothing. Every add of a new id, and every remove, notifies the
 * registered callbacks and then saves. Callbacks are held in a copy-on-write list, so the
 * notification loops iterate a snapshot.
 */
package com.easy.app;

import android.content.SharedPreferences;

import app.strings.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.HistoryJson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Persistent implementation of {@link FollowStore} backed by SharedPreferences.
 *
 * <p>{@link #getIds()} snapshots the list from memory.</p>
 */
public final class SavedIdStore implements FollowStore {

    public static final String TAG = StringDecoder.decode(-1205429264584312L);
    public static final Companion Companion = new Companion(null);
    /**
     * Copy-on-write lets callbacks register or unregister during a notification loop without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList<>();
    public final SharedPreferences prefs;
    public final SavedIds cache;

    public SavedIdStore(SharedPreferences prefs) {
        this.prefs = prefs;
        // Assigned after prefs because the SavedIds constructor reads owner.prefs.
        cache = new SavedIds(this);
    }

    @Override
    public void removeId(String id) {
        // Callbacks fire and the list is saved even when the id was not present.
        cache.list.remove(id);
        for (FollowStore.Callback2 callback : (CopyOnWriteArrayList<FollowStore.Callback2>) callbacks) {
            callback.onChanged();
        }
        save();
    }

    @Override
    public void addId(String id) {
        // A duplicate id triggers no callback and no write.
        if (!cache.list.contains(id)) {
            cache.list.add(id);
            for (FollowStore.Callback2 callback : (CopyOnWriteArrayList<FollowStore.Callback2>) callbacks) {
                callback.onChanged();
            }
            save();
        }
    }

    @Override
    public void addCallback(FollowStore.Callback2 callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void removeCallback(FollowStore.Callback2 callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean containsId(String id) {
        return cache.list.contains(id);
    }

    public final void save() {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously; the
        // full list is reserialized each time.
        prefs.edit().putString(StringDecoder.decode(-1205351955172984L), HistoryJson.toJsonArrayString(cache.list)).apply();
    }

    @Override
    public List getIds() {
        // Returns a new list, so callers can iterate or modify it without touching the cache.
        return new ArrayList<>(cache.list);
    }

    public static final class SavedIds {
        public final SavedIdStore owner;
        public String raw;
        public List list;

        public SavedIds(SavedIdStore owner) {
            this.owner = owner;
            String string = owner.prefs.getString(StringDecoder.decode(-1205274645761656L), null);
            raw = string;
            // With no stored string, the cache starts as an empty mutable list; otherwise
            // HistoryJson parses the stored string, which is also kept in raw.
            if (string == null) {
                list = new ArrayList<>();
            } else {
                list = HistoryJson.parseJsonArray(string);
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The preferences file name that SavedIdStoreFactory opens.
         */
        public final String getPrefsName() {
            return StringDecoder.decode(-1205175861513848L);
        }

        public Companion() {}
    }
}
