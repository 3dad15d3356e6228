/*
 * Keeps MediaItem3 records in an in-memory map backed by a DownloadItemStore and tells registered
 * callbacks which ids changed. The constructor queues a LoadTask on the executor, which replaces
 * the map with the store's contents keyed by download URL. setItems adds items keyed by title and
 * queues a SaveTask that converts them and inserts them into the store. Both tasks finish by
 * notifying callbacks, and notifyListeners hands delivery to the scheduler whenever the scheduler
 * reports itself unavailable. getItem, setItems and LoadTask synchronize on itemsByKey.
 */
package com.easy.app;

import app.ui.DownloadItemStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class RecordRepository implements PlaylistStore2 {

    public final DelayedRunner scheduler;
    public final DownloadItemStore source;
    public final Executor executor;
    public final ArrayList listeners = new ArrayList();
    public final HashMap itemsByKey = new HashMap();

    public RecordRepository(DelayedRunner scheduler, DownloadItemStore source, Executor executor) {
        this.scheduler = scheduler;
        this.source = source;
        this.executor = executor;
        executor.execute(new LoadTask(this));
    }

    @Override
    public List process(List input) {
        // Keeps the input order, skips keys that have no entry and repeats duplicates. Example:
        // the keys ["a", "x", "a"] with only "a" stored yield [itemA, itemA].
        ArrayList result = new ArrayList();
        Iterator it = input.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            MediaItem3 item = getItem(key);
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public MediaItem3 getItem(String key) {
        synchronized (itemsByKey) {
            return (MediaItem3) itemsByKey.get(key);
        }
    }

    @Override
    public void setItems(List items) {
        synchronized (itemsByKey) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                MediaItem3 item = (MediaItem3) it.next();
                itemsByKey.put(item.getTitle(), item);
            }
            // Runs while the lock is held, puts the same items again under their titles and then
            // queues a SaveTask on the executor.
            putAndDispatch(items);
        }
    }

    @Override
    public void removeListener(PlaylistStore2.PlaylistCallback callback) {
        // ArrayList.remove uses equals and does nothing when the callback is absent.
        listeners.remove(callback);
    }

    @Override
    public void addListener(PlaylistStore2.PlaylistCallback callback) {
        // The contains check uses equals, so registering the same callback twice leaves only one
        // entry.
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    public final void notifyListeners(List ids) {
        // When the scheduler is unavailable, wraps the ids in a NotifyTask posted with zero delay.
        // That task calls back into this method, so the availability check runs again at delivery.
        if (!scheduler.isAvailable()) {
            DelayedRunner.DelayedRunnerDefaults.postDelayed(scheduler, new NotifyTask(this, ids), 0L, 2, null);
            return;
        }
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            PlaylistStore2.PlaylistCallback cb = (PlaylistStore2.PlaylistCallback) it.next();
            cb.onItemsChanged(ids);
        }
    }

    public final void putAndDispatch(List items) {
        Iterator it = items.iterator();
        while (it.hasNext()) {
            MediaItem3 item = (MediaItem3) it.next();
            itemsByKey.put(item.getTitle(), item);
        }
        executor.execute(new SaveTask(this, items));
    }

    public static final class LoadTask implements Runnable {

        public final RecordRepository repository;

        public LoadTask(RecordRepository repository) {
            this.repository = repository;
        }

        @Override
        public final void run() {
            // Holds the lock across the store read, the rebuild and the notification, so getItem
            // and setItems wait until the load has finished.
            synchronized (repository.itemsByKey) {
                List loaded = repository.source.get();
                // Clearing the map first drops every entry that the store does not return,
                // including items that setItems put in before this task ran.
                repository.itemsByKey.clear();
                Iterator it = loaded.iterator();
                while (it.hasNext()) {
                    DownloadItem download = (DownloadItem) it.next();
                    repository.itemsByKey.put(download.getUrl(), DownloadItem.MAPPER.toErrorCode(download));
                }
                repository.notifyListeners(DownloadItem.MAPPER.toUrls(loaded));
            }
        }
    }

    public static final class NotifyTask implements Runnable {

        public final RecordRepository repository;
        public final List ids;

        public NotifyTask(RecordRepository repository, List ids) {
            this.repository = repository;
            this.ids = ids;
        }

        @Override
        public final void run() {
            repository.notifyListeners(ids);
        }
    }

    public static final class SaveTask implements Runnable {

        public final RecordRepository repository;
        public final List items;

        public SaveTask(RecordRepository repository, List items) {
            this.repository = repository;
            this.items = items;
        }

        @Override
        public final void run() {
            // Runs without the map lock. It converts the items into downloads, inserts them into
            // the store and notifies callbacks with the URLs taken from those downloads.
            DownloadItem.Mapper mapper = DownloadItem.MAPPER;
            List downloads = mapper.fromErrorCodes(items);
            repository.source.insertAll(downloads);
            repository.notifyListeners(mapper.toUrls(downloads));
        }
    }
}
