/*
 * Keeps an in-memory map of history items by media id and mirrors changes into ItemCache on the
 * executor. The constructor queues a load that refills the map from the stored records while
 * keeping entries added meanwhile. Writes end in replaceAll, which updates the map and queues a
 * SaveTask that stores the items and then calls scheduleSync. clear empties the map at once and
 * the source later. Lookups fall back from the map to App.sessionCache.
 */
package com.easy.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import app.strings.StringDecoder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.HistoryStore;
import app.ui.ItemCache;

/**
 * In-memory history keyed by media id, backed by ItemCache. Every access to itemsById is
 * guarded by its own monitor. Source reads and writes run on the executor.
 */
public final class MediaItemRepository implements HistoryStore {
    public final Executor executor;
    public final HashMap itemsById = new HashMap();
    public final ArrayList pending = new ArrayList();
    /**
     * Consulted by scheduleSync; when it is not available, the sync is re-posted through it as a
     * DeferredSyncTask.
     */
    public final DelayedRunner handler;
    public final ItemCache source;

    public static final class InitialLoadTask implements Runnable {
        public final MediaItemRepository owner;

        public InitialLoadTask(MediaItemRepository mediaItemRepository) {
            this.owner = mediaItemRepository;
        }

        public final void run() {
            // The lock is held across the source read, so writers on other threads wait until the
            // load has merged its results.
            synchronized (this.owner.itemsById) {
                List recordsSnapshot = this.owner.source.get();
                // The map is cleared before the refill, and anything inserted earlier is put back
                // over the source snapshot.
                HashMap insertedEarlier = new HashMap(this.owner.itemsById);
                this.owner.itemsById.clear();
                for (Object next : recordsSnapshot) {
                    this.owner.itemsById.put(((TrackRecord) next).getMediaId(), TrackRecord.Companion.toEntity((TrackRecord) next));
                }
                this.owner.itemsById.putAll(insertedEarlier);
                // Still called under the lock, with the snapshot converted to entities first.
                this.owner.scheduleSync(TrackRecord.Companion.toEntityList(recordsSnapshot));
            }
        }
    }

    public static final class ClearTask implements Runnable {
        public final MediaItemRepository owner;

        public ClearTask(MediaItemRepository mediaItemRepository) {
            this.owner = mediaItemRepository;
        }

        public final void run() {
            this.owner.source.clear();
        }
    }

    /**
     * Re-enters scheduleSync with the same list when the handler runs it.
     */
    public static final class DeferredSyncTask implements Runnable {
        public final MediaItemRepository owner;
        public final List items;

        public DeferredSyncTask(MediaItemRepository mediaItemRepository, List list) {
            this.owner = mediaItemRepository;
            this.items = list;
        }

        public final void run() {
            this.owner.scheduleSync(this.items);
        }
    }

    public static final class SaveTask implements Runnable {
        public final MediaItemRepository owner;
        public final List items;

        public SaveTask(MediaItemRepository mediaItemRepository, List list) {
            this.owner = mediaItemRepository;
            this.items = list;
        }

        public final void run() {
            // Runs on the executor: the items become models, the models are stored, and the stored
            // models are converted back to entities for the sync.
            List models = TrackRecord.Companion.toModelList(this.items);
            this.owner.source.insertAll(models);
            this.owner.scheduleSync(TrackRecord.Companion.toEntityList(models));
        }
    }

    public MediaItemRepository(DelayedRunner uiHandler, ItemCache mediaItemSource, Executor executor) {
        this.handler = uiHandler;
        this.source = mediaItemSource;
        this.executor = executor;
        // Starts the initial load in the constructor. Writes made before it runs are kept by
        // InitialLoadTask.
        executor.execute(new InitialLoadTask(this));
    }

    @Override // app.ui.HistoryStore
    public void replaceAll(List list) {
        synchronized (this.itemsById) {
            for (Object next : list) {
                this.itemsById.put(((MediaItem2) next).getMediaId(), next);
            }
            cacheAndNotify(list);
        }
    }

    @Override // app.ui.HistoryStore
    public void insert(MediaItem2 trackInfo) {
        // A null item throws here, before any lock is taken.
        Intrinsics.checkNotNull(trackInfo);
        synchronized (this.itemsById) {
            this.itemsById.put(trackInfo.getMediaId(), trackInfo);
            ArrayList arrayList = new ArrayList();
            arrayList.add(trackInfo);
            // The monitor is reentrant, so calling replaceAll while holding it is allowed; the put
            // above is repeated there and again in cacheAndNotify.
            replaceAll(arrayList);
        }
    }

    @Override // app.ui.HistoryStore
    public List getAll() {
        synchronized (this.itemsById) {
            // Returns a copy so callers can iterate without the lock; its order follows the
            // HashMap and is unspecified.
            return CollectionsKt.toList(this.itemsById.values());
        }
    }

    @Override // app.ui.HistoryStore
    public void clear() {
        synchronized (this.itemsById) {
            // The map is emptied immediately; the stored records are removed only later, when
            // ClearTask runs on the executor.
            this.itemsById.clear();
            this.executor.execute(new ClearTask(this));
        }
    }

    @Override // app.ui.HistoryStore
    public void addAll(List list) {
        // Same effect on the map and the source as replaceAll; the puts here are repeated inside
        // it.
        synchronized (this.itemsById) {
            for (Object next : list) {
                this.itemsById.put(((MediaItem2) next).getMediaId(), next);
            }
            replaceAll(list);
        }
    }

    @Override // app.ui.HistoryStore
    public MediaItem2 findByName(String str) {
        MediaItem2 cachedTrack;
        synchronized (this.itemsById) {
            cachedTrack = (MediaItem2) this.itemsById.get(str);
        }
        HashMap sessionCache = App.sessionCache;
        synchronized (sessionCache) {
            if (cachedTrack == null) {
                cachedTrack = (MediaItem2) sessionCache.get(str);
            }
        }
        return cachedTrack;
    }

    @Override // app.ui.HistoryStore
    public List filterNew(List ids) {
        MediaItem2 existing;
        ArrayList merged = new ArrayList();
        if (ids != null) {
            for (Object next : ids) {
                existing = this.findByName(((String) next));
                if (existing == null) {
                    existing = new MediaItem2(((String) next), ((String) next), StringDecoder.decode(-1441351818153592L), StringDecoder.decode(-1441356113120888L), StringDecoder.decode(-1441360408088184L), ((long) -1), StringDecoder.decode(-1441364703055480L), false);
                }
                merged.add(existing);
            }
        }
        return merged;
    }

    /**
     * Takes no lock itself; the callers shown invoke it while holding the itemsById monitor.
     */
    public final void cacheAndNotify(List items) {
        for (MediaItem2 track : (List<MediaItem2>) items) {
            this.itemsById.put(track.getMediaId(), track);
        }
        this.executor.execute(new SaveTask(this, items));
    }

    public final void scheduleSync(List list) {
        // When the handler is not available, the sync is posted through it with a delay of 0 and
        // this call returns.
        if (!this.handler.isAvailable()) {
            DelayedRunner.DelayedRunnerDefaults.postDelayed(this.handler, new DeferredSyncTask(this, list), 0L, 2, null);
            return;
        }
        Iterator it = this.pending.iterator();
        if (it.hasNext()) {
            it.next().getClass();
            throw null;
        }
    }
}
