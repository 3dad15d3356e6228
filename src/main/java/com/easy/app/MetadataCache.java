/*
 * Keeps per-playlist metadata entries in a map keyed by playlist id and reports each stored entry
 * to the ManagerCallback listeners through onError(id). removePlaylist starts a load by storing a
 * Loading entry. FetchTask then fetches text from the Api in the background, saves non-null text
 * through Settings2, and starts ApplyTask from the active activity. ApplyTask builds an entry with
 * createLoaded, or with createEmpty when the text is null, and posts store to the main looper.
 * setLoading sets the enabled flag and calls onReady on every listener.
 */
package com.easy.app;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import app.ui.Settings2;
import app.strings.StringDecoder;

public final class MetadataCache implements PlaylistManager {

	public final Object owner;
	public final StateSource stateSource;
	public final PlaybackState playbackState;
	public final Settings2 settings;
	public final Api metadataSource;
	public final HashMap entries;
	public final ArrayList listeners;
	public boolean enabled;

	public MetadataCache(Object owner, StateSource stateSource, PlaybackState playbackState, Settings2 settings, Api metadataSource) {
		this.owner = owner;
		this.stateSource = stateSource;
		this.playbackState = playbackState;
		this.settings = settings;
		this.metadataSource = metadataSource;
		this.entries = new HashMap();
		this.listeners = new ArrayList();
		this.enabled = true;
	}

	@Override
	public void addListener(ManagerCallback callback) {
		// A duplicate is ignored, so a callback added twice is still called only once per event.
		if (!this.listeners.contains(callback)) {
			this.listeners.add(callback);
		}
	}

	@Override
	public void removeListener(ManagerCallback callback) {
		this.listeners.remove(callback);
	}

	@Override
	public MetadataEntry getOrCreatePlaylist(String playlistId) {
		// An unknown id yields a new entry that is not put in the map, so repeated calls for the
		// same missing id each return a fresh object.
		if (!this.entries.containsKey(playlistId)) {
			return MetadataEntry.Companion.create(playlistId);
		}
		MetadataEntry entry = (MetadataEntry) this.entries.get(playlistId);
		// A key mapped to null throws NullPointerException instead of returning null.
		if (entry == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		return entry;
	}

	@Override
	public void removePlaylist(String playlistId) {
		MetadataEntry.EntryState st = this.getOrCreatePlaylist(playlistId).getState();
		// Ids that are already loaded or in flight are skipped, so a second call during a fetch
		// starts no second task. Entries in any other state are fetched again.
		if (st == MetadataEntry.EntryState.Loaded || st == MetadataEntry.EntryState.Loading) {
			return;
		}
		// The placeholder is stored before the task starts, so listeners see the Loading state and
		// the check above blocks repeat calls.
		this.store(MetadataEntry.Companion.createLoading(playlistId));
		new FetchTask(this, playlistId, null).execute();
	}

	@Override
	public void setLoading(boolean loading) {
		this.enabled = loading;
		for (ManagerCallback callback : (ArrayList<ManagerCallback>) this.listeners) {
			callback.onReady();
		}
	}

	public final void store(MetadataEntry entry) {
		String id = entry.getId();
		this.entries.put(id, entry);
		for (ManagerCallback callback : (ArrayList<ManagerCallback>) this.listeners) {
			callback.onError(id);
		}
	}

	public static final class FetchTask extends AsyncTask {
		public int state;
		public final MetadataCache cache;
		public final String playlistId;

		public FetchTask(MetadataCache cache, String playlistId, Object ignored) {
			this.cache = cache;
			this.playlistId = playlistId;
		}

		@Override
		public final Object doInBackground(Object[] values) {
			if (this.state == 0) {
				String json = this.cache.metadataSource.fetchText(this.playlistId);
				if (json != null) {
					Settings2 settings = this.cache.settings;
					Settings2.save(json);
				}
				App.runOnActiveActivity(new Runnable() {
					@Override
					public void run() {
						new MetadataCache.FetchTask.ApplyTask(MetadataCache.FetchTask.this, json, null).execute();
					}
				});
				return StringDecoder.decode(-996247177399928L);
			}
			return null;
		}
		
		public static final class ApplyTask extends AsyncTask {
			public int state;
			public final FetchTask fetchTask;
			public final String json;

			public ApplyTask(FetchTask fetchTask, String json, Object ignored) {
				this.fetchTask = fetchTask;
				this.json = json;
			}

			@Override
			public final Object doInBackground(Object[] values) {
				if (this.state == 0) {
					MetadataEntry entry;
					String json = this.json;
					if (json == null) {
						entry = MetadataEntry.Companion.createEmpty(this.fetchTask.playlistId);
					} else {
						entry = MetadataEntry.Companion.createLoaded(this.fetchTask.playlistId, json);
					}
					final MetadataEntry stored = entry;
					final MetadataCache cache = this.fetchTask.cache;
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							cache.store(stored);
						}
					});
					return StringDecoder.decode(-996242882432632L);
				}
				return null;
			}
		}
	}
}
