/*
 * Fetches track metadata by query, caches it, and broadcasts results to registered TrackListeners.
 * getOrQueue returns a known item at once, or returns a placeholder and starts a FetchTask that
 * calls load. fetchInfo checks the HistoryStore, otherwise sends a blocking OkHttp request, parses
 * the body with LyricParser and stores any parsed item. dispatch clears the query from pending and
 * notifies listeners, or reposts itself through the DelayedRunner when that runner is not
 * available. The constructor only fills static fields, so a Settings2 must exist before fetchInfo
 * or dispatch reads them.
 */
package app.ui;

import app.strings.StringDecoder;
import com.easy.app.AppInfo;
import com.easy.app.App;
import com.easy.app.DelayedRunner;
import com.easy.app.LyricParser;
import com.easy.app.MediaItem2;
import com.easy.app.OkHttpDownloader;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Settings2 {
    /**
     * Registered TrackListeners. Every access in this class synchronizes on the list itself.
     */
    public static final List listeners = new ArrayList();
    /**
     * Queries with a fetch in flight. getOrQueue adds to it and dispatch removes from it, so
     * getOrQueue starts a fetch for a query only when none is pending.
     */
    public static final List pending = new ArrayList();
    public static DelayedRunner handler;
    public static HistoryStore store;
    public static OkHttpClient httpClient;
    /**
     * The metadata text MetadataCache fetched last (see save).
     */
    public static String savedText;

    /**
     * Replays a dispatch later with the same id and info when the runner was not available.
     */
    public static final class DispatchTask implements Runnable {
        public final String videoId;
        public final MediaItem2 info;

        public DispatchTask(String videoId, MediaItem2 info) {
            this.videoId = videoId;
            this.info = info;
        }

        @Override
        public final void run() {
            Settings2.dispatch(this.videoId, this.info);
        }
    }

    public static final class FetchTask implements Runnable {
        public final String videoId;

        public FetchTask(String videoId) {
            this.videoId = videoId;
        }

        @Override
        public final void run() {
            Settings2.load(this.videoId);
        }
    }

    /**
     * Each instance overwrites the shared static store, client and handler, so the last Settings2
     * constructed decides what every static method uses.
     */
    public Settings2(HistoryStore store, OkHttpClient httpClient, DelayedRunner handler) {
        Intrinsics.checkNotNull(store);
        Intrinsics.checkNotNull(httpClient);
        Intrinsics.checkNotNull(handler);
        Settings2.store = store;
        Settings2.httpClient = httpClient;
        Settings2.handler = handler;
    }

    public static void dispatch(String videoId, MediaItem2 info) {
        // When the runner is not available, the same dispatch is queued with zero delay and
        // nothing else happens now. pending is cleared only when the queued task runs.
        if (!handler.isAvailable()) {
            handler.postDelayed(new DispatchTask(videoId, info), 0L);
            return;
        }
        List list = pending;
        synchronized (list) {
            list.remove(videoId);
        }
        List list2 = listeners;
        // Listeners run while the lock is held. Iteration runs over a copy, so a listener may
        // call addListener or removeListener from inside onTrackInfo.
        synchronized (list2) {
            Iterator iterator = new ArrayList(list2).iterator();
            while (iterator.hasNext()) {
                TrackListener trackListener = (TrackListener) iterator.next();
                trackListener.onTrackInfo(videoId, info);
            }
        }
    }

    public static MediaItem2 getOrQueue(String query) {
        Intrinsics.checkNotNull(query);
        MediaItem2 cached = App.appComponent.getPlaybackState().findByName(query);
        if (cached != null) {
            return cached;
        }
        List list = pending;
        synchronized (list) {
            // A query that is already pending gets a placeholder and no new fetch. Otherwise, with
            // more than 4 queries pending, a placeholder is returned and nothing is fetched. With
            // exactly 4 pending, the query is added as the fifth and a fetch thread starts.
            if (!list.contains(query)) {
                if (list.size() > 4) {
                    return new MediaItem2(query, query, StringDecoder.decode(-1435334568971896L), StringDecoder.decode(-1435338863939192L), StringDecoder.decode(-1435343158906488L), -1L, StringDecoder.decode(-1435347453873784L), false);
                }
                list.add(query);
                new Thread(new FetchTask(query)).start();
                return new MediaItem2(query, query, StringDecoder.decode(-1435351748841080L), StringDecoder.decode(-1435356043808376L), StringDecoder.decode(-1435360338775672L), -1L, StringDecoder.decode(-1435364633742968L), false);
            }
            return new MediaItem2(query, query, StringDecoder.decode(-1435317389102712L), StringDecoder.decode(-1435321684070008L), StringDecoder.decode(-1435325979037304L), -1L, StringDecoder.decode(-1435330274004600L), false);
        }
    }

    public static MediaItem2 fetchInfo(String query) {
        MediaItem2 myInfo = null;
        Intrinsics.checkNotNull(query);
        // Checks the static store set by the constructor, and a hit skips the network.
        MediaItem2 cached = store.findByName(query);
        if (cached != null) {
            return cached;
        }
        Response execute;
        try {
            // execute blocks, so this runs off the calling thread through FetchTask. The query is
            // URL-encoded as UTF-8 and appended after the provider value, and one decoded header
            // carries the provider name.
            execute = Settings2.httpClient.newCall(new Request.Builder().url(StringDecoder.decode(-1435368928710264L) + AppInfo.getProviderValue() + StringDecoder.decode(-1435424763285112L) + URLEncoder.encode(query, "UTF-8")).header(StringDecoder.decode(-1435467712958072L), AppInfo.getProviderName()).build()).execute();
        } catch (IOException e3) {
            // On IOException a placeholder item comes back, so listeners still hear about the
            // query. Any other throwable here returns null.
            OkHttpDownloader.closer.closeQuietly(null, null);
            return new MediaItem2(query, query, StringDecoder.decode(-1435549317336696L), StringDecoder.decode(-1435553612303992L), StringDecoder.decode(-1435557907271288L), -1L, StringDecoder.decode(-1435562202238584L), false);
        } catch (Throwable unused2) {
            OkHttpDownloader.closer.closeQuietly(null, null);
            return null;
        }
        try {
            ResponseBody body = execute.body();
            // Only a parsed non-null result is stored and returned. An empty body, or one
            // LyricParser can't parse, yields a placeholder that is not stored, so a later call
            // tries the network again.
            if (body != null) {
                String string = body.string();
                myInfo = LyricParser.parse(query, string);
                if (myInfo != null) {
                    Settings2.store.insert(myInfo);
                    OkHttpDownloader.closer.closeQuietly(body, execute);
                    return myInfo;
                }
            }
            OkHttpDownloader.closer.closeQuietly(body, execute);
            return new MediaItem2(query, query, StringDecoder.decode(-1435514957598328L), StringDecoder.decode(-1435519252565624L), StringDecoder.decode(-1435523547532920L), -1L, StringDecoder.decode(-1435527842500216L), false);
        } catch (IOException e) {
            OkHttpDownloader.closer.closeQuietly(null, execute);
            return new MediaItem2(query, query, StringDecoder.decode(-1435532137467512L), StringDecoder.decode(-1435536432434808L), StringDecoder.decode(-1435540727402104L), -1L, StringDecoder.decode(-1435545022369400L), false);
        } catch (Throwable th) {
            OkHttpDownloader.closer.closeQuietly(null, execute);
            OkHttpDownloader.closer.closeQuietly(null, null);
            return myInfo;
        }
    }

    /**
     * Keeps the metadata text MetadataCache fetched, until the next fetch replaces it.
     */
    public static void save(String json) {
        savedText = json;
    }

    /**
     * Returns false when the listener was not registered.
     */
    public static boolean removeListener(TrackListener listener) {
        List list = listeners;
        synchronized (list) {
            return list.remove(listener);
        }
    }

    /**
     * Duplicates are refused, with false returned, so each listener is called at most once per
     * dispatch.
     */
    public static boolean addListener(TrackListener listener) {
        List list = listeners;
        synchronized (list) {
            if (list.contains(listener)) {
                return false;
            }
            return list.add(listener);
        }
    }

    /**
     * Runs on the caller's thread: a blocking fetch first, then dispatch, which may hand
     * notification over to the runner.
     */
    public static void load(String videoId) {
        dispatch(videoId, fetchInfo(videoId));
    }
}
