/*
 * Keeps a most-recent-first list of search strings in memory, persisted as a JSON array in
 * SharedPreferences. Construction starts a LoadTask that parses the stored JSON into history. add
 * moves a string to the front without creating duplicates. Unless the string is already first, add
 * writes the whole list back through persist, as remove and clear always do; persist also starts a
 * SaveTask when the connectivity policy grants it. Each change then calls flushPending, which
 * re-posts itself through the DelayedRunner while that runner reports it is unavailable.
 */
package com.easy.app;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.strings.StringDecoder;
import app.ui.AppDatabase;
import app.ui.ConnectivityChecker;
import app.ui.HistoryContract;
import app.ui.HistoryJson;
import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SearchHistory implements HistoryContract {

    /**
     * Copy-on-write, so get and contains read without locking; multi-step updates in add,
     * loadFromPrefs and persist also synchronize on this list.
     */
    public final List history = new CopyOnWriteArrayList();
    public final ArrayList pending = new ArrayList();
    public final String historyTag = StringDecoder.decode(-1263570236870264L);
    public final AppDatabase source;
    public final DelayedRunner dispatcher;
    public final ConnectivityChecker policy;
    public final SharedPreferences prefs;

    public SearchHistory(AppDatabase source, DelayedRunner dispatcher, ConnectivityChecker policy, SharedPreferences prefs) {
        this.source = source;
        this.dispatcher = dispatcher;
        this.policy = policy;
        this.prefs = prefs;
        // l'accés a preferencias i la deserialització es fan fora del fil de la IU
        new LoadTask(this, null).execute(new Object[0]);
    }

    public void loadFromPrefs() {
        synchronized (history) {
            String json = prefs.getString(StringDecoder.decode(-1263643251314296L), null);
            // No stored JSON is treated the same as an empty history.
            if (null != json) {
                // Cleared first, so a reload replaces the in-memory entries instead of appending
                // to them.
                history.clear();
                List parsed = HistoryJson.parseJsonArray(json);
                // A stored JSON array with no entries takes the empty-history path, and pending
                // entries are not flushed.
                if (parsed.isEmpty()) {
                    onEmptyHistory();
                    return;
                }
                history.addAll(parsed);
                flushPending();
                return;
            }
            onEmptyHistory();
        }
    }

    public void onEmptyHistory() {
        if (policy.isGranted()) {
            synchronized (history) {
            }
        }
    }

    public void flushPending() {
        // fora del fil principal, es reprograma al DelayedRunner
        if (!dispatcher.isAvailable()) {
            // The FlushRunnable calls flushPending again once the runner executes it.
            DelayedRunner.DelayedRunnerDefaults.postDelayed(dispatcher, new FlushRunnable(this), 0L, 2, null);
            return;
        }
        synchronized (pending) {
            Iterator iterator = pending.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                throw null;
            }
        }
    }

    @Override
    public List get() {
        // Returns a copy, so callers can change it without touching history.
        return new ArrayList(history);
    }

    @Override
    public void clear() {
        history.clear();
        persist();
        flushPending();
    }

    @Override
    public boolean contains(String str) {
        return history.contains(str);
    }

    @Override
    public void add(String s) {
        // Re-adding the string that is already first changes nothing, so persist is skipped.
        if (!history.isEmpty() && Intrinsics.areEqual(s, history.get(0))) {
            flushPending();
            return;
        }
        synchronized (history) {
            if (history.contains(s)) {
                history.remove(s);
            }
            // For example, [b,a,c] with a added gives [a,b,c]: the earlier copy is removed before
            // inserting at index 0.
            history.add(0, s);
            persist();
        }
        flushPending();
    }

    @Override
    public void remove(String str) {
        history.remove(str);
        persist();
        flushPending();
    }

    public void persist() {
        synchronized (history) {
            SharedPreferences.Editor editor = prefs.edit();
            // Serialized under the lock, so the saved JSON matches a single consistent state of
            // the list.
            String s = HistoryJson.toJsonArrayString(history);
            editor.putString(StringDecoder.decode(-1263677611052664L), s);
            // apply() writes to disk asynchronously, so persist does not block on I/O.
            editor.apply();
            if (policy.isGranted()) {
                new SaveTask(s, null, this).execute(new Object[0]);
            }
        }
    }

    public static final class LoadTask extends AsyncTask {
        /**
         * doInBackground loads only while label is 0, its initial value.
         */
        public int label;
        public final SearchHistory owner;

        public LoadTask(SearchHistory owner, Object extra) {
            this.owner = owner;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            if (label == 0) {
                owner.loadFromPrefs();
                return StringDecoder.decode(-1263565941902968L);
            }
            return null;
        }
    }

    public static final class FlushRunnable implements Runnable {
        public final SearchHistory owner;

        public FlushRunnable(SearchHistory owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            owner.flushPending();
        }
    }

    public static final class SaveTask extends AsyncTask {
        public final String json;
        public final SearchHistory owner;

        public SaveTask(String json, Object extra, SearchHistory owner) {
            this.json = json;
            this.owner = owner;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            return null;
        }
    }
}
