/*
 * Loads track lists over the network and keeps them in memory. fetchTracks serves lists from a
 * static map shared across instances; on a miss it fills the map from a ContentFeed page and adds
 * the parsed MediaItem2 list to the app's playback state. saveTracks starts a FetchTask that loads
 * each source's channel videos in the background. For each source a SaveTask then stores a
 * PlaylistSnapshot, replaces the HistoryStore contents and notifies listeners with that id.
 */
package com.easy.app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import base.ContentFeed;
import images.ImageUrls;
import app.ui.CryptoUtil;
import app.ui.HistoryStore;
import app.ui.ChannelPage;
import media.StreamItem;
import core.IoDispatcher;
import app.strings.StringDecoder;

import okhttp3.OkHttpClient;

public final class PlaylistCache implements PlaylistSource {

    public final HistoryStore api;
    public final OkHttpClient client;

    /**
     * addListener skips duplicates, so each listener is called at most once per update.
     */
    public final ArrayList listeners = new ArrayList();
    public final HashMap pending = new HashMap();

    public static final String baseUrl;
    /**
     * Static, so cached lists are shared by every instance and live for the whole process;
     * fetchTracks also uses it as its lock.
     */
    public static final HashMap cache;

    static {
        baseUrl = AppInfo.getProviderName();
        cache = new HashMap();
    }

    /**
     * Gives the exact size of a Collection and the estimate otherwise; it is only used to presize
     * a list, e.g. a 3-element list gives 3, and a plain Iterable with estimate 10 gives 10.
     */
    public static int sizeOf(Iterable iterable, int estimate) {
        return iterable instanceof Collection
                ? ((Collection) iterable).size()
                : estimate;
    }

    @Override
    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public List fetchTracks(String id) {
        HashMap cache = PlaylistCache.cache;
        // The whole fetch runs under the cache lock, so a second caller for the same id waits and
        // then finds the first caller's result instead of fetching again.
        synchronized (cache) {
            if (!cache.containsKey(id)) {
                try {
                    ContentFeed request =
                            (ContentFeed) IoDispatcher.INSTANCE.open(buildUrl(id));
                    // Caching is switched off on the feed itself, which leaves the static map as
                    // the only cache.
                    request.setUseCache(false);
                    List body = request.fetchPage().getItems();
                    List tracks = parseTracks(body);
                    cache.put(id, tracks);
                    App.appComponent.getPlaybackState()
                            .addAll(tracks);
                    return tracks;
                } catch (Exception e) {
                    try {
                        CryptoUtil.reportThrowable(new Exception(
                                id + e.getMessage()));
                        e.printStackTrace();
                    } catch (Exception e2) {
                        CryptoUtil.reportThrowable(e2);
                        e2.printStackTrace();
                    }
                }
            } else {
                // Returns the stored list object itself, so every caller for this id shares one
                // list.
                return (List) cache.get(id);
            }
            return new ArrayList();
        }
    }

