/*
 * Builds a tabbed feed screen: a RelativeLayout whose ViewPager2 shows one FeedView2 page per tab,
 * with a TabLayout added on demand above it and a progress bar shown while content loads. Entry
 * methods such as openCategory and openSource clear the shared items and pages lists and the tabs,
 * then start a ListLoadTask. That task calls fetchStreams off the main thread to download a feed
 * and register its items in the playback state. On a first load it also parses tab descriptors
 * into items and adds a null slot to pages for each one. Selecting a tab whose slot is still null
 * starts a PageLoadTask; its result is wrapped in a new FeedView2 and stored at that index, and
 * applyPages hands the pages list to the pager adapter. History, saved videos, subscriptions and
 * playlists screens build their page directly from stored ids without a loader task.
 */
package app.feed2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.easy.app.AppContainer2;
import com.easy.app.App;
import com.easy.app.HomeNavigator;
import com.easy.app.MainActivity;
import com.easy.app.MediaItem2;
import com.easy.app.MediaItem3;
import com.easy.app.Playlist;
import com.easy.app.PlaylistRepositoryApi;
import com.easy.app.R;
import com.easy.app.RefreshEvents;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;
import images.ImageUrls;
import app.errors.ResponseException;
import app.net.Services;
import app.json.Cookie2;
import app.json.JsonArray;
import links.JsonParser;
import localization.ContentCountry;
import localization.Localization;
import localization.TimeAgoParser;
import media.StreamItem;
import app.stream.StreamType;
import util.ItemFactory;
import app.parser.RequestBodies;
import core.IoDispatcher;
import app.stream.BrowseFeed;
import app.strings.StringDecoder;
import app.ui.CryptoUtil;
import ui.MainPresenter;
import app.ui.PlayerState2;
import app.ui.Screen;
import app.ui.ScreenConfig;
import ui.ScreenListener;
import ui.ScreenOrdinals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

/**
 * The static nested tasks and listeners read and write these public fields through an owner
 * reference. fetchStreams and PlaylistLoadTask.doInBackground run on a background thread and write
 * some of them there, such as streamInfo, nextPage, currentUrl and, through parseItems, items and
 * pages.
 */
public final class FeedView extends RelativeLayout {
    public View rootView;
    public Context context;
    /**
     * Selects the branch in fetchStreams: -1 uses the link of currentSource, 0 a category URL, 3
     * and 5 one pair of fixed URLs, and 1, 2, 4, 6 and 7 another set. setSearchUrl also uses it as
     * the index into MainActivity.searchUrls.
     */
    public int sourceIndex;
    /**
     * Position of the tab last selected; ListLoadTask and the page request listeners use it as the
     * page position to fetch.
     */
    public int selectedTab;
    /**
     * Set by PlaylistLoadTask from the url of the loaded FeedRequest; currentUrl is set there to
     * the requested url.
     */
    public String nextPage;
    public String currentUrl;
    public MediaItem3 currentSource;
    /**
     * Header object of the last result loaded by PlaylistLoadTask.
     */
    public Cookie2 streamInfo;
    /**
     * One slot per tab, kept in step with items; a null slot means that tab's page is not loaded
     * yet, which onTabSelected checks before starting a load.
     */
    public ArrayList pages = new ArrayList();
    /**
     * ItemInfo descriptors added by parseItems, one per tab, in tab order.
     */
    public ArrayList items = new ArrayList();
    public HashMap tabCache = new HashMap();
    /**
     * Initialized with the other fields, before bindViews runs in the constructor; its onChanged
     * calls refreshContent.
     */
    public final RefreshListener refreshListener = createRefreshListener();
    public TabLayout tabLayout;
    /**
     * A HomeNavigator in normal use and a NoOpCallback in the layout editor; attach and detach are
     * forwarded to it.
     */
    public MainPresenter contentAdapter;
    public ViewPager2 pager;
    public ItemAdapter pagerAdapter;
    public ProgressBar progressBar;
    /**
     * Holds a page opened from the home feed over the pager; hidden while the tabs show.
     */
    public View extraView;

    /**
     * Passes defVal 4, so the bitmask constructor keeps attr and replaces the style with 0.
     */
    public FeedView(Context context, AttributeSet attr) {
        this(context, attr, 0, 4, null);
    }

