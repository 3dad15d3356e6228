/*
 * Keeps cache entries in a map keyed by string and tells registered listeners after every store.
 * load() first stores a loading entry, then a FetchTask opens a feed on a background thread, turns
 * its items into models and replaces the history with them. A SaveTask then stores a loaded entry
 * under the same key, which replaces the loading one. get() never returns null: a key with no
 * entry gives a fresh notLoaded entry.
 */
package com.easy.app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.IoDispatcher;
import app.stream.BrowseFeed;
import app.strings.StringDecoder;
import app.ui.HistoryStore;

public final class DataStore2
  implements DataSource2
{
  /**
   * Maps an entry key to its CacheEntry; every read and write holds this map's monitor.
   */
  public final HashMap cache = new HashMap();
  public final ArrayList listeners = new ArrayList();
  public final Api api;
  public final HistoryStore history;

  public DataStore2(final Api forkApi, final HistoryStore forkGetHistory)
  {
    super();
    api = forkApi;
    history = forkGetHistory;
  }

  /**
   * Calls each listener in list order on the calling thread; after load() this is the SaveTask
   * worker thread, not the main thread.
   */
  public final void notifyListeners()
  {
    for(int j = 0; j < listeners.size(); ++j)
    {
      DataSource2.Listener listener = (DataSource2.Listener)listeners.get(j);
      listener.onDataChanged();
    }
    return;
  }

  /**
   * Replaces any earlier entry with the same key, such as a loading entry being replaced by a
   * loaded one, and notifies only after the lock is released.
   */
  public final void put(CacheEntry cacheEntry)
  {
    String s = cacheEntry.getKey();
    synchronized(cache)
    {
      cache.put(s, cacheEntry);
    }
    notifyListeners();
    return;
  }

  @Override
  public CacheEntry get(String key)
  {
    synchronized(cache)
    {
      if(!cache.containsKey(key))
      {
        return CacheEntry.factory.notLoaded(key);
      }
      CacheEntry cacheEntry = (CacheEntry)cache.get(key);
      return cacheEntry;
    }
  }

  @Override
  public void load(String playlistUrl)
  {
    // Listeners see the loading state first; the loaded entry arrives later from SaveTask, and if
    // the same URL is loaded twice, the later put wins.
    CacheEntry entryOfTypeLoading = CacheEntry.factory.loading(playlistUrl);
    put(entryOfTypeLoading);
    FetchTask fetchTask = new DataStore2.FetchTask(this, playlistUrl, null);
    fetchTask.execute();
    return;
  }

  @Override
  public void removeListener(DataSource2.Listener listener)
  {
    listeners.remove(listener);
    return;
  }

  @Override
  public void addListener(DataSource2.Listener listener)
  {
    // Adding a listener that is already registered does nothing, so it is told of each change
    // once.
    if(listeners.contains(listener));
    else
      listeners.add(listener);
    return;
  }

  public static final class FetchTask extends AsyncTask
  {
    // Only stage 0 does any work.
    public int stage;
    public final DataStore2 store;
    public final String name;

    public FetchTask(DataStore2 dataStore2, String s, Object ignored) {
      store = dataStore2;
      name = s;
    }

    @Override
    public final Object doInBackground(Object[] params)
    {
      if (stage == 0) {
        // The list starts empty, so if opening or fetching the feed throws, the history is emptied
        // and an empty list is still cached as loaded.
        List list = new ArrayList();
        String suffix = StringDecoder.decode(-1205854466346616L) + StringDecoder.decode(-1205961840529016L);
        String target = StringDecoder.decode(-1205974725430904L) + name + StringDecoder.decode(-1206116459351672L) + suffix;
        try {
          BrowseFeed browseFeed = (BrowseFeed) IoDispatcher.INSTANCE.open(target);
          browseFeed.setUseCache(false);
          list = PlaylistLoader.toModels(browseFeed.fetchPage().getItems());
        } catch (Exception e) {
          e.printStackTrace();
        }
        // The history is replaced before the cache entry changes, so listeners that react to the
        // put already see the new history.
        store.history.replaceAll(list);
        new SaveTask(this, list, null).execute();
        return StringDecoder.decode(-1206150819090040L);
      }
      return null;
    }

    public static final class SaveTask extends AsyncTask
    {
      // Only stage 0 does any work.
      public int stage;
      public final DataStore2.FetchTask task;
      public final List items;

      public SaveTask(DataStore2.FetchTask task, List items, Object ignored) {
          this.task = task;
          this.items = items;
      }

      @Override
      public final Object doInBackground(Object[] params)
      {
        if (stage == 0) {
          DataStore2.FetchTask task = this.task;
          // The entry is built with the fetch task's name, so it overwrites the loading entry that
          // load() stored under that key.
          task.store.put(CacheEntry.factory.loaded(task.name, items));
          return StringDecoder.decode(-1205850171379320L);
        }
        return null;
      }
    }
  }
}
