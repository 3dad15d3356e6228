/*
 * A feed screen as a RelativeLayout: it inflates a RecyclerView inside a SwipeRefreshLayout and
 * gives all loading to a UserAction, which is created lazily on first use. Outside edit mode that
 * action is a HomeFeedLoader, and its FeedListener callback puts results into the HomeFeedAdapter
 * and hides the progress indicators on the active activity. Loading starts on a background
 * AsyncTask when the view is attached, and the action is disposed when the view is detached.
 * Pull-to-refresh asks the page listener and then, in full-video or related mode, fetches streams
 * and passes them to the loader through setFilter. Reaching the bottom of the list starts a
 * LoadStreamTask, which fetches the next page from the loader's cursor and pageInfo and submits
 * the built rows.
 */
package app.feed2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.easy.app.AppContainer2;
import com.easy.app.App;
import com.easy.app.HomeFeedAdapter;
import com.easy.app.HomeFeedLoader;
import com.easy.app.IconView;
import com.easy.app.LinearLayoutManagerIMPL2;
import com.easy.app.MainActivity;
import com.easy.app.MediaItem2;
import com.easy.app.PlayerController4;
import com.easy.app.R;
import com.easy.app.RecyclerFadeHelper;
import com.easy.app.TappableTextView;
import com.easy.app.VideoCardView;
import com.easy.app.VideoPlayerView2;

import app.feed.FeedPayload;
import app.net.PageResult;
import app.stream.BrowseFeed;
import app.strings.StringDecoder;
import media.StreamItem;
import app.ui.AppComponent;
import app.ui.EntryMap;
import app.ui.HistoryContract;
import app.ui.HistoryStore;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.UserAction;

