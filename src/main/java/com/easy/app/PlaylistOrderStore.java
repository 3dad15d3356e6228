/*
 * Keeps an ordered list of ids, newest first, in a CopyOnWriteArrayList mirrored to
 * SharedPreferences as a JSON array. The constructor starts LoadOrderTask2, which reads the saved
 * array in the background. add and onInsertIds reorder the list under its lock. Every change then
 * calls onPersist to write the whole list and onNotify to tell every StoreCallback. get turns ids
 * into MediaItem2 objects through the HistoryStore.
 */
package com.easy.app;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.strings.StringDecoder;
import app.ui.AppDatabase;
import app.ui.ConnectivityChecker;
import app.ui.HistoryJson;
import app.ui.HistoryStore;

public final class PlaylistOrderStore implements PlaylistStore3 {

	public final ArrayList listeners = new ArrayList();
	public final List ids = new CopyOnWriteArrayList();
	public final AppDatabase database;
	public final String key = StringDecoder.decode(-1260245932183160L);
	public final SharedPreferences prefs;
	public final DelayedRunner scheduler;
	public final ConnectivityChecker syncChecker;
	public final HistoryStore trackRepo;

	public PlaylistOrderStore(AppDatabase database, DelayedRunner scheduler, ConnectivityChecker syncChecker, SharedPreferences prefs, HistoryStore trackRepo) {
		this.database = database;
		this.scheduler = scheduler;
		this.syncChecker = syncChecker;
		this.prefs = prefs;
		this.trackRepo = trackRepo;
		new LoadOrderTask2(this, null).execute();
	}

	@Override
	public void add(String id) {
		synchronized (this.ids) {
			// Moving an existing id to the front keeps ids unique; for example, adding b to [a, b,
			// c] gives [b, a, c].
			if (this.ids.contains(id)) {
				this.ids.remove(id);
			}
			this.ids.add(0, id);
		}
		this.onPersist();
		this.onNotify();
	}

	@Override
	public boolean addCallback(StoreCallback callback) {
		synchronized (this.listeners) {
			if (!this.listeners.contains(callback)) {
				// Returns false for a duplicate, which is not added again.
				return this.listeners.add(callback);
			}
			return false;
		}
	}

	@Override
	public boolean contains(String id) {
		return this.ids.contains(id);
	}

	@Override
	public List getIds() {
		// Returns a copy, so callers can neither change the list nor see later changes.
		return new ArrayList(this.ids);
	}

	@Override
	public List get() {
		List results = new ArrayList();
		for (String id : (List<String>) this.ids) {
			MediaItem2 found = this.trackRepo.findByName(id);
			if (found == null) {
				// An id the HistoryStore cannot find still yields an item. It is built with the id
				// as its first two arguments, fixed values for the rest and -1, so the result has
				// one item per id.
				found = new MediaItem2(id, id, StringDecoder.decode(-1260387666103928L), StringDecoder.decode(-1260391961071224L), StringDecoder.decode(-1260396256038520L), -1L, StringDecoder.decode(-1260400551005816L), false);
			}
			results.add(found);
		}
		return results;
	}

	/**
	 * Ids are handled in input order, so with top set each goes to the front in turn: inserting
	 * [x, y] at top into [a] gives [y, x, a]. Without top, each id is appended after any earlier
	 * copy is removed.
	 */
	public final void onInsertIds(List newIds, boolean top) {
		synchronized (this.ids) {
			for (String id : (List<String>) newIds) {
				if (this.ids.contains(id)) {
					this.ids.remove(id);
				}
				if (top) {
					this.ids.add(0, id);
				} else {
					this.ids.add(id);
				}
			}
		}
		this.onPersist();
		this.onNotify();
	}

	public final void onLoadOrder() {
		synchronized (this.ids) {
			String stored = this.prefs.getString(StringDecoder.decode(-1260301766758008L), null);
			// With no saved string, the list is left as it is; with an empty saved array, the list
			// is cleared. In both cases onCheckSync runs, and listeners are notified only when
			// saved ids were loaded.
			if (stored != null) {
				this.ids.clear();
				List saved = HistoryJson.parseJsonArray(stored);
				if (saved.isEmpty()) {
					this.onCheckSync();
					return;
				}
				this.ids.addAll(saved);
				this.onNotify();
				return;
			}
			this.onCheckSync();
		}
	}

	@Override
	public void remove(String id) {
		this.ids.remove(id);
		this.onPersist();
		this.onNotify();
	}

	@Override
	public void setItems(List items) {
		this.onInsertIds(items, true);
	}

	@Override
	public boolean removeCallback(StoreCallback callback) {
		synchronized (this.listeners) {
			return this.listeners.remove(callback);
		}
	}

	@Override
	public void clear() {
		this.ids.clear();
		this.onPersist();
		this.onNotify();
	}

	public final void onCheckSync() {
		if (this.syncChecker.isGranted()) {
			synchronized (this.ids) {
			}
		}
	}

	public final void onNotify() {
		// When the scheduler reports it is unavailable, a NotifyRunnable is posted with zero delay
		// and calls onNotify again, which checks once more.
		if (!this.scheduler.isAvailable()) {
			DelayedRunner.DelayedRunnerDefaults.postDelayed(this.scheduler, new NotifyRunnable(this), 0L, 2, null);
			return;
		}
		synchronized (this.listeners) {
			for (StoreCallback callback : (ArrayList<StoreCallback>) this.listeners) {
				callback.onChanged();
			}
		}
	}

	public final void onPersist() {
		// Serializing under the lock makes the JSON reflect one consistent order; apply writes the
		// file asynchronously.
		synchronized (this.ids) {
			SharedPreferences.Editor editor = this.prefs.edit();
			String json = HistoryJson.toJsonArrayString(this.ids);
			editor.putString(StringDecoder.decode(-1260344716430968L), json);
			editor.apply();
			if (this.syncChecker.isGranted()) {
				new SaveOrderTask(json, null, this).execute();
			}
		}
	}
	
	
	public static final class LoadOrderTask2 extends AsyncTask {
		public int state;
		public final PlaylistOrderStore store;

		public LoadOrderTask2(PlaylistOrderStore store, Object ignored) {
			this.store = store;
		}

		@Override
		public final Object doInBackground(Object[] values) {
			if (this.state == 0) {
				this.store.onLoadOrder();
				return StringDecoder.decode(-1260241637215864L);
			}
			return null;
		}
	}

	public static final class NotifyRunnable implements Runnable {
		public final PlaylistOrderStore store;

		public NotifyRunnable(PlaylistOrderStore store) {
			this.store = store;
		}

		@Override
		public final void run() {
			this.store.onNotify();
		}
	}

	public static final class SaveOrderTask extends AsyncTask {
		public final String json;
		public final PlaylistOrderStore store;

		public SaveOrderTask(String json, Object ignored, PlaylistOrderStore store) {
			this.json = json;
			this.store = store;
		}

		@Override
		public final Object doInBackground(Object[] values) {
			return null;
		}
	}
}
