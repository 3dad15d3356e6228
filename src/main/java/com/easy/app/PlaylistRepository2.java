/*
 * Holds playlists in a HashMap keyed by id, backed by a TrackRepository. The constructor queues
 * LoadAllRunnable3 on the executor, which replaces the map with the source's items. Each write
 * changes the map at once and queues a runnable that updates the source, calls the ChangeListener
 * and then notifies every RepositoryCallback. When the DelayedRunner is unavailable, that
 * notification is deferred through it. Edits build new Playlist values through Playlist.FACTORY
 * and store them in place of the old ones.
 */
package com.easy.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import app.ui.TrackRepository;

public final class PlaylistRepository2 implements PlaylistRepositoryApi {

	public final HashMap playlists = new HashMap();
	public final ArrayList listeners = new ArrayList();
	public final DelayedRunner scheduler;
	public final TrackRepository source;
	public final Executor executor;
	public final ChangeListener syncNotifier;

	public PlaylistRepository2(DelayedRunner scheduler, TrackRepository source, Executor executor, ChangeListener syncNotifier) {
		this.scheduler = scheduler;
		this.source = source;
		this.executor = executor;
		this.syncNotifier = syncNotifier;
		executor.execute(new LoadAllRunnable3(this));
	}

	@Override
	public void addListener(RepositoryCallback callback) {
		if (!this.listeners.contains(callback)) {
			this.listeners.add(callback);
		}
	}

	@Override
	public void removeListener(RepositoryCallback callback) {
		this.listeners.remove(callback);
	}

	@Override
	public Playlist findById(String did) {
		// Always creates a playlist from the id with createNew, stores it through onUpsert and
		// returns it. Any playlist already stored under the new value's id is replaced.
		Playlist playlist = Playlist.FACTORY.createNew(did);
		this.onUpsert(playlist);
		return playlist;
	}

	@Override
	public Playlist findByName(String name) {
		// Looks up by map key, which is the playlist id; returns null when absent or before the
		// initial load has filled the map.
		return (Playlist) this.playlists.get(name);
	}

	@Override
	public List get() {
		// Returns a snapshot of the values in HashMap iteration order, which is unspecified.
		return new ArrayList(this.playlists.values());
	}

	public final List onFetch() {
		return new ArrayList(this.source.getItems());
	}

	public final void onNotify() {
		if (!this.scheduler.isAvailable()) {
			DelayedRunner.DelayedRunnerDefaults.postDelayed(this.scheduler, new NotifyRunnable3(this), 0L, 2, null);
			return;
		}
		for (RepositoryCallback callback : (ArrayList<RepositoryCallback>) this.listeners) {
			callback.onChanged();
		}
	}

	public final void onSync() {
		this.syncNotifier.onChanged();
	}

	public final void onUpsert(Playlist playlist) {
		// The map changes before the background write, so reads see the change at once while
		// listeners hear of it only after the source write.
		this.playlists.put(playlist.getId(), playlist);
		this.executor.execute(new InsertRunnable(this, playlist));
	}

	@Override
	public Playlist create(String id, String title) {
		Playlist created = Playlist.FACTORY.createWithId(id, title);
		this.onUpsert(created);
		return created;
	}

	@Override
	public void delete(String did) {
		Playlist playlist = this.findByName(did);
		if (playlist != null) {
			// Unknown ids are ignored, and removal uses the stored playlist's own id as the key.
			this.playlists.remove(playlist.getId());
			this.executor.execute(new DeleteRunnable(this, playlist));
		}
	}

	@Override
	public void rename(String did, String newName) {
		Playlist playlist = this.findByName(did);
		if (playlist != null) {
			// The map and the background write both get the renamed playlist.
			Playlist renamed = Playlist.FACTORY.removeVideo(playlist, newName);
			// The renamed value is stored under the original playlist's id, whatever id it
			// carries, and UpdateRunnable writes it with source.add.
			this.playlists.put(playlist.getId(), renamed);
			this.executor.execute(new UpdateRunnable(this, renamed));
		}
	}

	@Override
	public void setTrackIds(String trackId, List didList) {
		Playlist playlist = this.findByName(trackId);
		if (playlist != null) {
			// The id list is replaced through withVideoIds and saved the same way as a new
			// playlist.
			this.onUpsert(Playlist.FACTORY.withVideoIds(playlist, didList));
		}
	}

	@Override
	public void updateDescription(String playlistId, String newDescription) {
		Playlist playlist = this.findByName(playlistId);
		if (playlist != null) {
			// The new text is applied through withTitle.
			this.onUpsert(Playlist.FACTORY.withTitle(playlist, newDescription));
		}
	}

	@Override
	public void updateTitle(String playlistId, String newTitle) {
		Playlist playlist = this.findByName(playlistId);
		if (playlist != null) {
			// The argument is passed to FACTORY.addVideo.
			this.onUpsert(Playlist.FACTORY.addVideo(playlist, newTitle));
		}
	}
	
	public static final class DeleteRunnable implements Runnable {
		public final PlaylistRepository2 repository;
		public final Playlist playlist;

		public DeleteRunnable(PlaylistRepository2 repository, Playlist playlist) {
			this.repository = repository;
			this.playlist = playlist;
		}

		@Override
		public final void run() {
			this.repository.source.remove(this.playlist);
			this.repository.onSync();
			this.repository.onNotify();
		}
	}

	public static final class InsertRunnable implements Runnable {
		public final PlaylistRepository2 repository;
		public final Playlist playlist;

		public InsertRunnable(PlaylistRepository2 repository, Playlist playlist) {
			this.repository = repository;
			this.playlist = playlist;
		}

		@Override
		public final void run() {
			// Only the insert path catches failures: an exception from the source is printed, and
			// onSync and onNotify are then skipped.
			try {
				this.repository.source.add(this.playlist);
				this.repository.onSync();
				this.repository.onNotify();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static final class LoadAllRunnable3 implements Runnable {
		public final PlaylistRepository2 repository;

		public LoadAllRunnable3(PlaylistRepository2 repository) {
			this.repository = repository;
		}

		@Override
		public final void run() {
			// The whole swap, including the notify, runs while holding the map's monitor.
			synchronized (this.repository.playlists) {
				List list = this.repository.onFetch();
				// Clearing before refilling makes the map match the source's items exactly.
				this.repository.playlists.clear();
				for (Playlist playlist : (List<Playlist>) list) {
					this.repository.playlists.put(playlist.getId(), playlist);
				}
				this.repository.onNotify();
			}
		}
	}

	public static final class NotifyRunnable3 implements Runnable {
		public final PlaylistRepository2 repository;

		public NotifyRunnable3(PlaylistRepository2 repository) {
			this.repository = repository;
		}

		@Override
		public final void run() {
			this.repository.onNotify();
		}
	}

	public static final class UpdateRunnable implements Runnable {
		public final PlaylistRepository2 repository;
		public final Playlist playlist;

		public UpdateRunnable(PlaylistRepository2 repository, Playlist playlist) {
			this.repository = repository;
			this.playlist = playlist;
		}

		@Override
		public final void run() {
			this.repository.source.add(this.playlist);
			this.repository.onSync();
			this.repository.onNotify();
		}
	}
	
	public interface ChangeListener {
		void onChanged();
	}
}
