/*
 * Hosts the main screen's pager, a ViewPager2 with swiping turned off. Its pages are the home feed
 * plus the shorts, downloaded and channel views, which updateTabs includes or drops based on the
 * item source, follow store and player policy from the shared service locator. A HomeNavigator
 * presenter gets a PagerVisibilityListener, through which it switches pages by Screen, restyles
 * the tab indicator and refreshes a page when its screen is left. Each page selection is reported
 * back to the presenter and, after the very first one, rebuilds the page list. Attach and detach
 * add and remove the manager callbacks and forward to the presenter, and every page except home is
 * built on first use and then cached.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import media.StreamItem;
import ads.interstitial.StatsReporter;
import app.strings.StringDecoder;
import app.ui.CryptoUtil;
import ui.MainPresenter;
import kotlin.jvm.internal.Intrinsics;
import app.ui.PlaylistAdapter;
import app.ui.PlayerState2;
import app.ui.Screen;
import app.feed2.FeedView;
import ui.ScreenListener;
import ui.ScreenOrdinals;
import ui.ShortsView;

public class MainView extends RelativeLayout {
  public Context context;
  public MainPresenter presenter;
  public PlaylistAdapter pagerAdapter;
  public DownloadListener2 downloadListener;
  public FavoriteListener favoriteListener;
  public FavoriteManagerProvider favoriteProvider;
  public DownloadManagerProvider viewFactory;
  public FeedView homeView;
  public ChannelViewFactory channelFactory;
  public DownloadedViewFactory downloadedFactory;
  public SettingsManagerProvider settingsProvider;
  public PageChangeListener pageChangeListener;
  /**
   * Bottom padding in pixels from R.dimen.margin_long, which applyPadding adds to the pager and
   * resetPadding removes.
   */
  public int pageOffset;
  public VideosLayout channelFavoriteView;
  public DownloadedView downloadedView;
  public ShortsView shortsView;
  public GridLayout gridView;
  public MainTopBar topBar;
  public ViewPager2 viewPager;
  public View tabContainer;
  public View rootView;
  /**
   * Static, so every MainView shares it, and only the first page selection after class load skips
   * the tab refresh.
   */
  public static boolean firstSelection = true;
  public SettingsListener settingsListener;

  public MainView(Context context, AttributeSet attrs) {
    // Mask 4 sets the style attribute to 0 and keeps attrs, and the chained constructor passes a
    // null view, so the layout is inflated.
    this(context, attrs, 0, 4, null);
  }
  // Default-argument variant: bits 2 and 4 of the mask replace attrs and i with their defaults
  public MainView(Context context, AttributeSet attrs, int i, int mask, Object marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : i, (View) null);
  }
  public MainView(Context context, AttributeSet attrs, int i, View view) {
    super(context, attrs, i);
    this.context = context;
    // Setup runs only when no view is passed in, and setupView then inflates screen_main into this
    // layout.
    if (view == null) {
      setupView(view);
    }
  }

  /**
   * Example: with retryCount 0 and pendingTasks non-null, pendingTasks is returned as is.
   * Otherwise activeItems is created if missing, and the queued items are appended when
   * queuedItems is non-empty and its first item is not yet in activeItems. A second call with the
   * same queue therefore adds nothing.
   */
  public static List<StreamItem> getShorts() {
    final int status = App.retryCount;
    final ArrayList<StreamItem> list = new ArrayList<>();
    if (status == 0) {
      final List<StreamItem> items = App.pendingTasks;
      if (items != null) {
        return items;
      }
    }
    if (App.activeItems == null) {
      App.activeItems = list;
    }
    final List<StreamItem> queued = App.queuedItems;
    if (queued != null && queued.size() > 0 && !App.activeItems.contains(App.queuedItems.get(0))) {
      App.activeItems.addAll(App.queuedItems);
    }
    return App.activeItems;
  }
  public void setupView(View view) {
    // A null view inflates screen_main with this as parent, which returns this, while a supplied
    // view becomes the root and is added as a child.
    rootView = view == null ? inflate(context, R.layout.screen_main, this) : view;
    if (view != null) {
      addView(view);
    }
    ViewPager2 pager = (ViewPager2) findChildById(R.id.main_pager);
    viewPager = pager;
    tabContainer = findChildById(R.id.main_tab_indicator);
    // The provider singletons are captured before the listeners and the presenter, because
    // createPresenter and the has* checks reach the managers through them.
    viewFactory = DownloadManagerProvider.instance;
    downloadListener = createDownloadListener();
    favoriteProvider = FavoriteManagerProvider.instance;
    favoriteListener = createFavoriteListener();
    settingsListener = createSettingsListener();
    Context context = this.context;
    homeView = new FeedView(context, (AttributeSet) null);
    downloadedFactory = new DownloadedViewFactory(this.context);
    channelFactory = new ChannelViewFactory(this.context);
    settingsProvider = SettingsManagerProvider.instance;
    pageOffset = this.context.getResources().getDimensionPixelSize(R.dimen.margin_long);
    PlaylistAdapter adapter = pagerAdapter = new PlaylistAdapter(this);
    PageChangeListener listener = pageChangeListener = createPageChangeListener();
    // The presenter is built after the adapter and page listener exist and before the listener is
    // registered, so onPageSelected always finds a presenter.
    presenter = createPresenter();
    pager.setAdapter(adapter);
    pager.registerOnPageChangeCallback(listener);
    // With swiping off, pages change only through setCurrentItem, as in onScreenSelected and
    // selectSettingsTab.
    pager.setUserInputEnabled(false);
    // Builds the first page list with all three flags computed from the managers.
    refreshTabs$default(this, false, false, false, 7, null);
    // topBar is looked up last, so it is still null while the steps above run.
    topBar = (MainTopBar) rootView.findViewById(R.id.main_top_bar);
  }
  public final View findChildById(int id) {
    return rootView.findViewById(id);
  }
  public final FavoriteListener createFavoriteListener() {
    return new FavoriteListener(this);
  }
  public final DownloadListener2 createDownloadListener() {
    return new DownloadListener2(this);
  }
  public final PagerVisibilityListener createPagerListener() {
    return new PagerVisibilityListener(this);
  }
  public final SettingsListener createSettingsListener() {
    return new SettingsListener(this);
  }
  /**
   * Built once and reused, so updateTabs compares the same instance across refreshes and finds no
   * change.
   */
  public VideosLayout getChannelFavoriteView() {
    if (channelFavoriteView == null) {
      channelFavoriteView = channelFactory.createChannelView();
    }
    return channelFavoriteView;
  }
  public DownloadedView getDownloadedView() {
    if (downloadedView == null) {
      downloadedView = downloadedFactory.createDownloadedView();
    }
    return downloadedView;
  }
  public Integer getDownloadedViewIndex() {
    return this.hasDownloads() ? Integer.valueOf(2) : null;
  }
  public Integer getSettingsViewIndex() {
    if (!this.hasSettingsAvailable()) {
      return null;
    }
    // Example: with settings supported, subscriptions and downloads both on give 4, exactly one of
    // them gives 3, and neither gives 2. With settings unsupported the result is null.
    return this.hasSubscriptions() && this.hasDownloads() ? Integer.valueOf(4) : ((this.hasDownloads() || this.hasSubscriptions()) ? 3 : 2);
  }
  public ShortsView getShortsView() {
    if (this.shortsView == null) {
      this.shortsView = new ShortsView(ShortsContext.Factory.create(), MainActivity.controllerHolder, null, 0);
    }
    return this.shortsView;
  }
  public Integer getShortsViewIndex() {
    // Gives 1 only when the shorts view has been built and is among the adapter's current pages,
    // so a built view that was dropped gives null.
    return this.shortsView != null && this.pagerAdapter.getItems().contains(this.shortsView) ? Integer.valueOf(1) : null;
  }
  public int getHomeListViewIndex() {
    return 0;
  }
  public Integer getSubscriptionViewIndex() {
    // Both on gives 3 and subscriptions alone gives 2, while no subscriptions gives null whatever
    // the downloads state.
    if (this.hasSubscriptions() && this.hasDownloads()) {
      return Integer.valueOf(3);
    }
    boolean subscribed = this.hasSubscriptions();
    return subscribed ? Integer.valueOf(2) : null;
  }
  public final MainPresenter createPresenter() {
    if (this.isInEditMode()) {
      return new NoOpFavoritePresenter();
    }
    final PagerVisibilityListener screen = this.createPagerListener();
    AppContainer2.ServiceLocator services = AppContainer2.services;
    // Each manager is fetched through its provider at this point and passed to HomeNavigator
    // together with a fresh PlayerState2 and the playback host.
    return new HomeNavigator(this.getContext(), screen, this.getChannelFavoriteManager(), this.getDownloadManager(),
        new PlayerState2(), this.getSettingsAvailableManager(), services.getPlaybackHost());
  }
  public final PageChangeListener createPageChangeListener() {
    return new PageChangeListener(this);
  }
  private FollowStore getChannelFavoriteManager() {
    return this.favoriteProvider.getFavoriteManager();
  }
  private ItemSource getDownloadManager() {
    return this.viewFactory.getDownloadManager3();
  }
  private PlayerCallbacks getSettingsAvailableManager() {
    return this.settingsProvider.getSettingsManager();
  }
  public final boolean hasDownloads() {
    return this.getDownloadManager().isEnabled();
  }
  public final boolean hasSettingsAvailable() {
    return this.getSettingsAvailableManager().isSupported(this.getContext());
  }
  public final boolean hasSubscriptions() {
    // True when the follow store holds at least one id.
    return !this.getChannelFavoriteManager().getIds().isEmpty();
  }
  public void resetPadding() {
    this.viewPager.setPadding(0, 0, 0, 0);
  }
  public void applyPadding() {
    this.viewPager.setPadding(0, 0, 0, this.pageOffset);
  }
  public void selectSettingsTab() {
    // Does nothing when settings are unsupported, because the index is then null.
    final Integer value = this.getSettingsViewIndex();
    if (value != null) {
      this.viewPager.setCurrentItem(value);
    }
  }
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Each registration is undone in onDetachedFromWindow with the same listener instance, so each
    // attach is balanced by a detach.
    this.getDownloadManager().addListener(this.downloadListener);
    this.getChannelFavoriteManager().addCallback(this.favoriteListener);
    this.getSettingsAvailableManager().addCallback(this.settingsListener);
    this.presenter.onAttach();
  }
  @Override
  public void onDetachedFromWindow() {
    this.getDownloadManager().removeListener(this.downloadListener);
    this.getChannelFavoriteManager().removeCallback(this.favoriteListener);
    this.getSettingsAvailableManager().removeCallback(this.settingsListener);
    // The presenter is detached after the callbacks are removed and before super runs.
    this.presenter.onDetach();
    super.onDetachedFromWindow();
  }
  public final void updateTabs(boolean showDownloads, boolean showSubscriptions, boolean showShorts) {
    final ArrayList list = new ArrayList<>();
    // Home is always page 0, and the others follow in the order shorts, downloaded, channel view,
    // each one only when its flag is set.
    list.add(this.homeView);
    // Shorts also need StatsReporter.isRegistered or isActive, and any Exception or Error raised
    // while building the view is printed and that page is skipped.
    if (showShorts && (StatsReporter.isRegistered || StatsReporter.isActive)) {
      try {
        list.add(this.getShortsView());
      } catch (Exception | Error t) {
        t.printStackTrace();
      }
    }
    if (showDownloads) {
      list.add(this.getDownloadedView());
    }
    if (showSubscriptions) {
      list.add(this.getChannelFavoriteView());
    }
    final List currentItems = this.pagerAdapter.getItems();
    // Walks the current pages while they match the new ones; nothing is replaced when all match
    if (currentItems.size() == list.size()) {
      final Iterator iterator = list.iterator();
      int n;
      // Example: current [home, downloaded] and new [home, downloaded] gives n = 2, which equals
      // the size, so the adapter is left alone. New [home, channel] stops at n = 1, and the list
      // is replaced.
      for (n = 0; iterator.hasNext() && Intrinsics.areEqual(currentItems.get(n), (View) iterator.next()); n++) {
      }
      if (n == list.size()) {
        return;
      }
    }
    // Reached when the sizes differ or some position changed, and the whole new list goes to the
    // adapter.
    this.pagerAdapter.setItems(list);
  }
  // Default-argument variant: bits 1 and 2 of the mask make the first two flags follow hasDownloads()
  // and hasSubscriptions(), bit 4 of the mask makes the last one follow hasSettingsAvailable()
  public static void refreshTabs$default(final MainView mainView, boolean b, boolean b2, boolean b3, final int n, final Object o) {
    mainView.updateTabs((n & 1) != 0 ? mainView.hasDownloads() : b, (n & 2) != 0 ? mainView.hasSubscriptions() : b2,
        (n & 4) != 0 ? mainView.hasSettingsAvailable() : b3);
  }

  public static class FavoriteManagerProvider {
    /**
     * Every call goes back to AppContainer2.services, so the provider itself caches nothing.
     */
    public static FavoriteManagerProvider instance = new FavoriteManagerProvider();

    public FollowStore getFavoriteManager() {
      return AppContainer2.services.getItemStore();
    }
  }

  public static class ChannelViewFactory {
    public Context context;

    public ChannelViewFactory(Context context) {
      this.context = context;
    }

    public VideosLayout createChannelView() {
      return new VideosLayout(context, null, 0, 6, null);
    }
  }

  public static class DownloadManagerProvider {
    public static DownloadManagerProvider instance = new DownloadManagerProvider();

    public ItemSource getDownloadManager3() {
      return AppContainer2.services.getItemSource();
    }
  }

  public static class DownloadedViewFactory {
    public Context context;

    public DownloadedViewFactory(Context context) {
      this.context = context;
    }

    public DownloadedView createDownloadedView() {
      return new DownloadedView(context, null, 0, 6, null);
    }
  }

  public static class SettingsManagerProvider {
    public static SettingsManagerProvider instance = new SettingsManagerProvider();

    public PlayerCallbacks getSettingsManager() {
      return AppContainer2.services.getPolicy();
    }
  }

  public static class FavoriteListener implements FollowStore.Callback2 {
    public MainView view;

    public FavoriteListener(MainView mainView) {
      this.view = mainView;
    }

    /**
     * The body is empty, so a follow-store change does not rebuild the pages by itself, and the
     * pages are next rebuilt on a page selection.
     */
    @Override
    public void onChanged() {
    }
  }

  public static class DownloadListener2 implements ItemSource.ChangeListener {
    public MainView view;

    public DownloadListener2(MainView mainView) {
      this.view = mainView;
    }

    @Override
    public void onChanged() {
    }
  }

  public static class PagerVisibilityListener implements ScreenListener {
    public MainView view;

    public PagerVisibilityListener(MainView mainView) {
      this.view = mainView;
    }

    @Override
    public void onBackgroundMode(boolean isBackground) {
      // True picks the translucent backgrounds and false the solid ones, for the tab indicator and
      // for the grid view when one is set.
      view.tabContainer.setBackgroundResource(isBackground ? R.drawable.rc_translucent : R.drawable.rc_solid2);
      View tabView = view.gridView;
      if (tabView != null) {
        tabView.setBackgroundResource(isBackground ? R.drawable.rc_translucent_1 : R.drawable.rc_solid2_1);
      }
    }

    @Override
    public void onScreenSelected(Screen screen) {
      try {
        ViewPager2 pager = view.viewPager;
        int index;
        // selectMapping turns the Screen ordinal into a case number, and a null index falls back
        // to page 0. Example: case 4 with settings unsupported gets null and moves to home.
        switch (ScreenOrdinals.selectMapping[screen.ordinal()]) {
          case 1:
            index = view.getHomeListViewIndex();
            break;
          case 2:
            Integer index2 = view.getDownloadedViewIndex();
            index = index2 != null ? index2.intValue() : 0;
            break;
          case 3:
            Integer index3 = view.getSubscriptionViewIndex();
            index = index3 != null ? index3.intValue() : 0;
            break;
          case 4:
            Integer index4 = view.getSettingsViewIndex();
            index = index4 != null ? index4.intValue() : 0;
            break;
          case 5:
            Integer index5 = view.getShortsViewIndex();
            index = index5 != null ? index5.intValue() : 0;
            break;
          default:
            // An unmapped case throws, and the catch below reports it instead of letting it
            // propagate.
            throw new NoWhenBranchMatchedException();
        }
        pager.setCurrentItem(index);
      } catch (Exception e) {
        // Failures are reported with a decoded message through CryptoUtil.reportError and are not
        // rethrown.
        String decoded = StringDecoder.decode(-1331825857138296L);
        CryptoUtil.reportError(decoded, e);
      }
    }

    @Override
    public void onScreenIndex(int index) {
    }

    @Override
    public void onScreenDeselected(Screen screen) {
      try {
        // Leaving a screen refreshes its page: the home content reloads, the downloaded view's
        // scroll is reset, the channel videos refresh, or the shorts view gets onRefreshed. Case 4
        // and unmapped values do nothing.
        switch (ScreenOrdinals.deselectMapping[screen.ordinal()]) {
          case 1:
            view.homeView.refreshContent();
            break;
          case 2:
            // getDownloadedView builds the view if it is missing, so this case always has a view
            // to reset.
            view.getDownloadedView().resetScroll();
            break;
          case 3:
            view.getChannelFavoriteView().refreshVideos();
            break;
          case 4:
            break;
          case 5:
            view.shortsView.onRefreshed();
            break;
        }
      } catch (Exception e) {
        String decoded = StringDecoder.decode(-1331851626942072L);
        CryptoUtil.reportError(decoded, e);
      }
    }
  }

  public static class SettingsListener implements PlayerCallbacks.Callback2 {
    public MainView view;

    public SettingsListener(MainView mainView) {
      this.view = mainView;
    }

    @Override
    public void onChanged() {
    }
  }

  /**
   * Presenter used in edit mode, whose hooks do nothing.
   */
  public static class NoOpFavoritePresenter implements MainPresenter {
    @Override
    public void onDetach() {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onPageChanged(int position, int totalPages) {
    }
  }

  public static class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public MainView view;

    public PageChangeListener(MainView mainView) {
      this.view = mainView;
    }

    @Override
    public void onPageSelected(int position) {
      MainView mainView = view;
      // The presenter hears about every selection, together with the current page count, before
      // the tabs are rebuilt.
      mainView.presenter.onPageChanged(position, mainView.pagerAdapter.getItemCount());
      // The first selection after class load only clears the flag. Later selections rebuild the
      // page list from the managers, and updateTabs skips the rebuild when nothing changed.
      if (MainView.firstSelection) {
        MainView.firstSelection = false;
      } else {
        MainView.refreshTabs$default(view, false, false, false, 7, null);
      }
    }
  }
}
