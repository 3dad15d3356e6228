/*
 * Builds the home screen's item list and hands it to the player-controller view. refresh(force)
 * first passes a shared 3-second gate and a network-blocked retry count. It then fetches browse
 * sections when none are held or force is set, and stores each entry not yet known in the
 * playback-state history store. buildRows turns the sections into typed rows, and view.loadQueue
 * receives the header items followed by those rows. On any failure it reports the error, shows a
 * toast and loads items built from the settings store instead. load and refresh register listeners
 * and setFilter installs sections before each delegates to refresh(boolean), and every pass that
 * gets past the gates asks the active activity to refresh home and header.
 */
package com.easy.app;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

import app.stream.BrowseFeed;
import app.errors.ResponseException;
import app.feed.FeedPayload;
import app.feed2.Channel;
import app.feed2.FeedRequest;
import app.feed2.Playlist;
import app.net.Services;
import images.ImageUrls;
import links.JsonParser;
import media.StreamItem;
import app.stream.StreamType;
import app.net.PageResult;
import app.json.Cookie2;
import core.IoDispatcher;
import ads.interstitial.StatsReporter;
import app.strings.StringDecoder;
import app.ui.CryptoUtil;
import ui.FavoritesHelper;
import app.ui.HistoryContract;
import app.ui.HistoryStore;
import kotlin.collections.CollectionsKt;
import ui.LocalCache;
import common.SectionModel;
import ui.SessionEvents;
import app.ui.UserAction;
import app.parser.RequestBodies;

public final class HomeFeedLoader implements UserAction {
    /**
     * Static, so it is shared by every loader: it counts passes skipped while App.isNetworkBlocked
     * is set and goes back to 0 when a pass proceeds.
     */
    public static int retryCount;
    /**
     * Static start time in milliseconds of the last pass that got past both gates; any call within
     * 3000 ms of it is skipped.
     */
    public static long lastLoadTime;
    public final PlayerController4 view;
    public final PlaylistStore3 store;
    public final HistoryContract prefs;
    public final PlaybackHost repository;
    public final StateSource network;
    public final Random random;
    public final PlaybackState library;
    public final LocalCache cache;
    public final Analytics analytics;
    public final HistoryStore settings;
    public final PlaylistSource adsManager;
    /**
     * Maps each FeedRequest.Key to its List of StreamItem; it stays null until a fetch or
     * setFilter supplies one, and refresh(false) fetches only while it is null.
     */
    public HashMap sections;
    public FeedPayload header;
    /**
     * The three listeners are created during field initialization, before the constructor body
     * runs; each only stores this loader as its owner.
     */
    public final AdCallbacks adListener = createAdListener();
    public final SessionCallbacks sessionListener = createSessionListener();
    public final EventCallbacks eventListener = createEventListener();
    public Cookie2 pageInfo;
    public String cursor;
    /**
     * When this loader last fetched a next page; FeedView2's paging allows one fetch per second.
     */
    public long lastFetchTime;
    public final Object lock;

    public HomeFeedLoader(PlayerController4 view, Object source, Object lock, PlaylistStore3 store, HistoryContract prefs,
            PlaybackHost repository, StateSource network, Random random, PlaybackState library, LocalCache cache,
            Analytics analytics, HistoryStore settings, PlaylistSource adsManager, SessionEvents sessionEvents, Object marker) {
        this.view = view;
        this.lock = lock;
        this.store = store;
        this.prefs = prefs;
        this.repository = repository;
        this.network = network;
        this.random = random;
        this.library = library;
        this.cache = cache;
        this.analytics = analytics;
        this.settings = settings;
        this.adsManager = adsManager;
    }

