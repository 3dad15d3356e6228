/*
 * Loads a feed for a given string on a background thread, turns its items into MediaItem2 models
 * and saves them. load() starts a new Thread running LoadTask, which calls loadPlaylist.
 * loadPlaylist takes the first section of the current session's feed and creates a playlist in the
 * repository. It then replaces the history store contents with the models and calls updateTitle
 * once per model with the new playlist id. toModels and toLocalItems both take a media id from the
 * part of each item URL after a separator, and reuse an item found in playback state when
 * possible.
 */
package com.easy.app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.strings.StringDecoder;
import app.ui.CryptoUtil;
import app.ui.HistoryStore;
import app.ui.LoadCallback;
import kotlin.jvm.internal.Intrinsics;
import app.stream.StreamType;
import media.StreamItem;
import util.ItemFactory;

import okhttp3.OkHttpClient;

public final class PlaylistLoader implements LoadCallback {

    public final PlaylistRepositoryApi dataSource;
    public final OkHttpClient httpClient;
    /**
     * Ids from the latest toLocalItems call. Each call replaces the whole list.
     */
    public static ArrayList getModels;
    public final HistoryStore playlistStore;

    public static final class LoadTask implements Runnable {

        public final PlaylistLoader loader;
        public final String string;
        public final String title;

        public LoadTask(PlaylistLoader playlistLoader, String str, String str2) {
            this.loader = playlistLoader;
            this.string = str;
            this.title = str2;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.loader.loadPlaylist(this.string, this.title);
        }
    }

    public PlaylistLoader(OkHttpClient httpClient, PlaylistRepositoryApi playlistRepositoryApi, HistoryStore historyStore) {
        this.httpClient = httpClient;
        this.dataSource = playlistRepositoryApi;
        this.playlistStore = historyStore;
    }

    @Override
    public void load(String st, String st2) {
        // Each call starts its own thread, and nothing prevents overlapping loads for the same
        // string.
        new Thread(new LoadTask(this, st, st2)).start();
    }

    public final void loadPlaylist(String string, String str) {
        // A null string only posts a notification; nothing is loaded or saved.
        if (string == null) {
            SettingsListener.SettingsListenerDefaults.onTextChangedDefaults(AppContainer2.services.getNotificationHelper(), StringDecoder.decode(-1354872651648632L), false, 2, null);
            return;
        }
        List items;
        try {
            items = new ArrayList();
            try {
                // The first entry of the keys response is taken as the item list. Any failure here
                // is passed to the outer handler, which reports it and stops before saving.
                items = (List) ((Map.Entry) App.getCurrentSession().loadFeed(ItemFactory.fromTitle(string), 0).sections.entrySet().iterator().next()).getValue();
            } catch (Exception unused) {
                throw unused;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CryptoUtil.reportError(null, null);
            return;
        } catch (Throwable th) {
            CryptoUtil.reportError(null, null);
            return;
        }
        // Failures while saving the loaded playlist are dropped silently
        try {
            if (items != null) {
                List models = toModels(items);
                // A null title is replaced by a default string.
                Playlist playlistCreate = this.dataSource.create(string, str == null ? StringDecoder.decode(-1355065925176952L) : str);
                // The store is replaced before the empty check, so an empty feed clears it. The
                // playlist is still created in that case.
                this.playlistStore.replaceAll(models);
                if (models != null && models.size() == 0) {
                    SettingsListener.SettingsListenerDefaults.onTextChangedDefaults(AppContainer2.services.getNotificationHelper(), StringDecoder.decode(-1355104579882616L), false, 2, null);
                }
                Iterator it = models.iterator();
                while (it.hasNext()) {
                    // updateTitle receives the new playlist's id and each model's media id, in
                    // feed order.
                    this.dataSource.updateTitle(playlistCreate.getId(), ((MediaItem2) it.next()).getMediaId());
                }
                return;
            }
            // A null item list raises an NPE that the catch below absorbs.
            Intrinsics.throwNpe();
            throw null;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Null entries are skipped. If the separator is not found, indexOf returns -1 and substring(0)
     * makes the whole URL the id.
     */
    public static List toModels(List list) {
        ArrayList arrayList = new ArrayList();
        for (StreamItem streamItem : (List<StreamItem>) list) {
            if (streamItem == null) {
                continue;
            }
            streamItem.getKind();
            StreamType noneType = StreamType.NONE;
            String strSubstring2 = streamItem.getUrl().substring(streamItem.getUrl().indexOf(StringDecoder.decode(-1354851176812152L)) + 1);
            MediaItem2 mediaItem2;
            // A zero duration always builds a new item; findByName is not even called then.
            // Otherwise an item already known to playback state is reused.
            if (streamItem.getDuration() == 0L || (mediaItem2 = App.appComponent.getPlaybackState().findByName(strSubstring2)) == null) {
                // The live flag is true only for LIVE_STREAM; the last argument is the kind's
                // ordinal.
                mediaItem2 = new MediaItem2(strSubstring2, streamItem.getTitle(), streamItem.getSubtitle(), streamItem.getCoverUrl(), streamItem.getAlbum(), streamItem.getDuration(), streamItem.getGenre(), streamItem.getKind() == StreamType.LIVE_STREAM, streamItem.getTag(), streamItem.getAuthor(), streamItem.getFlag(), streamItem.getKind().ordinal());
            }
            arrayList.add(mediaItem2);
        }
        return arrayList;
    }

    /**
     * Like toModels, but MIX items always get a new MediaItem2. Each result is cached in
     * App.sessionCache and wrapped for the home feed.
     */
    public static List toLocalItems(List list) {
        ArrayList arrayList = new ArrayList();
        getModels = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            StreamItem streamItem = (StreamItem) it.next();
            String strSubstring2 = streamItem.getUrl().substring(streamItem.getUrl().indexOf(StringDecoder.decode(-1354859766746744L)) + 1);
            // The id is recorded before the lookup, so an item skipped by an exception below still
            // has its id in getModels.
            getModels.add(strSubstring2);
            MediaItem2 mediaItem2;
            try {
                StreamType type = streamItem.getKind();
                if (type == StreamType.MIX || streamItem.getDuration() == 0L || (mediaItem2 = App.appComponent.getPlaybackState().findByName(strSubstring2)) == null) {
                    mediaItem2 = new MediaItem2(strSubstring2, streamItem.getTitle(), streamItem.getSubtitle(), streamItem.getCoverUrl(), streamItem.getAlbum(), streamItem.getDuration(), streamItem.getGenre(), streamItem.getKind() == StreamType.LIVE_STREAM, streamItem.getTag(), streamItem.getAuthor(), streamItem.getFlag(), streamItem.getKind().ordinal());
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            // A later item with the same id overwrites the earlier cache entry.
            App.sessionCache.put(strSubstring2, mediaItem2);
            arrayList.add(new HomeFeedAdapter.ChannelWrapper(mediaItem2));
        }
        return arrayList;
    }
}
