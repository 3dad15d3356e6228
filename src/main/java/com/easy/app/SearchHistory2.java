/*
 * Holds an ordered list of string ids with the most recently added first, mirrored as a JSON array
 * in SharedPreferences. The constructor starts an AsyncTask that loads the stored list on a
 * background thread, so getIds can return an empty list until loading ends. Adding ids moves each
 * one to the front, saves the list, then flushes pending work. When the DelayedRunner is not
 * available, the flush reposts itself through the runner. Compound edits to ids synchronize on the
 * list itself.
 */
package com.easy.app;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.Objects;

import app.strings.StringDecoder;

import app.ui.AppDatabase;

import app.ui.ConnectivityChecker;

import app.ui.HistoryContract2;

import app.ui.HistoryJson;

import app.ui.HistoryStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SearchHistory2 implements HistoryContract2 {

    public final DelayedRunner executor;
    public final ConnectivityChecker permissions;
    public final SharedPreferences prefs;
    public final HistoryStore remoteSync;

    /**
     * Copy-on-write list that also serves as the lock for compound edits; getIds hands callers a
     * copy.
     */
    public final List ids = new CopyOnWriteArrayList();
    public final ArrayList pendingIds;

    public final String historyKey = StringDecoder.decode(-1445986087865976L);
    public final AppDatabase repository;

    public SearchHistory2(AppDatabase repository, DelayedRunner executor,
                          ConnectivityChecker permissions, SharedPreferences prefs,
                          HistoryStore remoteSync) {
        this.pendingIds = new ArrayList();
        this.repository = repository;
        this.executor = executor;
        this.permissions = permissions;
        this.prefs = prefs;
        this.remoteSync = remoteSync;

        // Started last, once every field is set, because the task reads prefs and ids through this
        // object.
        new LoadIdsTask(this, null).execute();
    }

    @Override
    public void addIds(List newIds) {
        insertIds(newIds, true);
    }

    @Override
    public List getIds() {
        return new ArrayList(ids);
    }

    // ──────────────────────────────────────────
    //  Internal
    // ──────────────────────────────────────────

    public final void insertIds(List newIds, boolean prepend) {
        synchronized (ids) {
            Iterator iterator = newIds.iterator();
            while (iterator.hasNext()) {
                String id = (String) iterator.next();
                // An existing id is removed before it is reinserted, so each id appears once. For
                // example, [a,b,c] with [c,d] prepended becomes [c,a,b] and then [d,c,a,b]; the
                // last new id ends up first.
                if (ids.contains(id)) {
                    ids.remove(id);
                }
                if (prepend) {
                    ids.add(0, id);
                } else {
                    ids.add(id);
                }
            }
        }
        // Runs after the lock is released. saveIds takes the same lock again, so the JSON it
        // writes reflects one consistent list.
        saveIds();

        flushPending();
    }

    public final void loadIds() {
        synchronized (ids) {
            // Runs on the AsyncTask's background thread while holding the ids lock, so inserts
            // wait until loading ends.
            String raw = prefs.getString(StringDecoder.decode(-1446067692244600L), null);
            if (raw != null) {
                // When a stored string exists, the in-memory list is cleared and replaced by the
                // stored contents.
                ids.clear();
                List parsed = HistoryJson.parseJsonArray(raw);
                // An empty stored array leaves ids empty and skips flushPending, taking the same
                // path as having no stored value.
                if (parsed.isEmpty()) {
                    ensurePermission();
                    return;
                }
                ids.addAll(parsed);
                flushPending();
            } else {
                ensurePermission();
            }
        }
    }

    public final void ensurePermission() {
        if (permissions.isGranted()) {
            synchronized (ids) {}
        }
    }

    public final void flushPending() {
        if (!executor.isAvailable()) {
            // The posted FlushRunnable calls this method again with a delay of 0, repeating the
            // availability check.
            Runnable r = new FlushRunnable(this);
            DelayedRunner.DelayedRunnerDefaults.postDelayed(executor, r, 0L, 2, null);
            return;
        }
        synchronized (pendingIds) {
            Iterator iterator = pendingIds.iterator();
            if (iterator.hasNext()) {
                Objects.requireNonNull(iterator.next());
                throw null;
            }
        }
    }

    public final void saveIds() {
        synchronized (ids) {
            SharedPreferences.Editor editor = prefs.edit();
            String json = HistoryJson.toJsonArrayString(ids);
            editor.putString(StringDecoder.decode(-1446110641917560L), json);
            // apply() writes asynchronously. The same JSON string goes to SaveIdsTask, which
            // starts only when permissions are granted.
            editor.apply();

            if (permissions.isGranted()) {
                new SaveIdsTask(json, null, this).execute();
            }
        }
    }

    // ──────────────────────────────────────────
    //  Inner tasks
    // ──────────────────────────────────────────

    public static final class FlushRunnable implements Runnable {
        public final SearchHistory2 owner;

        public FlushRunnable(SearchHistory2 owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            // Re-enters flushPending from the runner, so the availability check runs again.
            owner.flushPending();
        }
    }

    public static final class LoadIdsTask extends AsyncTask {
        public int loadState;
        public final SearchHistory2 owner;

        public LoadIdsTask(SearchHistory2 owner, Object unused) {
            this.owner = owner;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            if (loadState == 0) {
                owner.loadIds();
                return StringDecoder.decode(-1445981792898680L);
            }
            return null;
        }
    }

    public static final class SaveIdsTask extends AsyncTask {
        public final String json;
        public final SearchHistory2 owner;

        public SaveIdsTask(String json, Object unused, SearchHistory2 owner) {
            this.json = json;
            this.owner = owner;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            return null;
        }
    }
}