    /**
     * Creates the tab strip at most once: nothing happens when tabLayout is already set or a view
     * with id parent_layout already exists in rootView. Several loaders and entry methods call it
     * before touching tabLayout. It reads the pager's layout params, so pager must already be
     * bound.
     */
    public final void ensureTabLayout() {
        if (tabLayout == null) {
            if (rootView.findViewById(R.id.parent_layout) == null) {
                tabLayout = new TabLayout(MainActivity.controllerHolder);
                // -2 is WRAP_CONTENT for the width; the height is 37dp converted to pixels.
                tabLayout.setLayoutParams(new ViewGroup.LayoutParams(-2, App.dpToPx(37)));
                try {
                    // Resolves the theme's tabBackground attribute to a drawable; if that fails
                    // the error is only logged and the strip keeps its default background.
                    TypedValue typedValue = new TypedValue();
                    MainActivity.controllerHolder.getTheme().resolveAttribute(R.attr.tabBackground, typedValue, true);
                    Drawable drawable = ContextCompat.getDrawable(MainActivity.controllerHolder, typedValue.resourceId);
                    tabLayout.setBackground(drawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Gravity 0 is GRAVITY_FILL and mode 0 is MODE_SCROLLABLE, so many tabs scroll
                // horizontally instead of being squeezed into the width.
                tabLayout.setTabGravity(0);
                tabLayout.setTabMode(0);
                tabLayout.setTabIndicatorFullWidth(true);
                // The id lets the pager rule below point at the strip and lets later calls to this
                // method find it.
                tabLayout.setId(R.id.parent_layout);
                LayoutParams layoutParams = (LayoutParams) pager.getLayoutParams();
                // Rule 3 is RelativeLayout.BELOW, so the pager is laid out under the strip; the
                // existing params object is changed in place.
                layoutParams.addRule(3, R.id.parent_layout);
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    // For a tab other than 0 whose slot is null, hides the pager, shows the
                    // progress bar and starts a PageLoadTask, then still switches the pager to
                    // that tab. Example: with pages [p0, null, null], selecting tab 2 loads page 2
                    // and calls setCurrentItem(2, false).
                    @Override
                    public void onTabSelected(TabLayout.Tab g) {
                        try {
                            int position = g.getPosition();
                            FeedView.this.selectedTab = position;
                            // An index past the end of pages throws here; the catch only logs it,
                            // so the step below still runs.
                            if (FeedView.this.pages.get(g.getPosition()) == null && g.getPosition() != 0) {
                                FeedView.this.pager.setVisibility(View.GONE);
                                FeedView.this.progressBar.setVisibility(View.VISIBLE);
                                FeedView.refreshPage(FeedView.this, position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Tab 0 is switched to only once its page exists; with a null slot 0 it
                        // falls through, hides the pager and loads page 0 instead.
                        if (g.getPosition() != 0 || FeedView.this.pages.get(0) != null) {
                            FeedView.this.pager.setCurrentItem(g.getPosition(), false);
                            return;
                        }
                        FeedView.this.pager.setVisibility(View.GONE);
                        FeedView.this.progressBar.setVisibility(View.VISIBLE);
                        FeedView.refreshPage(FeedView.this, 0);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab g_2) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab g_2) {
                    }
                });
                // Added after the inflated layout and extraView, so the strip is drawn above them.
                addView(tabLayout);
            }
        }
    }

    /**
     * Each call returns a new PagerCallback bound to this view.
     */
    public final PagerCallback createPagerListener() {
        return new PagerCallback(this);
    }

    /**
     * In the layout editor isInEditMode is true and a NoOpCallback with empty methods is returned,
     * so the HomeNavigator construction that reads AppContainer2.services is not reached there.
     */
    public final MainPresenter createAdapter() {
        if (isInEditMode()) {
            return new NoOpCallback();
        } else {
            return new HomeNavigator(getContext(), createPagerListener(), null, null, new PlayerState2(), null, AppContainer2.services.getPlaybackHost());
        }
    }

    public final RefreshListener createRefreshListener() {
        return new RefreshListener(this);
    }

    /**
     * Ignores every MainPresenter callback.
     */
    public static final class NoOpCallback implements MainPresenter {
        @Override
        public void onDetach() {
        }

        @Override
        public void onAttach() {
        }

        @Override
        public void onPageChanged(int dx, int dy) {
        }
    }

    /**
     * Turns a RefreshEvents change notification into refreshContent on its owner.
     */
    public static final class RefreshListener implements RefreshEvents.Listener {
        public final FeedView owner;

        public RefreshListener(FeedView feedView) {
            owner = feedView;
        }

        @Override
        public void onChanged() {
            owner.refreshContent();
        }
    }

    /**
     * Receives screen events from the HomeNavigator built in createAdapter and acts on the owner's
     * pager and pages.
     */
    public static final class PagerCallback implements ScreenListener {
        public final FeedView owner;

        public PagerCallback(FeedView feedView) {
            owner = feedView;
        }

        /**
         * Maps the screen through ScreenOrdinals.deselectMapping and scrolls the page at one less
         * than the mapped value to the top, so a mapped value of 1 addresses page 0. The cast
         * requires that slot to hold a loaded FeedView2.
         */
        @Override
        public void onScreenDeselected(Screen show) {
            int index = ScreenOrdinals.deselectMapping[show.ordinal()];
            ((FeedView2) owner.pages.get(index - 1)).scrollToTop();
        }

        /**
         * Uses index directly, without the offset applied in onScreenDeselected.
         */
        @Override
        public void onScreenIndex(int index) {
            ((FeedView2) owner.pages.get(index)).scrollToTop();
        }

        /**
         * Each mapped value from 1 to 5 moves the pager to page 0 with the default animation; any
         * other mapped value throws NoWhenBranchMatchedException.
         */
        @Override
        public void onScreenSelected(Screen show) {
            ViewPager2 p = owner.pager;
            switch (ScreenOrdinals.selectMapping[show.ordinal()]) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    p.setCurrentItem(0);
                    break;

                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * updateAll is not used; the root view takes the background color resource of the current
         * track's ScreenConfig.
         */
        @Override
        public void onBackgroundMode(boolean updateAll) {
            ScreenConfig config = AppContainer2.services.getPlaybackHost().currentTrack();
            int color = ContextCompat.getColor(MainActivity.controllerHolder, config.getBackgroundColorRes());
            owner.rootView.setBackgroundColor(color);
        }
    }

    /**
     * Asks the HomeNavigator to rebuild its tabs; in edit mode contentAdapter is a NoOpCallback,
     * the cast fails, and the catch only logs it.
     */
    public final void refreshContent() {
        try {
            ((HomeNavigator) contentAdapter).updateTabs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the page for one tab: doInBackground fetches with skipCache true, so tab descriptors
     * are not parsed again, and onPostExecute installs the result at pageIndex through showPage.
     */
    public static class PageLoadTask extends AsyncTask {
        public FeedView view;
        public int pageIndex;

        public PageLoadTask(FeedView f, int pageIndex) {
            view = f;
            this.pageIndex = pageIndex;
        }

        @Override
        public Object doInBackground(Object[] voids) {
            FeedRequest s = new FeedRequest();
            try {
                s = view.fetchStreams(view.sourceIndex, this.pageIndex, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return s;
        }

        @Override
        public void onPostExecute(Object v) {
            try {
                view.showPage(v, pageIndex);
            } catch (Exception e) {
                e.printStackTrace();
                CryptoUtil.reportError(StringDecoder.decode(-2948507381927544L), e);
            }
        }
    }

    /**
     * First load after openCategory or openSource: fetches with category as the source index and
     * the selected tab as position, builds tabs from items, and installs the result as page 0.
     * fromCache is passed to fetchStreams as skipCache, so false makes it parse tab descriptors.
     */
    public static class ListLoadTask extends AsyncTask {
        public FeedView view;
        public int category;
        public boolean fromCache;

        public ListLoadTask(FeedView f, int category, boolean fromCache) {
            view = f;
            this.category = category;
            this.fromCache = fromCache;

        }

        @Override
        public Object doInBackground(Object[] voids) {
            FeedRequest s = new FeedRequest();
            try {
                s = view.fetchStreams(category, view.selectedTab, fromCache);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return s;
        }

        @Override
        public void onPostExecute(Object v) {
            try {
                try {
                    view.ensureTabLayout();
                    // Tabs are added using the url field uppercased, in the order of items. The
                    // tab strip is not cleared here; callers clear it through removeAllTabs()
                    // before they start this task.
                    for (ItemInfo info : (ArrayList<ItemInfo>) view.items) {
                        TabLayout tabs = view.tabLayout;
                        tabs.addTab(tabs.newTab().setText(info.url.toUpperCase()));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    // Tabs are shown only when items is non-empty and its first entry has a url;
                    // otherwise the strip is hidden and setLoading(true) is called.
                    if (view.items == null || view.items.size() <= 0 || TextUtils.isEmpty(((ItemInfo) view.items.get(0)).url)) {
                        view.setLoading(true);
                        view.tabLayout.setVisibility(View.GONE);
                    } else {
                        view.setLoading(false);
                        view.tabLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.pager.setVisibility(View.VISIBLE);
                view.progressBar.setVisibility(View.GONE);
                // Each result gets a fresh FeedView2; when that page requests more, the selected
                // tab is fetched again and its page replaced.
                final FeedView2 f = new FeedView2(view.context, null, 0, 6, null);
                f.listener = new FeedView2.PageRequestListener() {
                    @Override
                    public void onPageRequested(int page, int i) {
                        FeedView.refreshPage(view, view.selectedTab);
                    }
                };
                if (v instanceof FeedRequest) {
                    FeedRequest s = (FeedRequest) v;
                    f.getUserAction().setFilter(s);
                }
                // pages can be empty here when parseItems added no slots, for example after a
                // failed fetch; one null slot is added so set(0, ...) has an index to replace.
                if (view.pages == null || view.pages.size() == 0) {
                    view.pages = new ArrayList();
                    view.pages.add(null);
                }
                view.pages.set(0, f);
                // Hands the pages list to the pager adapter; the boolean, int and Object arguments
                // are not used by refreshView.
                refreshView(view, false, false, false, 7, null);
            } catch (Exception e) {
                e.printStackTrace();
                CryptoUtil.reportError(StringDecoder.decode(-2948485907091064L), e);
            }
        }
    }

    /**
     * Loads a remote playlist when usePlaylist is true, or a feed built by ItemFactory.fromTitle
     * from url when false, merges its sections into one list and shows it as page 0. In the second
     * case onPostExecute also stores the item ids under url in the playlist repository and shows
     * the stored playlist's title.
     */
    public static class PlaylistLoadTask extends AsyncTask {
        public Playlist playlist;
        public FeedView view;
        public String url;
        public boolean usePlaylist;

        public PlaylistLoadTask(FeedView f, String str, boolean usePlaylist) {
            view = f;
            url = str;
            this.usePlaylist = usePlaylist;
        }

        /**
         * A null list is reported and returns at once, leaving the progress bar visible. Otherwise
         * a pending restore on the main activity is cleared and resetPlayback is called. The list
         * is then wrapped in a single FULLVIDEO section at position 0 and installed as page 0.
         */
        public static void showResults(FeedView f, List items) {
            if (items == null) {
                CryptoUtil.reportMessage(StringDecoder.decode(-2948533151731320L));
                return;
            }
            MainActivity c = MainActivity.controllerHolder;
            // The flag is cleared before resetPlayback, so the reset runs once for each time the
            // flag is set.
            if (c.pendingRestore) {
                c.pendingRestore = false;
                c.resetPlayback();
            }
            f.pager.setVisibility(View.VISIBLE);
            f.progressBar.setVisibility(View.GONE);
            final FeedView2 pm = new FeedView2(f.context, null, 0, 6, null);
            pm.listener = new FeedView2.PageRequestListener() {
                @Override
                public void onPageRequested(int page, int i) {
                }
            };
            FeedRequest s = new FeedRequest();
            HashMap mapGroup = new HashMap();
            FeedRequest.Key key = new FeedRequest.Key(FeedRequest.Type2.FULLVIDEO, StringDecoder.decode(-2948576101404280L));
            mapGroup.put(key, items);
            s.sections = mapGroup;
            s.position = 0;
            pm.getUserAction().setFilter(s);
            if (f.pages == null || f.pages.size() == 0) {
                f.pages = new ArrayList();
                f.pages.add(null);
            }
            f.pages.set(0, pm);
            FeedView.refreshView(f, false, false, false, 7, null);
        }

        @Override
        public Object doInBackground(Object[] voids) {
            List list = null;
            try {
                FeedRequest s;
                if (this.usePlaylist) {
                    s = App.getCurrentSession().loadPlaylist(url, null);
                } else {
                    s = App.getCurrentSession().loadFeed(ItemFactory.fromTitle(url), 0);
                }
                view.streamInfo = s.header;
                view.nextPage = s.url;
                view.currentUrl = url;
                // Merges each non-empty section in the key set's iteration order; list stays null
                // until the first non-empty section, so a result with no items returns null.
                for (FeedRequest.Key key : (Set<FeedRequest.Key>) s.sections.keySet()) {
                    List temp = (List) s.sections.get(key);
                    if (temp != null && temp.size() > 0) {
                        if (list == null) list = new ArrayList();
                        list.addAll(temp);
                    }
                }
                // Registers each item in the playback state under an id cut from its URL after the
                // first occurrence of a decoded marker; if the marker is absent, indexOf gives -1
                // and the id is the whole URL. Ids already present are skipped, so repeated loads
                // do not insert them twice.
                for (StreamItem mediaItem : (List<StreamItem>) list) {
                    String id = mediaItem.getUrl().substring(mediaItem.getUrl().indexOf(StringDecoder.decode(-2948588986306168L)) + 1);
                    if (App.appComponent.getPlaybackState().findByName(id) == null) {
                        // The live flag is true only for StreamType.LIVE_STREAM; the last argument
                        // stores the ordinal of the item's kind.
                        App.appComponent.getPlaybackState().insert(
                                new MediaItem2(id, mediaItem.getTitle(), mediaItem.getSubtitle(), ImageUrls.normalize(mediaItem.getCoverUrl()), mediaItem.getAlbum(), mediaItem.getDuration(), mediaItem.getGenre(), mediaItem.getKind() == StreamType.LIVE_STREAM, mediaItem.getTag(), mediaItem.getAuthor(), mediaItem.getFlag(), mediaItem.getKind().ordinal()));
                    }
                }
            } catch (Exception ex) {
                CryptoUtil.reportThrowable(ex);
                ex.printStackTrace();
            }
            return list;
        }

        @Override
        public void onPostExecute(Object v) {
            try {
                // A null result is reported by showResults; the id loop below then throws, the
                // inner catch logs it, and no ids are stored.
                List results = (List) v;
                PlaylistLoadTask.showResults(view, results);
                // Only the url-as-title path saves ids; each id is cut from the item URL after a
                // decoded marker, in the same way as in doInBackground.
                if (!usePlaylist) {
                    try {
                        PlaylistRepositoryApi playlistRepository = App.componentHolder.getComponent().getRepository();
                        List ids = new ArrayList();
                        for (StreamItem item : (List<StreamItem>) results) {
                            String id = item.getUrl().substring(item.getUrl().indexOf(StringDecoder.decode(-2948580396371576L)) + 1);
                            ids.add(id);
                        }
                        playlistRepository.setTrackIds(url, ids);
                        playlist = playlistRepository.findByName(url);
                        if (playlist != null) {
                            String title = playlist.getTitle();
                            if (title != null) {
                                MainActivity.controllerHolder.setToolbarTitle(title);
                                // The shared screen state becomes EXTRA only when a stored
                                // playlist with a non-null title was found and its title shown.
                                PlayerState2.state = Screen.EXTRA;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static helper the listeners use to start a PageLoadTask for pos.
     */
    public static void refreshPage(FeedView f, int pos) {
        f.startPageLoad(pos);
    }

    /**
     * Only forwards the three booleans to applyPages; i and obj are not used.
     */
    public static void refreshView(FeedView f, boolean z, boolean z2, boolean z3, int i, Object obj) {
        f.applyPages(z, z2, z3);
    }

    /**
     * One tab descriptor from parseItems: url supplies the tab text, label is appended to the
     * category URL when sourceIndex is 0, and title selects the URL and load method when
     * sourceIndex is -1. It is an inner class, so creating one needs a FeedView instance.
     */
    public class ItemInfo {
        public String url;
        public String label;
        public String title;
    }

    public void setLoading(boolean loading) {
    }

    /**
     * With skipCache false, appends one ItemInfo to items and one null slot to pages for each
     * object in list, so both lists grow in step. The url and label come from decoded key paths,
     * and a null label or title falls back to a decoded default. A failure while reading the title
     * only leaves title null, but a failure while reading url or label ends the whole loop and
     * keeps the entries added before it.
     */
    public void parseItems(boolean skipCache, JsonArray list) {
        if (!skipCache) {
            try {
                for (int index = 0; index < list.size(); index++) {
                    Cookie2 jChannelItem = list.getObject(index);
                    ItemInfo channelItem = createItem();
                    String dataUrl = jChannelItem.getObject(StringDecoder.decode(-2951492384198264L)).getString(StringDecoder.decode(-2951543923805816L));
                    channelItem.url = dataUrl;
                    String dataLabel = jChannelItem.getObject(StringDecoder.decode(-2951569693609592L)).getObject(StringDecoder.decode(-2951621233217144L)).getObject(StringDecoder.decode(-2951659887922808L)).getString(StringDecoder.decode(-2951724312432248L));
                    if (dataLabel == null) {
                        channelItem.label = StringDecoder.decode(-2951754377203320L);
                    } else {
                        channelItem.label = dataLabel;
                    }
                    try {
                        String titleStr = jChannelItem.getObject(StringDecoder.decode(-2951758672170616L)).getObject(StringDecoder.decode(-2951810211778168L)).getObject(StringDecoder.decode(-2951848866483832L)).getObject(StringDecoder.decode(-2951917585960568L)).getString(StringDecoder.decode(-2951999190339192L));
                        if (titleStr == null) {
                            channelItem.title = StringDecoder.decode(-2952016370208376L);
                        } else {
                            channelItem.title = titleStr;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    items.add(channelItem);
                    pages.add(null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Installs a fetched result as the page at position. If pages has position or fewer slots, it
     * is replaced by a new list of position + 1 nulls, which drops pages already loaded. For
     * example, with two pages and position 3, the new list has four nulls and only slot 3 is
     * filled.
     */
    public void showPage(Object result, int position) {
        ensureTabLayout();
        int i = 0;
        try {
            ArrayList items = this.items;
            // Same tab visibility rule as ListLoadTask.onPostExecute.
            if (items != null && items.size() > 0 && !TextUtils.isEmpty(((ItemInfo) this.items.get(0)).url)) {
                tabLayout.setVisibility(View.VISIBLE);
                setLoading(false);
            } else {
                setLoading(true);
                tabLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pager.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        FeedView2 page = new FeedView2(context, null, 0, 6, null);
        // The reload targets the tab selected when more is requested, which can differ from
        // position if the user switched tabs during the load.
        page.listener = new FeedView2.PageRequestListener() {
            @Override
            public void onPageRequested(int idx, int direction) {
                FeedView.refreshPage(FeedView.this, FeedView.this.selectedTab);
            }
        };
        if (result instanceof FeedRequest) {
            FeedRequest feed = (FeedRequest) result;
            page.getUserAction().setFilter(feed);
        }
        ArrayList current = pages;
        if (current == null || current.size() <= position) {
            pages = new ArrayList();
            for (; i <= position; i++) {
                pages.add(null);
            }
        }
        pages.set(position, page);
        refreshView(this, false, false, false, 7, null);
    }

    /**
     * Clears all tabs and pages, goes back to tab 0 and sets sourceIndex to -1, which
     * fetchStreams treats as path-based source mode.
     */
    public void reset() {
        sourceIndex = -1;
        selectedTab = 0;
        items = new ArrayList();
        pages = new ArrayList();
        ensureTabLayout();
        tabLayout.removeAllTabs();
        // The adapter receives the new empty pages list, so pages from the previous screen are no
        // longer shown.
        refreshView(this, false, false, false, 7, null);
    }

    /**
     * Downloads and parses one page for a source index and tab position and registers its items in
     * the playback state. When skipCache is false it also parses tab descriptors into items and
     * pages. Each branch that fetches builds a BrowseFeed for its URL and sets initialData from a
     * client call on that URL. It then picks a load method and passes initialData to setSearchUrl.
     * It is called from doInBackground in the loader tasks, and a ResponseException propagates to
     * the caller.
     */
    public FeedRequest fetchStreams(int sourceIndex2, int position, boolean skipCache) throws ResponseException {
        BrowseFeed subFeed = null;
        FeedRequest feed = new FeedRequest();
        // Source mode -1 reads currentSource; a null source or an empty link skips fetching and
        // keeps the freshly created FeedRequest.
        if (sourceIndex2 == -1) {
            MediaItem3 source = currentSource;
            if (source != null) {
                String path = source.getLink();
                if (!TextUtils.isEmpty(path)) {
                    String url;
                    boolean isSubscriptions;
                    // For a tab after the first, the URL is a decoded prefix plus that tab's
                    // title, and a title ending in one of five decoded suffixes selects loadPage.
                    // Position 0, or no items yet, builds the URL from the source link with one of
                    // two decoded prefixes, chosen by whether the link starts with a decoded
                    // value.
                    if (position > 0 && items.size() > 0) {
                        ItemInfo fb = (ItemInfo) items.get(position);
                        String json2 = null;
                        if (!TextUtils.isEmpty(fb.title)) {
                            json2 = StringDecoder.decode(-2948838094409336L) + fb.title;
                        }
                        isSubscriptions = fb.title.endsWith(StringDecoder.decode(-2948941173624440L)) || fb.title.endsWith(StringDecoder.decode(-2948984123297400L)) ||
                                fb.title.endsWith(StringDecoder.decode(-2949027072970360L)) || fb.title.endsWith(StringDecoder.decode(-2949052842774136L)) ||
                                fb.title.endsWith(StringDecoder.decode(-2949091497479800L));
                        url = json2;
                    } else if (!path.startsWith(StringDecoder.decode(-2949117267283576L))) {
                        url = StringDecoder.decode(-2949233231400568L) + path;
                        isSubscriptions = true;
                    } else {
                        url = StringDecoder.decode(-2949125857218168L) + path;
                        isSubscriptions = false;
                    }
                    // isGrid takes priority over every other load choice; usePlaylistApi, true
                    // when the URL ends with either of two decoded suffixes, makes the result keep
                    // the URL in feed.url.
                    boolean isGrid = url.endsWith(StringDecoder.decode(-2949374965321336L));
                    boolean usePlaylistApi = !url.endsWith(StringDecoder.decode(-2949405030092408L)) && !url.endsWith(StringDecoder.decode(-2949435094863480L)) ? false : true;
                    subFeed = new BrowseFeed(IoDispatcher.INSTANCE, new JsonParser().parse(url));

                    subFeed.initialData = RequestBodies.parse(Services.client.newCall(null, url).execute().toString());
                    // A grid URL uses loadGridPage; otherwise tab 0 or a matching title uses
                    // loadPage with the position, and any other tab uses loadAlternatePage.
                    if (isGrid) {
                        feed = subFeed.loadGridPage(false);
                    } else if (position == 0 || isSubscriptions) {
                        feed = subFeed.loadPage(false, position);
                    } else {
                        feed = subFeed.loadAlternatePage(false);
                    }
                    if (usePlaylistApi) {
                        feed.url = url;
                    }
                    // For URLs ending with either of two decoded suffixes, the sections collapse
                    // into one FULLVIDEO section holding the first item of each original section,
                    // sorted by upload date with the newest first, and the feed is marked
                    // sortable. An empty section throws on get(0) and is skipped with a log.
                    // Example: sections A [a1, a2] and B [b1], with b1 newer, give one section
                    // [b1, a1].
                    if (url.endsWith(StringDecoder.decode(-2949469454601848L)) || url.endsWith(StringDecoder.decode(-2949499519372920L))) {
                        feed.sortable = true;
                        List unsorted = new ArrayList(feed.sections.entrySet());
                        HashMap groups2 = new HashMap(unsorted.size());
                        List list = new ArrayList();
                        for (Map.Entry entry : (List<Map.Entry>) unsorted) {
                            try {
                                list.add(((List) entry.getValue()).get(0));
                            } catch (Exception ex) {
                                ex.printStackTrace();

                            }
                        }
                        Collections.sort(list, new Comparator<StreamItem>() {
                            @Override
                            public int compare(StreamItem mediaItem, StreamItem mediaItem2) {
                                //descending sort
                                return mediaItem2.getUploadDate().compareTo(mediaItem.getUploadDate());
                            }
                        });
                        groups2 = new HashMap();
                        groups2.put(new FeedRequest.Key(FeedRequest.Type2.FULLVIDEO, StringDecoder.decode(-2949533879111288L)), list);
                        feed.sections = groups2;
                    }

                    // Tab descriptors are parsed only on a first load; page loads pass true and
                    // keep the existing tabs.
                    if (!skipCache) {
                        parseItems(skipCache, subFeed.getTabList());
                    }
                    setSearchUrl(subFeed.initialData);
                }
            }
        } else if (sourceIndex2 == 0) {
            String categoryUrl;
            // Tab 0 uses a fixed decoded URL; any other tab appends its label to a decoded base.
            // loadFirstPage is used whatever the position.
            if (position == 0) {
                categoryUrl = StringDecoder.decode(-2949538174078584L);
            } else {
                categoryUrl = StringDecoder.decode(-2949701382835832L) + ((ItemInfo) items.get(position)).label;
            }
            subFeed = new BrowseFeed(IoDispatcher.INSTANCE, new JsonParser().parse(categoryUrl));
            subFeed.initialData = RequestBodies.parse(Services.client.newCall(null, categoryUrl).execute().toString());
            feed = subFeed.loadFirstPage(false);
            if (!skipCache) {
                parseItems(skipCache, subFeed.getTabList());
            }
            setSearchUrl(subFeed.initialData);
        } else if (sourceIndex2 == 3 || sourceIndex2 == 5) {
            String fetchUrl = StringDecoder.decode(-2949881771462264L);
            if (sourceIndex2 == 5) {
                fetchUrl = StringDecoder.decode(-2950014915448440L);
            }
            subFeed = new BrowseFeed(IoDispatcher.INSTANCE, new JsonParser().parse(fetchUrl));
            subFeed.initialData = RequestBodies.parse(Services.client.newCall(null, fetchUrl).execute().toString());
            if (sourceIndex2 == 3) {
                feed = subFeed.loadFirstPage(false);
            } else {
                feed = subFeed.loadAlternatePage(false);
            }
            if (!skipCache) {
                parseItems(skipCache, subFeed.getTabList());
            }
            setSearchUrl(subFeed.initialData);
        } else if (sourceIndex2 == 1 || sourceIndex2 == 2 || sourceIndex2 == 3 || sourceIndex2 == 4 || sourceIndex2 == 5 || sourceIndex2 == 6 || sourceIndex2 == 7) {
            String fetchUrl2 = StringDecoder.decode(-2950259728584312L);
            if (sourceIndex2 == 2) {
                fetchUrl2 = StringDecoder.decode(-2950504541720184L);
            } else if (sourceIndex2 == 4) {
                fetchUrl2 = StringDecoder.decode(-2950749354856056L);
            } else if (sourceIndex2 == 6) {
                fetchUrl2 = StringDecoder.decode(-2950994167991928L);
            } else if (sourceIndex2 == 7) {
                fetchUrl2 = StringDecoder.decode(-2951238981127800L);
            }
            subFeed = new BrowseFeed(IoDispatcher.INSTANCE, new JsonParser().parse(fetchUrl2));
            subFeed.initialData = RequestBodies.parse(Services.client.newCall(null, fetchUrl2).execute().toString());
            feed = subFeed.loadFirstPage(false);
            if (!skipCache) {
                parseItems(skipCache, subFeed.getTabList());
            }
            setSearchUrl(subFeed.initialData);
        }
        // Runs for page loads as well as first loads; ids already in the playback state are
        // skipped, so revisiting a tab inserts only items not seen before.
        for (FeedRequest.Key key : (Set<FeedRequest.Key>) feed.sections.keySet()) {
            // add the items to the buffer
            for (StreamItem item : (List<StreamItem>) feed.sections.get(key)) {
                String id = item.getUrl().substring(item.getUrl().indexOf(StringDecoder.decode(-2951483794263672L)) + 1);
                if (App.appComponent.getPlaybackState().findByName(id) == null) {
                    App.appComponent.getPlaybackState().insert(
                            new MediaItem2(id, item.getTitle(), item.getSubtitle(), ImageUrls.normalize(item.getCoverUrl()), item.getAlbum(), item.getDuration(), item.getGenre(), item.getKind() == StreamType.LIVE_STREAM, item.getTag(), item.getAuthor(), item.getFlag(), item.getKind().ordinal()));
                }
            }
        }
        return feed;
    }

    /**
     * AsyncTask.execute runs tasks one at a time on the default serial executor, so a later
     * request's result replaces an earlier one at the same position.
     */
    public final void startPageLoad(int i) {
        new PageLoadTask(this, i).execute();
    }

    /**
     * Called from the constructor after rootView is inflated. Finds the pager and progress bar,
     * adds a full-size hidden extraView, creates the presenter and pager adapter, and then calls
     * ensureTabLayout, which reads the pager's layout params. User swiping is disabled, so pages
     * change only through tab selection or setCurrentItem.
     */
    public void bindViews() {
        pager = rootView.findViewById(R.id.pager);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pbr_loading);
        extraView = new FrameLayout(context);
        extraView.setVisibility(View.GONE);
        // -1 and -1 are MATCH_PARENT, so the extra page covers the whole view when shown.
        addView(extraView, new LayoutParams(-1, -1));

        contentAdapter = createAdapter();

        pagerAdapter = new ItemAdapter(this);
        pager.setAdapter(pagerAdapter);

        ensureTabLayout();

        pager.setUserInputEnabled(false);
        refreshView(this, false, false, false, 7, null);

    }

    public ContentCountry getExtractorContentCountry() {
        return IoDispatcher.INSTANCE.getContentCountry();
    }

    public Localization getExtractorLocalization() {
        return IoDispatcher.INSTANCE.getLocalization();
    }

    /**
     * Builds the parser for the localization returned by getExtractorLocalization, taken from
     * IoDispatcher.INSTANCE.
     */
    public TimeAgoParser getTimeAgoParser() {
        return IoDispatcher.INSTANCE.getTimeAgoParser(getExtractorLocalization());
    }

    /**
     * The three flags are not used; the adapter receives the current pages list.
     */
    public final void applyPages(boolean z, boolean z2, boolean z3) {
        ArrayList pages = this.pages;
        pagerAdapter.updateItems(pages);
    }

    /**
     * Does nothing when a config value read with a decoded key and default equals a decoded value.
     * Otherwise reads a nested string from the initial data; a null, empty or blank value, or one
     * already in MainActivity.searchUrls, is ignored. A new value is saved to preferences and
     * written into searchUrls at sourceIndex, and the activity refreshes its search URLs through
     * App.runOnActiveActivity. Any exception, such as a missing key path or a sourceIndex outside
     * searchUrls, is only logged.
     */
    public void setSearchUrl(Cookie2 data) {
        if (CryptoUtil.getConfigValue(StringDecoder.decode(-2948597576240760L), StringDecoder.decode(-2948627641011832L)).equals(StringDecoder.decode(-2948631935979128L))) {
            return;
        }
        try {
            String searchUrl = data.getObject(StringDecoder.decode(-2948636230946424L)).getObject(StringDecoder.decode(-2948666295717496L))
                    .getString(StringDecoder.decode(-2948765079965304L));
            if (TextUtils.isEmpty(searchUrl) || searchUrl.trim().length() == 0) {
                return;
            }
            String[] known = MainActivity.searchUrls;
            for (String existing : known) {
                if (existing.equals(searchUrl)) {
                    return;
                }
            }
            App.getAppPrefs().edit().putString(StringDecoder.decode(-2948790849769080L), searchUrl).apply();
            MainActivity.searchUrls[sourceIndex] = searchUrl;
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    MainActivity.controllerHolder.refreshSearchUrls();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bit 2 of defVal replaces attr with null and bit 4 replaces defStyle with 0; obj is not used.
     * Example: defVal 4 from the two-argument constructor keeps attr and uses style 0.
     */
    public FeedView(Context context, AttributeSet attr, int defStyle, int defVal, Object obj) {
        this(context, (defVal & 2) != 0 ? null : attr, (defVal & 4) != 0 ? 0 : defStyle);
    }

    /**
     * Inflates feed_view into this layout; a failure in bindViews is only logged, and fields it
     * had not yet set, such as contentAdapter or tabLayout, stay null.
     */
    public FeedView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.context = context;

        rootView = View.inflate(context, R.layout.feed_view, FeedView.this);
        try {
            bindViews();

        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    /**
     * Opens a category: clears the source, tabs and pages, shows the progress bar, hides the
     * player panel and shows the overlay. It then runs ListLoadTask with the category as source
     * index and fromCache false, so tab descriptors are parsed.
     */
    public void openCategory(int category) {
        App.activityStack.push(App.SizeConstants.sizeBig);
        currentSource = null;
        sourceIndex = category;
        selectedTab = 0;
        items = new ArrayList();
        pages = new ArrayList();
        ensureTabLayout();
        tabLayout.removeAllTabs();
        refreshView(this, false, false, false, 7, null);
        progressBar.setVisibility(View.VISIBLE);
        MainActivity.controllerHolder.getPlayerPanel().setVisibility(View.GONE);
        MainActivity.controllerHolder.getBinding().content.overlay.setVisibility(View.VISIBLE);
        ListLoadTask task = new ListLoadTask(this, category, false);
        task.execute();
    }

    /**
     * currentSource is set before reset and the task because fetchStreams reads it when the source
     * index is -1, which reset sets. Unlike openCategory, this shows the player panel and hides
     * the overlay.
     */
    public void openSource(MediaItem3 source) {
        App.activityStack.push(App.SizeConstants.sizeLarge);
        currentSource = source;
        reset();
        progressBar.setVisibility(View.VISIBLE);
        MainActivity.controllerHolder.getPlayerPanel().setVisibility(View.VISIBLE);
        MainActivity.controllerHolder.getBinding().content.overlay.setVisibility(View.GONE);
        ListLoadTask task = new ListLoadTask(this, -1, false);
        task.execute();
    }

    /**
     * The presenter is attached after the view itself is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        contentAdapter.onAttach();
    }

    /**
     * The presenter is detached before the view's own detach runs.
     */
    @Override
    public void onDetachedFromWindow() {
        contentAdapter.onDetach();
        super.onDetachedFromWindow();
    }

    /**
     * Shows the queue ids, resolved through MainActivity.findTrackById, as a single full-video
     * page without a loader task; each lookup result is added as returned, including null.
     */
    public void showSubscriptions() {
        reset();
        FeedView2 s;
        App.activityStack.push(App.SizeConstants.sizeBig);
        try {
            setLoading(true);
            tabLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        pager.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);


        s = new FeedView2(context, null, 0, 6, null);
        s.listener = new FeedView2.PageRequestListener() {
            @Override
            public void onPageRequested(int idx, int direction) {

            }
        };
        s.isFullVideoMode = true;
        List subscriptions = App.componentHolder.getComponent().getQueue().getIds();
        List<StreamItem> items = new ArrayList();
        for (int i = 0; i < subscriptions.size(); i++) {
            StreamItem redirectedItem = MainActivity.findTrackById((String) subscriptions.get(i));
            items.add(redirectedItem);
        }
        s.setItemsFromStreams(items);
        if (pages == null || pages.size() == 0) {
            pages = new ArrayList();
            pages.add(null);
        }
        pages.set(0, s);
        MainActivity.controllerHolder.setToolbarTitle(MainActivity.controllerHolder.getString(R.string.subscriptionsText));

        PlayerState2.state = Screen.EXTRA;
        MainActivity.controllerHolder.getPlayerPanel().setVisibility(View.VISIBLE);
        MainActivity.controllerHolder.getBinding().content.overlay.setVisibility(View.GONE);
        refreshView(this, false, false, false, 7, null);
    }

    /**
     * Builds page 0 from the history store's ids as one FULLVIDEO section whose count is the
     * number of ids, and each lookup result is added whether or not it resolved.
     */
    public void showSavedVideos() {
        reset();
        FeedView2 s;
        App.activityStack.push(App.SizeConstants.sizeBig);
        try {
            setLoading(true);
            tabLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        pager.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);


        s = new FeedView2(context, null, 0, 6, null);
        s.listener = new FeedView2.PageRequestListener() {
            @Override
            public void onPageRequested(int idx, int direction) {

            }
        };
        FeedRequest fb = new FeedRequest();
        HashMap mapGroup = new HashMap();
        FeedRequest.Key key = new FeedRequest.Key(FeedRequest.Type2.FULLVIDEO, StringDecoder.decode(-2952024960142968L));
        List ids = AppContainer2.services.getHistoryStore().get();
        key.count = ids.size();
        List items = new ArrayList();
        for (int i = 0; i < ids.size(); i++) {
            items.add(MainActivity.findTrackById((String) ids.get(i)));
        }
        mapGroup.put(key, items);
        fb.sections = mapGroup;
        fb.position = 0;
        s.getUserAction().setFilter(fb);
        if (pages == null || pages.size() == 0) {
            pages = new ArrayList();
            pages.add(null);
        }
        pages.set(0, s);
        refreshView(this, false, false, false, 7, null);

        MainActivity.controllerHolder.setToolbarTitle(MainActivity.controllerHolder.getString(R.string.userVideos));

        PlayerState2.state = Screen.EXTRA;
        MainActivity.controllerHolder.getPlayerPanel().setVisibility(View.VISIBLE);
        MainActivity.controllerHolder.getBinding().content.overlay.setVisibility(View.GONE);

    }

    /**
     * Clears the screen state, hides the tab strip and shows the progress bar, then starts
     * PlaylistLoadTask with usePlaylist true; the page appears when showResults runs.
     */
    public void openPlaylist(String url, String name) {
        reset();
        sourceIndex = -1;
        items = new ArrayList();
        pages = new ArrayList();
        ensureTabLayout();
        tabLayout.removeAllTabs();
        try {
            setLoading(true);
            tabLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        refreshView(this, false, false, false, 7, null);
        progressBar.setVisibility(View.VISIBLE);
        MainActivity.controllerHolder.getPlayerPanel().setVisibility(View.VISIBLE);
        MainActivity.controllerHolder.getBinding().content.overlay.setVisibility(View.GONE);
        new PlaylistLoadTask(this, url, true).execute();
    }

    /**
     * Builds one PLAYLIST section per stored playlist, keyed by its title and carrying its id and
     * track count. Track ids that findTrackById cannot resolve are dropped, so a key's count can
     * exceed its list size. Example: a playlist with five ids, four of which resolve, gives count
     * 5 and four items.
     */
    public void showPlaylists() {
        reset();
        FeedView2 s;
        App.activityStack.push(App.SizeConstants.sizeSmall);
        try {
            setLoading(true);
            tabLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        PlaylistRepositoryApi playlistRepository = App.componentHolder.getComponent().getRepository();
        HashMap mapGroup = new HashMap();
        List ids = playlistRepository.get();
        // With no stored playlists, the panel and progress bar are restored and the method
        // returns, leaving the empty pages set by reset.
        if (ids.size() == 0) {
            MainActivity.controllerHolder.getPlayerPanel().setVisibility(View.VISIBLE);
            MainActivity.controllerHolder.getBinding().content.overlay.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < ids.size(); i++) {
            Playlist playlist = (Playlist) ids.get(i);
            FeedRequest.Key key = new FeedRequest.Key(FeedRequest.Type2.PLAYLIST, playlist.getTitle());
            key.id = playlist.getId();
            List items = new ArrayList();
            List playlistTracks = playlist.getVideoIds();
            key.count = playlistTracks.size();
            for (int j = 0; j < playlistTracks.size(); j++) {
                StreamItem redirectedItem = MainActivity.findTrackById((String) playlistTracks.get(j));
                if (redirectedItem != null)
                    items.add(redirectedItem);
            }
            mapGroup.put(key, items);
        }
        pager.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);


        s = new FeedView2(context, null, 0, 6, null);
        s.listener = new FeedView2.PageRequestListener() {
            @Override
            public void onPageRequested(int idx, int direction) {

            }
        };
        FeedRequest fb = new FeedRequest();
        fb.sections = mapGroup;
        s.getUserAction().setFilter(fb);
        if (pages == null || pages.size() == 0) {
            pages = new ArrayList();
            pages.add(null);
        }
        pages.set(0, s);
        refreshView(this, false, false, false, 7, null);
        MainActivity.controllerHolder.setToolbarTitle(MainActivity.controllerHolder.getString(R.string.playlistsText));

        PlayerState2.state = Screen.EXTRA;
        MainActivity.controllerHolder.getPlayerPanel().setVisibility(View.VISIBLE);
        MainActivity.controllerHolder.getBinding().content.overlay.setVisibility(View.GONE);
    }

    /**
     * Same steps as openPlaylist, but usePlaylist is false, so url goes through
     * ItemFactory.fromTitle and the loaded item ids are saved to the repository under url.
     */
    public void openStoredPlaylist(String url, String name) {
        reset();
        sourceIndex = -1;
        items = new ArrayList();
        pages = new ArrayList();
        ensureTabLayout();
        tabLayout.removeAllTabs();
        try {
            setLoading(true);
            tabLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        refreshView(this, false, false, false, 7, null);
        progressBar.setVisibility(View.VISIBLE);
        MainActivity.controllerHolder.getPlayerPanel().setVisibility(View.VISIBLE);
        MainActivity.controllerHolder.getBinding().content.overlay.setVisibility(View.GONE);
        new PlaylistLoadTask(this, url, false).execute();
    }

    /**
     * parseItems creates its descriptors here, since ItemInfo is an inner class that needs this
     * instance.
     */
    public ItemInfo createItem() {
        return new ItemInfo();
    }

    /**
     * Same flow as showSubscriptions, but the page is in related mode and titled historyTitle; the
     * queue ids are read through App.getAppComponent.
     */
    public void showHistory() {
        reset();
        FeedView2 s;
        App.activityStack.push(App.SizeConstants.sizeBig);
        try {
            setLoading(true);
            tabLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        pager.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);


        s = new FeedView2(context, null, 0, 6, null);
        s.listener = new FeedView2.PageRequestListener() {
            @Override
            public void onPageRequested(int idx, int direction) {

            }
        };
        s.isRelatedMode = true;

        List items = App.getAppComponent().getQueue().getIds();
        List<StreamItem> itemList = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            itemList.add(MainActivity.findTrackById((String) items.get(i)));
        }
        s.setItemsFromStreams(itemList);
        if (pages == null || pages.size() == 0) {
            pages = new ArrayList();
            pages.add(null);
        }
        pages.set(0, s);
        MainActivity.controllerHolder.getPlayerPanel().setVisibility(View.VISIBLE);

        MainActivity.controllerHolder.setToolbarTitle(MainActivity.controllerHolder.getString(R.string.historyTitle));
        PlayerState2.state = Screen.EXTRA;
        MainActivity.controllerHolder.getBinding().content.overlay.setVisibility(View.GONE);
        refreshView(this, false, false, false, 7, null);
    }


    /**
     * Maps each MediaItem2 through MainActivity.mapTrackName and passes the results straight to
     * showResults on the calling thread, with no download. The list is never null, so showResults
     * installs the page and hides the progress bar shown above.
     */
    public void showLocalItems(List streamInfoList) {
        reset();
        sourceIndex = -1;
        items = new ArrayList();
        pages = new ArrayList();
        ensureTabLayout();
        tabLayout.removeAllTabs();
        try {
            setLoading(true);
            tabLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        refreshView(this, false, false, false, 7, null);
        progressBar.setVisibility(View.VISIBLE);
        MainActivity.controllerHolder.getPlayerPanel().setVisibility(View.VISIBLE);
        MainActivity.controllerHolder.getBinding().content.overlay.setVisibility(View.GONE);
        List resultList = new ArrayList();
        for (MediaItem2 item : (List<MediaItem2>) streamInfoList) {
            resultList.add(MainActivity.mapTrackName(item));
        }
        MainActivity.controllerHolder.setToolbarTitle(StringDecoder.decode(-2952020665175672L));
        PlayerState2.state = Screen.EXTRA;
        PlaylistLoadTask.showResults(this, resultList);
    }
}