    /**
     * Rows follow the map's key iteration order, which HashMap does not define. Each key yields
     * one row, except FULLVIDEO keys, which yield one ChannelWrapper per model.
     */
    public static ArrayList buildRows(HashMap map) {
        ArrayList list = new ArrayList<>();
        for (FeedRequest.Key key : (Set<FeedRequest.Key>) map.keySet()) {
            List entries = (List) map.get(key);
            List models = PlaylistLoader.toModels(entries);
            if (key.type == FeedRequest.Type2.FULLVIDEO) {
                for (MediaItem2 mix : (List<MediaItem2>) models) {
                    list.add(new HomeFeedAdapter.ChannelWrapper(mix));
                }
                continue;
            }

            // allHidden: every entry is hidden; allMatching: every visible entry ends with the suffix
            boolean allHidden = entries.size() != 0;
            boolean allMatching = entries.size() != 0;
            // Hidden entries are skipped, and the first visible entry without the suffix clears
            // both flags and ends the scan. An empty list starts with both flags false. Example:
            // [hidden, visible ending with the suffix] leaves allHidden false and allMatching
            // true.
            for (StreamItem entry : (List<StreamItem>) entries) {
                if (entry.isHidden()) {
                    continue;
                }
                if (!entry.getUrl().endsWith(StringDecoder.decode(-1267985463250552L))) {
                    allHidden = false;
                    allMatching = false;
                    break;
                }
                allHidden = false;
            }
            FeedRequest.Type2 type = key.type;
            // Row choice: SHORT_LIST_GRID gives a Channel, SHORT_LIST or an all-hidden list falls
            // to the Playlist branch, PLAYLIST gives a TrackInfo, and every other type gives a
            // SectionModel.
            if (type == FeedRequest.Type2.SHORT_LIST_GRID) {
                list.add(new Channel(key.title, models, entries));
            } else if (type != FeedRequest.Type2.SHORT_LIST && !allHidden) {
                // The first model's media id goes into the playlist row's image URL between two
                // decoded constants; with no models that URL is null.
                MediaItem2 first = models.size() == 0 ? null : (MediaItem2) models.get(0);
                if (key.type == FeedRequest.Type2.PLAYLIST) {
                    list.add(new TrackInfo(key.subtitle, key.title,
                            first != null
                                    ? StringDecoder.decode(-1268006938087032L) + first.getMediaId() + StringDecoder.decode(-1268110017302136L)
                                    : null,
                            key.count));
                    continue;
                }
                SectionModel row = new SectionModel(key.title, models);
                // Mode 1 is set for PLAYLIST_LIST keys, or when every visible entry ends with the
                // suffix.
                if (key.type == FeedRequest.Type2.PLAYLIST_LIST || allMatching) {
                    row.mode = 1;
                }
                list.add(row);
            } else {
                list.add(new Playlist(key.title, models, entries));
            }
        }
        return list;
    }

    @Override
    public void dispose() {
        // dispose mirrors load and refresh: the ad and network listeners are held only between
        // those calls and dispose, while the session listener is removed on load or refresh and
        // added again here.
        this.adsManager.removeListener(this.adListener);
        this.network.removeListener(this.eventListener);
        this.library.addListener(this.sessionListener);
    }

    @Override
    public void refresh() {
        this.adsManager.addListener(this.adListener);
        this.network.addListener(this.eventListener);
        this.library.removeListener(this.sessionListener);
        // force true refetches the sections even when some are already held.
        this.refresh(true);
    }

    @Override
    public void load() {
        this.adsManager.addListener(this.adListener);
        this.network.addListener(this.eventListener);
        this.library.removeListener(this.sessionListener);
        // force false fetches only when no sections are held yet; otherwise it rebuilds rows from
        // the held map.
        this.refresh(false);
    }

    @Override
    public void search(String key) {
        PlaylistStore3 playlistStore = this.store;
        // Adds the key to the favorites of the store's current value, resets the session
        // controller's favorites refresher to false and logs FAVORITES_OPEN.
        FavoritesHelper.add(playlistStore.get(), key);
        MainActivity.controllerHolder.getSessionController().favoritesRefresher.setValue(false);
        this.analytics.track(Analytics.Event.FAVORITES_OPEN);
    }