import app.errors.ResponseException;
import links.JsonParser;
import app.parser.RequestBodies;
import app.json.Cookie2;
import app.net.Services;
import core.IoDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class FeedView2 extends RelativeLayout {

    /**
     * Inflating with this view as the root attaches the layout and returns the root, so rootView
     * refers to this view itself.
     */
    public View rootView;
    /**
     * Shown while a refresh in full-video or related mode is loading, and hidden by the refresh
     * callbacks and by FeedListener.loadQueue and skipToNext.
     */
    public ProgressBar loadingIndicator2;
    /**
     * Static, so every constructor overwrites it and it holds the context of the most recently
     * created instance.
     */
    public static Context appContext;

    /**
     * Static accessor that the anonymous and nested classes use to reach the full-screen loading
     * indicator.
     */
    public static ProgressBar getLoadingIndicator(FeedView2 view) {
        return view.loadingIndicator2;
    }


    // View references
    public final TextView emptyText;

    /**
     * Optional; when it is null, pull-to-refresh skips the page request and only runs the
     * mode-specific reload.
     */
    public PageRequestListener listener;
    public final RecyclerView recyclerView;
    /**
     * Shown when scrolling reaches the bottom and a next-page task starts;
     * FeedListener.updateQueue hides it after appending.
     */
    public ProgressBar progressBar;

    /**
     * The two mode flags choose which stream loader a refresh uses; full-video is checked first,
     * so it wins when both are set.
     */
    public boolean isRelatedMode;
    public boolean isFullVideoMode;
    // Adapter
    public final HomeFeedAdapter adapter;


    public final UserActionProvider userActionProvider;

    public final AppComponentProvider appComponentProvider;

    public final HistoryManagerProvider historyManagerProvider;

    public final VideoRepositoryProvider videoRepositoryProvider;

    /**
     * Stateless singleton that fetches the app-wide component on each call, with no caching.
     */
    public static final class AppComponentProvider {
        public static final AppComponentProvider INSTANCE = new AppComponentProvider();

        public final AppComponent getAppComponent() {
            return App.getAppComponent();
        }
    }


    /**
     * Stateless singleton that reads the history store from the service locator on each call.
     */
    public static final class HistoryManagerProvider {
        public static final HistoryManagerProvider INSTANCE = new HistoryManagerProvider();

        public final HistoryContract getHistoryManager() {
            return AppContainer2.services.getHistoryStore();
        }
    }


    /**
     * Reads the playback state through the owning view's app component on every call, so it always
     * follows the current component.
     */
    public static final class VideoRepositoryProvider {
        public final FeedView2 feedView;

        public VideoRepositoryProvider(FeedView2 feedView2) {
            this.feedView = feedView2;
        }

        public final HistoryStore getVideoRepository() {
            AppComponent appComponent;
            appComponent = feedView.getAppComponent();
            return appComponent.getPlaybackState();
        }
    }

    /**
     * Holds the view's single UserAction: the first call creates it through the view, and every
     * later call returns the same cached instance, even after dispose.
     */
    public static final class UserActionProvider {
        public final FeedView2 feedView;

        public UserActionProvider(FeedView2 feedView2) {
            this.feedView = feedView2;
        }

        public UserAction cachedUserAction;

        public final UserAction getUserAction() {
            if (this.cachedUserAction == null) {
                this.cachedUserAction = feedView.createUserAction();
            }
            return cachedUserAction;
        }
    }


    /**
     * Looks up children in the inflated root, which here is this view itself.
     */
    public final View findViewById1(int i) {

        return rootView.findViewById(i);
    }

    /**
     * Returns a fresh callback bound to this view on each call; createUserAction needs only one,
     * because the provider caches the result.
     */
    public final FeedListener createListener() {

        return new FeedListener(this);
    }

    /**
     * In layout-editor preview the no-op action is returned, so no services are touched; otherwise
     * a HomeFeedLoader is wired with this view's FeedListener, the app component's repository,
     * queue and sleep timer, the history and playback stores, and service-locator objects.
     */
    public final UserAction createUserAction() {

        if (isInEditMode()) {
            return new EmptyUserAction();
        }
        FeedListener feedListener;
        feedListener = createListener();
        AppContainer2.ServiceLocator services = AppContainer2.services;
        return new HomeFeedLoader(feedListener, null, getAppComponent().getRepository(), getAppComponent().getQueue(), getHistoryManager(), services.getPlaybackHost(), services.getAnalytics(), new Random(), services.getSession(), services.getContactStore(), services.getRouteTable(), getVideoRepository(), getAppComponent().getSleepTimer(), null, null);

    }

    public final UserAction getUserAction() {
        return userActionProvider.getUserAction();
    }

    /**
     * Video clicks from the adapter's cards go to ItemClickHandler, which plays the clicked item.
     */
    public final HomeFeedAdapter createAdapter(RecyclerView view2) {
        return new HomeFeedAdapter(new ItemClickHandler(this), view2);
    }

    /**
     * Passes the list and the fixed argument 50 to the shared fade helper.
     */
    public final void applyFade() {
        RecyclerFadeHelper.Companion.fadeOutAndScrollTo(recyclerView, 50);
    }

    /**
     * Bit 2 of mask replaces attr with null, and bit 4 replaces defStyle with 0; marker is
     * ignored. For example, mask 6 gives (context, null, 0).
     */
    public FeedView2(Context context, AttributeSet attr, int defStyle, int mask, Boolean marker) {
        this(context, (mask & 2) != 0 ? null : attr, (mask & 4) != 0 ? 0 : defStyle);
    }

    public FeedView2(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        appContext = context;
        final RecyclerView view;
        final SwipeRefreshLayout swipeLayout;

        // Inflate the layout
        rootView = View.inflate(context, R.layout.view_feed_list, this);

        // recyclerView is final and is assigned only further down, so the constructor works with
        // the local reference until then.
        view = (RecyclerView) findViewById1(R.id.recycler_view);
        // Adds the shared decoration object held statically by MainActivity.
        view.addItemDecoration(MainActivity.listDecoration);
        swipeLayout = rootView.findViewById(R.id.swiperefresh2);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Read through the outer instance at refresh time, so a listener set after
                // construction is still used.
                PageRequestListener pageListener = FeedView2.this.listener;
                if (pageListener != null) {
                    // The page listener is asked for page 0 with size 0.
                    pageListener.onPageRequested(0, 0);
                }
                // The swipe spinner is stopped at once; from here on, progress is shown by
                // loadingIndicator2 until the callback hides it.
                swipeLayout.setRefreshing(false);
                try {
                    if (isFullVideoMode) {
                        FeedView2.getLoadingIndicator(FeedView2.this).setVisibility(View.VISIBLE);
                        // setItemsFromStreams runs on whatever thread delivers the callback; only
                        // the adapter notification and hiding the indicator are posted to the UI
                        // thread.
                        MainActivity.loadFullVideoStreams((new MainActivity.StreamCallback() {
                            @Override
                            public void onStreamsLoaded(List list) {
                                try {
                                    setItemsFromStreams(list);

                                    MainActivity.controllerHolder.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // With a null list nothing was applied, so the
                                            // notification is skipped, but the indicator below is
                                            // still hidden.
                                            if (list != null) {
                                                FeedView2.this.adapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    MainActivity.controllerHolder.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            FeedView2.getLoadingIndicator(FeedView2.this).setVisibility(View.GONE);
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));

                    } else if (isRelatedMode) {
                        // Same flow as full-video mode; the streams are still wrapped under the
                        // FULLVIDEO key by setItemsFromStreams.
                        FeedView2.getLoadingIndicator(FeedView2.this).setVisibility(View.VISIBLE);
                        MainActivity.loadRelatedStreams((new MainActivity.StreamCallback() {
                            @Override
                            public void onStreamsLoaded(List list) {
                                try {
                                    setItemsFromStreams(list);

                                    MainActivity.controllerHolder.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (list != null) {
                                                FeedView2.this.adapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    MainActivity.controllerHolder.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            FeedView2.getLoadingIndicator(FeedView2.this).setVisibility(View.GONE);
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        // Doubling the spinner's end offset makes the user pull twice as far before a refresh
        // fires.
        swipeLayout.setDistanceToTriggerSync(swipeLayout.getProgressViewEndOffset() * 2);


        recyclerView = view;
        progressBar = findViewById(R.id.progress_bar);

        final RecyclerView finalView = view;
        // A view-tree scroll listener fires for any scroll in the window, so the bottom check
        // below is repeated on each event.
        view.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                try {
                    // canScrollVertically(1) being false means the list is already at its bottom
                    // edge.
                    if (!finalView.canScrollVertically(1)) {
                        HomeFeedLoader userAction = (HomeFeedLoader) getUserAction();
                        // Paging waits until the loader has both sections and pageInfo, which
                        // means a first page has been loaded.
                        if (userAction.sections != null && userAction.pageInfo != null) {
                            if (finalView.getVisibility() == View.VISIBLE) {
                                // A hidden or empty list never asks for a next page.
                                if (finalView.getAdapter().getItemCount() > 0) {
                                    progressBar.setVisibility(View.VISIBLE);
                                    // A new task starts for each qualifying scroll event;
                                    // duplicate fetches are held back by the one-second check in
                                    // doInBackground.
                                    new LoadStreamTask(userAction).execute();
                                }
                            }
                        }
                    }

                    finalView.canScrollVertically(-1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        loadingIndicator2 = (ProgressBar) findViewById1(R.id.loading_indicator);
        emptyText = (TextView) findViewById1(R.id.empty_text);
        // The adapter needs the RecyclerView, so it is created after the view lookups; the
        // providers set below must exist before the first getUserAction call in the listeners or
        // in onAttachedToWindow.
        adapter = createAdapter(view);
        this.appComponentProvider = AppComponentProvider.INSTANCE;
        this.videoRepositoryProvider = new VideoRepositoryProvider(this);
        this.historyManagerProvider = HistoryManagerProvider.INSTANCE;
        this.userActionProvider = new UserActionProvider(this);
        // Setup RecyclerView
        LinearLayoutManagerIMPL2 layoutManagerImpl = new LinearLayoutManagerIMPL2(context);
        view.setLayoutManager(layoutManagerImpl);
        view.setAdapter(adapter);
        // The empty-state text starts hidden.
        emptyText.setVisibility(View.GONE);
    }

    public final AppComponent getAppComponent() {
        return appComponentProvider.getAppComponent();
    }


    public final HistoryContract getHistoryManager() {
        return historyManagerProvider.getHistoryManager();
    }

    public final HistoryStore getVideoRepository() {
        return videoRepositoryProvider.getVideoRepository();
    }

    /**
     * Brings the list back to its first row, as when its tab is shown again.
     */
    public final void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getUserAction may run here for the first time, so the loader is created on the
        // background thread before load is called.
        AsyncTask async = new AsyncTask() {

            @Override
            public Object doInBackground(Object[] params) {
                // Runs the initial load off the UI thread
                UserAction noNullParam = getUserAction();
                noNullParam.load();
                return null;
            }
        };
        async.execute();
    }

    @Override
    public void onDetachedFromWindow() {
        // The provider keeps the disposed action cached, so a later attach calls load on that same
        // instance.
        getUserAction().dispose();
        super.onDetachedFromWindow();
    }

    /**
     * A null list is ignored. Otherwise the streams are wrapped as one section of a new
     * FeedRequest at position 0 and handed to the current action through setFilter.
     */
    public void setItemsFromStreams(List<StreamItem> list) {
        if (list == null)
            return;
        FeedRequest feedRequest = new FeedRequest();
        HashMap map = new HashMap();
        FeedRequest.Key key = new FeedRequest.Key(FeedRequest.Type2.FULLVIDEO, StringDecoder.decode(-2942915334508152L));

        // The section count comes from the queue size, not from the list. For example, 12 queued
        // ids give count 12, however many streams arrived.
        key.count = App.getAppComponent().getQueue().getIds().size();
        map.put(key, list);
        feedRequest.sections = map;
        feedRequest.position = 0;
        getUserAction().setFilter(feedRequest);
    }


    // Listener for page requests
    public interface PageRequestListener {
        /**
         * Pull-to-refresh calls this with page 0 and size 0.
         */
        void onPageRequested(int page, int size);
    }

    /**
     * No-op action, used only in layout-editor preview so that nothing loads or needs services.
     */
    public static final class EmptyUserAction implements UserAction {
        @Override
        public void load() {
        }

        @Override
        public void search(String s) {
        }

        @Override
        public void setFilter(FeedRequest request) {
        }

        @Override
        public void refresh() {
        }

        @Override
        public void dispose() {
        }
    }

    /**
     * Callback that the loader uses to push results into the adapter; pause and stop do nothing.
     */
    public static final class FeedListener implements PlayerController4 {
        public final FeedView2 feedView;

        public FeedListener(FeedView2 feedView) {
            this.feedView = feedView;
        }

        @Override
        public void pause() {

        }

        @Override
        public void stop() {

        }

        /**
         * Appends new rows to the adapter's current items. originalCount marks where the new part
         * starts; for example, 20 existing rows plus 10 new ones pass 20. The paging progress bar
         * is then hidden on the active activity.
         */
        @Override
        public void updateQueue(List list) {
            final List currentList = (List) this.feedView.adapter.currentItems();
            int originalCount = currentList.size();
            currentList.addAll(list);
            HomeFeedAdapter.submitWithOptions(feedView.adapter, currentList, 0, 2, null, true, originalCount, true);
            App.runOnActiveActivity(new Runnable() {

                @Override
                public void run() {
                    FeedView2.FeedListener.this.feedView.progressBar.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void loadQueue(List list, boolean boolean2) {
            // Replaces the adapter contents with list; boolean2 is not read. The full-screen
            // loading indicator is then hidden.
            HomeFeedAdapter.submit(feedView.adapter, list, 0, 2, null);
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    FeedView2.getLoadingIndicator(FeedView2.FeedListener.this.feedView).setVisibility(View.GONE);
                }

            });

        }


        @Override
        public void skipToNext() {
            // Only hides the full-screen loading indicator.
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    FeedView2.getLoadingIndicator(FeedView2.FeedListener.this.feedView).setVisibility(View.GONE);
                }
            });
        }

        // tiles
        @Override
        public HomeFeedAdapter.TilesItem setShuffle(boolean boolean1) {
            Map map = new HashMap();
            if (AppContainer2.secondaryEnabled) {
                map.put(R.drawable.ic_tile_download, new IconView.Listener() {
                    @Override
                    public void onImageClick(Drawable drawable) {
                        FeedView2 view = FeedView2.FeedListener.this.feedView;
                        view.getClass();
                        throw null;
                    }
                });


            }

            map.put(R.drawable.ic_tile_library, new IconView.Listener() {
                @Override
                public void onImageClick(Drawable drawable) {
                    FeedView2 view = FeedView2.FeedListener.this.feedView;
                    view.getClass();
                    throw null;
                }
            });
            map.put(R.drawable.ic_tile_history, new IconView.Listener() {
                @Override
                public void onImageClick(Drawable drawable) {
                    FeedView2 view = FeedView2.FeedListener.this.feedView;
                    view.getClass();
                    throw null;
                }
            });
            map.put(R.drawable.ic_tile_favorites, new IconView.Listener() {
                @Override
                public void onImageClick(Drawable drawable) {
                    FeedView2 view = FeedView2.FeedListener.this.feedView;
                    view.getClass();
                    throw null;
                }
            });
            ArrayList list = new ArrayList();
            Iterator i;
            // Each drawable id and its click listener become one IconView built with this view's
            // context.
            for (i = map.entrySet().iterator(); i.hasNext(); ) {
                Object next = i.next();
                IconView.Companion companion = IconView.Companion;
                Context context = this.feedView.getContext();
                Map.Entry entry = (Map.Entry) next;
                int key = ((Number) entry.getKey()).intValue();
                IconView.Listener listener = (IconView.Listener) entry.getValue();
                list.add(companion.createWithResource(context, key, listener));
            }
            return new HomeFeedAdapter.TilesItem((List) list);
        }

        @Override
        public HomeFeedAdapter.TilesItem setRepeat(boolean boolean1) {

            Map map = EntryMap.mapOf(TuplesKt.to(R.string.main_menu_search, new SearchCallback(this)),
                    TuplesKt.to(R.string.main_menu_following, new ToggleFollowingCallback(this)),
                    TuplesKt.to(R.string.main_menu_live, new ToggleLiveCallback(this)),
                    TuplesKt.to(R.string.main_menu_history, new ToggleHistoryCallback(this)),
                    TuplesKt.to(R.string.main_menu_recommended, new ToggleRecommendedCallback(this)));
            if (boolean1) {
                map.put(R.string.main_menu_settings, new OpenSettingsCallback());
            }

            ArrayList list = new ArrayList();
            // Each string id and callback become one TappableTextView built with this view's
            // context.
            for (Object mapEntry : map.entrySet()) {
                TappableTextView.TappableTextViewFactory factory1 = TappableTextView.factory;
                Context context = this.feedView.getContext();
                Map.Entry entry = (Map.Entry) mapEntry;
                int key = ((Number) entry.getKey()).intValue();

                TappableTextView.OnTextClickListener listener = (TappableTextView.OnTextClickListener) entry.getValue();
                list.add(factory1.create(context, key, listener));
            }

            return new HomeFeedAdapter.TilesItem((List) list);
        }

        /**
         * Opens the recommended page through the activity's navigator.
         */
        public static final class ToggleRecommendedCallback implements TappableTextView.OnTextClickListener {
            public final FeedView2.FeedListener owner;

            public ToggleRecommendedCallback(FeedView2.FeedListener feedListener) {
                this.owner = feedListener;
            }

            @Override
            public void onTextClicked(String str) {
                MainActivity.controllerHolder.getNavigator().router.openRecommended(false);
            }
        }




        /**
         * Opens the history page through the activity's navigator.
         */
        public static final class ToggleHistoryCallback implements TappableTextView.OnTextClickListener {
            public final FeedView2.FeedListener owner;

            public ToggleHistoryCallback(FeedView2.FeedListener feedListener) {
                this.owner = feedListener;
            }

            @Override
            public void onTextClicked(String str) {
                MainActivity.controllerHolder.getNavigator().router.openHistory(false);
            }
        }

        /**
         * Calls the navigator's openPage(false).
         */
        public static final class ToggleLiveCallback implements TappableTextView.OnTextClickListener {
            public final FeedView2.FeedListener owner;

            public ToggleLiveCallback(FeedView2.FeedListener feedListener) {
                this.owner = feedListener;
            }

            @Override
            public void onTextClicked(String str) {
                MainActivity.controllerHolder.getNavigator().router.openPage(false);

            }
        }

        /**
         * Calls the navigator's openPage(false).
         */
        public static final class ToggleFollowingCallback implements TappableTextView.OnTextClickListener {
            public final FeedView2.FeedListener owner;

            public ToggleFollowingCallback(FeedView2.FeedListener feedListener) {
                this.owner = feedListener;
            }

            @Override
            public void onTextClicked(String str) {
                MainActivity.controllerHolder.getNavigator().router.openPage(false);
            }
        }

        /**
         * Forwards the tapped text as a search query to the view's cached action.
         */
        public static final class SearchCallback implements TappableTextView.OnTextClickListener {
            public final FeedView2.FeedListener owner;

            public SearchCallback(FeedView2.FeedListener feedListener) {
                this.owner = feedListener;
            }

            @Override
            public void onTextClicked(String s) {
                UserAction userAction = owner.feedView.getUserAction();
                // A null text throws a NullPointerException instead of reaching search.
                if (s == null) {
                    Intrinsics.throwNpe();
                    throw (null);
                } else {
                    userAction.search(s);
                }
            }
        }

        /**
         * Opens settings through the service locator's counters object.
         */
        public static final class OpenSettingsCallback implements TappableTextView.OnTextClickListener {


            @Override
            public void onTextClicked(String var1) {
                AppContainer2.services.getCounters().open();
            }
        }


    }

    /**
     * Handles card clicks by playing the clicked item under its own media id.
     */
    public static final class ItemClickHandler implements VideoCardView.OnVideoClickListener, VideoItemView.VideoClickListener {
        public final FeedView2 owner;

        public ItemClickHandler(FeedView2 feedView2) {
            this.owner = feedView2;
        }

        @Override
        public void onVideoClick(MediaItem2 item) {
            MainActivity.controllerHolder.playTrack(item, item.getMediaId());
        }


    }

    /**
     * One next-page fetch: it reads the loader's paging state, fetches and parses a page in the
     * background, advances the loader's pageInfo and cursor, and submits the new rows on the UI
     * thread.
     */
    public static class LoadStreamTask extends AsyncTask {
        public ArrayList results;
        public HomeFeedLoader userAction;
        public String pageToken;
        public Cookie2 session;

        /**
         * Runs on the thread that creates the task. It snapshots the cursor and pageInfo and
         * rebuilds the loader's header when it is missing or its label differs from the one read
         * from pageInfo. A failure is only logged, and the old header stays.
         */
        public LoadStreamTask(HomeFeedLoader userAction) {
            this.userAction = userAction;
            this.pageToken = userAction.cursor;
            this.session = userAction.pageInfo;
            if (session != null) {
                try {
                    String label = session.getObject(StringDecoder.decode(-2942606096862840L)).getString(StringDecoder.decode(-2942696291176056L));
                    FeedPayload payloadData = userAction.header;

                    if (payloadData == null || !label.equals(payloadData.getLabel())) {
                        userAction.header = VideoPlayerView2.buildPlaybackDataFromRoot(session, pageToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }

        /**
         * Throttles fetches: if the last fetch began less than 1000 ms ago (for example, at 5000
         * ms with now at 5600 ms), the task returns null and onPostExecute does nothing.
         * lastFetchTime is set before fetching, so a failed fetch still blocks the next second.
         */
        @Override
        public Object doInBackground(Object[] params) {
            long now = System.currentTimeMillis();
            HomeFeedLoader userAction2 = userAction;
            long startTime = now;
            if (startTime - userAction2.lastFetchTime < 1000) {
                return null;
            }
            userAction2.lastFetchTime = now;
            // Without pageInfo or cursor, nothing is fetched and the null results are returned.
            if (userAction2.pageInfo != null && userAction2.cursor != null) {
                try {
                    // Uses the loader's live header and cursor fields, not the snapshot taken in
                    // the constructor.
                    PageResult pageResult = Services.client.fetchPage(this.userAction.header, this.userAction.cursor);

                    try {
                        JsonParser jsonParser = new JsonParser();
                        BrowseFeed browseFeed = new BrowseFeed(IoDispatcher.INSTANCE, jsonParser.parse(StringDecoder.decode(-2942782190521976L)));

                        // The parser's initial data comes from the text of the page's metadata.
                        browseFeed.initialData = RequestBodies.parse(pageResult.getMeta().toString());

                        // The rows are built from the parsed sections. pageInfo and cursor move to
                        // the new header and page URL, so the next task fetches the following
                        // page. On a ResponseException, results stays null and the cursor is
                        // unchanged.
                        FeedRequest request = browseFeed.loadAlternatePage(true);
                        this.results = HomeFeedLoader.buildRows(request.sections);
                        HomeFeedLoader userAction3 = userAction;
                        userAction3.pageInfo = request.header;
                        userAction3.cursor = pageResult.getUrl();
                    } catch (ResponseException e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return results;
        }

        @Override
        public void onPostExecute(Object result) {
            // Runs on the UI thread and hands the built rows to the loader only when the fetch
            // produced them.
            if (result != null) {
                userAction.submitList(results);
            }
        }
    }

}