    @Override
    public void saveTracks(final List tracks) {
        // This task is built but never executed; FetchTask does the loading.
        new AsyncTask<Object, Object, Object>() {
            @Override
            public Object doInBackground(Object params[]) {
                synchronized (pending) {
                    for (Object id : tracks) {
                        pending.put((String) id,
                                PlaylistSnapshot.factory.createEmpty((String) id));
                        notifyListeners((String) id);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Object result) {
            }
        };

        new FetchTask(this, tracks, null).execute();
    }

    /**
     * Each item's id is the part of its URL after the first occurrence of a fixed marker; if the
     * marker is missing, indexOf gives -1, so adding 1 keeps the whole URL.
     */
    public List parseTracks(List tracks0) {
        List result = new ArrayList();
        for (StreamItem track : (List<StreamItem>) tracks0) {
            MediaItem2 item = new MediaItem2(
                    track.getUrl().substring(track.getUrl().indexOf(
                            StringDecoder.decode(-1475230520184440L)) + 1),
                    track.getTitle(),
                    track.getSubtitle(),
                    ImageUrls.normalize(track.getCoverUrl()),
                    StringDecoder.decode(-1475239110119032L),
                    track.getDuration(),
                    StringDecoder.decode(-1475243405086328L),
                    false);
            result.add(item);
        }
        return result;
    }

    public final MediaItem2 toEntity(Book book) {
        return new MediaItem2(
                book.getName(),
                book.getAuthor(),
                book.getLocalPath(),
                book.getCategory(),
                book.getState(),
                book.getUpdateTime(),
                book.getUrl(),
                book.getFinished());
    }

    /**
     * Gives an empty list when the API returns no channel page; otherwise one MediaItem2 per
     * video, each cast to Book.
     */
    public final List loadTracks(String id) {
        ChannelPage result = AppContainer2.services.getApiService()
                .getChannel(id);
        if (result == null) {
            return Collections.EMPTY_LIST;
        }

        List books = result.getVideos();
        ArrayList snapshots = new ArrayList(
                sizeOf(books, 10));
        for (Object book : books) {
            snapshots.add(toEntity((Book) book));
        }
        return snapshots;
    }

    /**
     * An id that already contains a fixed marker is returned unchanged as a full URL; any other id
     * is appended after a prefix, the provider value and a separator.
     */
    public final String buildUrl(String id) {
        if (id.contains(StringDecoder.decode(-1474994296983160L))) {
            return id;
        }

        return StringDecoder.decode(-1475058721492600L)
                + AppInfo.getProviderValue()
                + StringDecoder.decode(-1475114556067448L)
                + id;
    }

    /**
     * Listeners run on the calling thread, which for SaveTask is the AsyncTask worker.
     */
    public final void notifyListeners(String id) {
        synchronized (listeners) {
            ArrayList registered = listeners;
            for (int i = 0; i < registered.size(); i++) {
                ((Listener) registered.get(i)).onUpdated(id);
            }
        }
    }

    public PlaylistCache(OkHttpClient client, HistoryStore api) {
        this.client = client;
        this.api = api;
    }

    /**
     * Writes the snapshot into pending before notifying, so listeners called for sourceId already
     * find the new data there and in the HistoryStore.
     */
    public static final class SaveTask extends AsyncTask<Object, Object, Object> {
        public final FetchTask fetchTask;
        public final String sourceId;
        public final List tracks;

        public SaveTask(FetchTask fetchTask, String sourceId, List tracks, Object params) {
            this.fetchTask = fetchTask;
            this.sourceId = sourceId;
            this.tracks = tracks;
        }

        @Override
        public final Object doInBackground(Object params[]) {
            fetchTask.playlistCache.pending.put(
                    sourceId,
                    PlaylistSnapshot.factory.create(
                            sourceId,
                            tracks));
            fetchTask.playlistCache.api.replaceAll(tracks);
            fetchTask.playlistCache.notifyListeners(sourceId);
            return StringDecoder.decode(-1474985707048568L);
        }
    }

    public static final class FetchTask extends AsyncTask<Object, Object, Object> {
        public final PlaylistCache playlistCache;
        public final List sources;

        public FetchTask(PlaylistCache playlistCache, List sources, Object params) {
            this.playlistCache = playlistCache;
            this.sources = sources;
        }

        /**
         * A load that throws is printed and skipped; loadTracks returns an empty list, not null,
         * for a missing page, so that empty result still gets its own SaveTask.
         */
        @Override
        public final Object doInBackground(Object params[]) {
            for (Object source : sources) {
                List tracks = null;
                try {
                    tracks = playlistCache.loadTracks((String) source);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (tracks == null) {
                    continue;
                }
                new SaveTask(this, (String) source, tracks, null).execute();
            }
            return StringDecoder.decode(-1474990002015864L);
        }
    }
}