    @Override
    public void setFilter(FeedRequest request) {
        // A null request, or one whose sections are null or empty, is ignored and the current
        // state kept. Otherwise the call to refresh(false) finds sections set, skips the network
        // and only rebuilds rows, though it is still subject to the 3-second gate.
        if (request != null) {
            HashMap map = request.sections;
            if (map != null && map.size() != 0) {
                this.sections = request.sections;
                this.pageInfo = request.header;
                this.cursor = request.url;
                this.refresh(false);
            }
        }
    }

    public void submitList(ArrayList list) {
        // Passes the list straight to the view, with no header items added.
        this.view.updateQueue(list);
    }

    public final EventCallbacks createEventListener() {
        return new EventCallbacks(this);
    }

    public final SessionCallbacks createSessionListener() {
        return new SessionCallbacks(this);
    }

    public final AdCallbacks createAdListener() {
        return new AdCallbacks(this);
    }

    public final void refresh(boolean force) {
        long now = System.currentTimeMillis();
        StatsReporter.isNotRegistered();
        // Example: a pass started at 10000 ms; a call at 12500 skips to next and returns, while a
        // call at 13000 proceeds. These early returns also skip the activity refresh at the end.
        if (now - lastLoadTime < 3000L) {
            view.skipToNext();
            return;
        }
        // Example: with the flag set and the count at 0, the first call is skipped (count 1) and
        // so is the second (count 2). The third passes and clears both the flag and the count.
        if (App.isNetworkBlocked && retryCount < 2) {
            view.skipToNext();
            retryCount++;
            return;
        }
        App.isNetworkBlocked = false;
        retryCount = 0;
        // Only passes that proceed move the window, so skipped calls do not extend it.
        lastLoadTime = now;
        try {
            ArrayList items = new ArrayList<>();
            // The setShuffle result is always the first item; the tiles item follows only when it
            // is non-null and either playback is on or the network is ready and the library is
            // fullscreen.
            boolean isFullScreen = network.isReady() && library.isFullscreen();
            items.add(view.setShuffle(false));
            if (library.isPlaying() || isFullScreen) {
                HomeFeedAdapter.TilesItem tilesItem = view.setRepeat(false);
                if (tilesItem != null) {
                    items.add(tilesItem);
                }
            }
            boolean notRegistered = StatsReporter.isNotRegistered();
            // The fetch runs when sections are missing or forced and
            // StatsReporter.isNotRegistered() is false; otherwise the held sections are reused as
            // they are.
            if ((this.sections == null || force) && !notRegistered) {
                BrowseFeed feed;
                try {
                    // A ResponseException leaves feed null here instead of aborting the pass.
                    feed = new BrowseFeed(IoDispatcher.INSTANCE, new JsonParser().parse(StringDecoder.decode(-1267646160834168L)));
                } catch (ResponseException e) {
                    e.printStackTrace();
                    feed = null;
                }
                // A page MainActivity already fetched is used once and cleared; otherwise the
                // current session fetches one, and an IOException leaves it null.
                PageResult pageResult = MainActivity.pendingPage;
                if (pageResult != null) {
                    MainActivity.pendingPage = null;
                } else {
                    try {
                        pageResult = App.getCurrentSession().fetch(null);
                    } catch (IOException e) {
                        e.printStackTrace();
                        pageResult = null;
                    }
                }
                try {
                    // If feed or pageResult is null this throws, and the error is passed on so the
                    // stored items are shown instead.
                    feed.initialData = RequestBodies.parse(pageResult.getMeta().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrowing sends control to the outer catch, which loads the fallback items.
                    throw e;
                }
                try {
                    FeedRequest request = feed.loadAlternatePage(false);
                    HashMap map = request.sections;
                    // More than one section is required. With one or none, a second feed is built
                    // from another decoded URL and its first page is used instead, while the
                    // cursor still comes from the original page.
                    if (map != null && map.size() > 1) {
                        this.sections = request.sections;
                        this.pageInfo = request.header;
                        this.cursor = pageResult.getUrl();
                    } else {
                        String fallbackUrl = StringDecoder.decode(-1267779304820344L);
                        BrowseFeed fallbackFeed = new BrowseFeed(IoDispatcher.INSTANCE, new JsonParser().parse(fallbackUrl));
                        fallbackFeed.initialData = RequestBodies.parse(Services.client.request(null, fallbackUrl).getMeta().toString());
                        FeedRequest fallbackRequest = fallbackFeed.loadFirstPage(false);
                        this.sections = fallbackRequest.sections;
                        this.pageInfo = fallbackRequest.header;
                        this.cursor = pageResult.getUrl();
                    }
                } catch (Exception e) {
                    // A failure here is printed and swallowed, so sections keep their previous
                    // value, possibly null, and rows are built from that.
                    e.printStackTrace();
                }
                HashMap loaded = this.sections;
                if (loaded != null) {
                    for (FeedRequest.Key key : (Set<FeedRequest.Key>) loaded.keySet()) {
                        for (StreamItem entry : (List<StreamItem>) this.sections.get(key)) {
                            // The name is the text after the first occurrence of a decoded
                            // separator; if the separator is absent, indexOf returns -1 and the
                            // whole URL is used.
                            String name = entry.getUrl().substring(entry.getUrl().indexOf(StringDecoder.decode(-1267942513577592L)) + 1);
                            // Only names not yet found are inserted, so repeated refreshes do not
                            // add the same entry twice.
                            if (App.appComponent.getPlaybackState().findByName(name) == null) {
                                HistoryStore historyStore = App.appComponent.getPlaybackState();
                                MediaItem2 mediaItem = new MediaItem2(name, entry.getTitle(), entry.getSubtitle(),
                                        ImageUrls.normalize(entry.getCoverUrl()), entry.getAlbum(), entry.getDuration(),
                                        entry.getGenre(), entry.getKind() == StreamType.LIVE_STREAM, entry.getTag(),
                                        entry.getAuthor(), entry.getFlag(), entry.getKind().ordinal());
                                historyStore.insert(mediaItem);
                            }
                        }
                    }
                }
            }
            HashMap loaded = this.sections;
            if (loaded != null) {
                // Section rows come after the header items.
                items.addAll(buildRows(loaded));
            }
            this.view.loadQueue(items, true);
        } catch (Exception e) {
            e.printStackTrace();
            CryptoUtil.reportError(StringDecoder.decode(-1267951103512184L), e);
            try {
                // A failure while showing the toast is printed so that the fallback list still
                // loads.
                MainActivity.controllerHolder.showToast(R.string.error_loading_feed, 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            ArrayList items = new ArrayList<>();
            boolean isFullScreen = network.isReady() && library.isFullscreen();
            items.add(view.setShuffle(false));
            if (library.isPlaying() || isFullScreen) {
                HomeFeedAdapter.TilesItem tilesItem = view.setRepeat(false);
                if (tilesItem != null) {
                    items.add(tilesItem);
                }
            }

            for (MediaItem2 item : (List<MediaItem2>) CollectionsKt.toList(this.settings.getAll())) {
                items.add(new HomeFeedAdapter.ChannelWrapper(item));
            }
            if (items.size() > 0) {
                this.view.loadQueue(items, true);
            }
        }
        try {
            // This runs after both the normal and the fallback paths; any exception from posting
            // the runnable is printed.
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    MainActivity.controllerHolder.refreshHome();
                    MainActivity.controllerHolder.updateHeader();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Its onUpdated ignores the value; it exists so the loader can be added to and removed from
     * the playlist source.
     */
    public static final class AdCallbacks implements PlaylistSource.Listener {
        public final HomeFeedLoader owner;

        public AdCallbacks(HomeFeedLoader owner) {
            this.owner = owner;
        }

        @Override
        public void onUpdated(String value) {
        }
    }

    public static final class SessionCallbacks implements PlaybackState.StateListener {
        public final HomeFeedLoader owner;

        public SessionCallbacks(HomeFeedLoader owner) {
            this.owner = owner;
        }
    }

    public static final class EventCallbacks implements StateSource.StateListener {
        public final HomeFeedLoader owner;

        public EventCallbacks(HomeFeedLoader owner) {
            this.owner = owner;
        }
    }
}
