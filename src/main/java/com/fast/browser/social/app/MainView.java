/*
 * Hosts the main screen as a ViewPager2 whose pages are plain views. The home view is always at
 * position 0, followed by a downloaded view when downloads exist, a channel favorite view when
 * favorites exist, and the subscription view when settings are available. Changes in the download,
 * favorite and settings managers, and every page selection, rebuild that page list, which goes to
 * the adapter only when it differs. The index getters follow the same order, so
 * SectionNavigatorImpl can turn a Section into a pager position. A MainViewPresenter, or a no-op
 * tracker in edit mode, receives page changes and attach and detach calls; the manager listeners
 * are registered only while the view is attached.
 */
package com.fast.browser.social.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.evmevel.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MainView extends FrameLayout {

  private View rootView;
  public final ViewPager2 pager;
  public final View mainBackground;
  /**
   * Public and not assigned in this class; setSectionBackground skips it while it is null.
   */
  public GridLayout gridView;
  public final HomeView homeView;
  public MainTopBar topBar;
  public final SubscriptionView subscriptionView;
  private final SettingsChangeListener settingsListener;
  private final ChannelFavoriteViewFactory channelFavoriteViewFactory;
  public final MainViewPageTracker pageTracker;
  private final SettingsManagerHolder settingsManagerHolder;
  private final FavoriteChangeListener favoriteListener;
  private final DownloadedViewFactory downloadedViewFactory;
  private final DownloadChangeListener downloadListener;
  private final DownloadManagerHolder downloadManagerHolder;
  private final ChannelFavoriteManagerHolder channelFavoriteManagerHolder;
  /**
   * Pixel size of a dimension resource, applied as the pager's bottom padding by
   * applyBottomPadding.
   */
  private final int bottomPadding;
  public final MainViewPagerAdapter pagerAdapter;

  public MainView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MainView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.rootView = View.inflate(context, R.layout.h8, this);
    this.pager = findView(R.id.ar7);
    this.mainBackground = findView(R.id.z9);
    // The holders must be set before createPageTracker and the first refresh below, because both
    // read the managers through them.
    this.downloadManagerHolder = DownloadManagerHolder.INSTANCE;
    // Each listener is built once and kept, so onDetachedFromWindow removes the same instances
    // that onAttachedToWindow added.
    this.downloadListener = createDownloadListener();
    this.channelFavoriteManagerHolder = ChannelFavoriteManagerHolder.INSTANCE;
    this.favoriteListener = createFavoriteListener();
    this.settingsListener = createSettingsListener();
    // Home and subscription views are created eagerly; the downloaded and favorite views are built
    // only when something first asks for them.
    this.homeView = new HomeView(context, null, 0, 6, null);
    this.downloadedViewFactory = new DownloadedViewFactory(context);
    this.channelFavoriteViewFactory = new ChannelFavoriteViewFactory(context);
    this.settingsManagerHolder = SettingsManagerHolder.INSTANCE;
    this.subscriptionView = new SubscriptionView(context, null, 0, 6, null);
    this.bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.xr);
    // The adapter must exist before refreshTabs, which reads and replaces its views.
    this.pagerAdapter = new MainViewPagerAdapter(this);
    MainViewPageChangeCallback pageObserver = createPageChangeCallback();
    // Assigned before the callback is registered, because onPageSelected reads pageTracker.
    this.pageTracker = createPageTracker();
    pager.setAdapter(pagerAdapter);
    pager.registerOnPageChangeCallback(pageObserver);
    // Swiping is off, so pages change only through setCurrentItem, as in SectionNavigatorImpl and
    // selectSettingsTab.
    pager.setUserInputEnabled(false);
    // Mask 7 sets all three bits, so the false arguments are ignored and every flag is read from
    // its manager; this loads the first set of pages.
    refreshTabs$default(this, false, false, false, 7, null);
    topBar = rootView.findViewById(R.id.a4c);
  }

  static final class SettingsManagerHolder {

    public static final SettingsManagerHolder INSTANCE = new SettingsManagerHolder();

    /**
     * Reads the current AppConfig value on every call instead of caching it; the two other holders
     * below do the same.
     */
    public final SettingsAvailableManager getSettingsManager() {
      return AppConfig.values.getSettingsAvailableManager();
    }
  }

  static final class ChannelFavoriteViewFactory {

    final Context context;

    ChannelFavoriteViewFactory(Context context) {
      this.context = context;
    }

    public final ChannelFavoriteView createChannelFavoriteView() {
      return new ChannelFavoriteView(context, null, 0, 6, null);
    }
  }

  static final class DownloadedViewFactory {

    final Context context;

    DownloadedViewFactory(Context context) {
      this.context = context;
    }

    public final DownloadedView createDownloadedView() {
      return new DownloadedView(context, null, 0, 6, null);
    }
  }

  public static final class SettingsChangeListener
    implements SettingsAvailableManager.ChangeListener {

    final MainView mainView;

    SettingsChangeListener(MainView mainView) {
      this.mainView = mainView;
    }

    @Override
    public void onSettingsChanged() {
      // Any settings change recomputes all three flags, and the pages are replaced only if the
      // list differs.
      refreshTabs$default(mainView, false, false, false, 7, null);
    }
  }

  public static final class FavoriteChangeListener
    implements ChannelFavoriteManager.ChangeListener {

    final MainView mainView;

    FavoriteChangeListener(MainView mainView) {
      this.mainView = mainView;
    }

    @Override
    public void onFavoritesChanged() {
      refreshTabs$default(mainView, false, false, false, 7, null);
    }
  }

  public static final class DownloadChangeListener
    implements DownloadManager.ChangeListener {

    final MainView mainView;

    DownloadChangeListener(MainView mainView) {
      this.mainView = mainView;
    }

    @Override
    public void onDownloadChanged() {
      refreshTabs$default(mainView, false, false, false, 7, null);
    }
  }

  /**
   * Turns a Section into pager actions: moving to its page, notifying its view, and switching the
   * background drawables.
   */
  public static final class SectionNavigatorImpl
    implements SectionNavigator {

    final MainView mainView;

    SectionNavigatorImpl(MainView mainView) {
      this.mainView = mainView;
    }

    @Override
    public void selectSection(Section section) {
      // Defaults to the home position, so a section whose page is absent (its getter returns null)
      // lands on page 0; for example, DOWNLOAD with no downloads moves to home.
      int unit = 0;
      ViewPager2 viewPager = mainView.pager;
      switch (section) {
        case HOME -> unit = mainView.getHomeListViewIndex();
        case DOWNLOAD -> {
          Integer downloadedViewIndex =
              mainView.getDownloadedViewIndex();
          if (downloadedViewIndex != null) {
            unit = downloadedViewIndex;
          }
        }
        // SUBSCRIPTION maps to the channel favorite page, whose position getSubscriptionViewIndex
        // returns.
        case SUBSCRIPTION -> {
          Integer subscriptionViewIndex =
              mainView.getSubscriptionViewIndex();
          if (subscriptionViewIndex != null) {
            unit = subscriptionViewIndex;
          }
        }
        // SETTINGS maps to the subscription view page, the last of the optional pages.
        case SETTINGS -> {
          Integer settingsViewIndex =
              mainView.getSettingsViewIndex();
          if (settingsViewIndex != null) {
            unit = settingsViewIndex;
          }
        }
      }
      viewPager.setCurrentItem(unit);
    }

    @Override
    public void notifySection(Section section) {
      // Each section notifies the view its position maps to; the downloaded and favorite views are
      // built here on first access if needed.
      switch (section) {
        case HOME -> mainView.homeView.onSectionSelected();
        case DOWNLOAD -> mainView.getDownloadedView().onSectionSelected();
        case SUBSCRIPTION -> mainView.getChannelFavoriteView().onSectionSelected();
        case SETTINGS -> mainView.subscriptionView.onSectionSelected();
      }
    }

    @Override
    public void setSectionBackground(boolean large) {
      View background = this.mainView.mainBackground;
      // large chooses between two drawables for the main background and a matching pair for the
      // grid view.
      int backgroundResId = large ? R.drawable.hx : R.drawable.a56;
      background.setBackgroundResource(backgroundResId);
      GridLayout gridView = this.mainView.gridView;
      if (gridView != null) {
        int backgroundResId2 = large ? R.drawable.hy : R.drawable.a57;
        gridView.setBackgroundResource(backgroundResId2);
      }
    }
  }

  public static final class MainViewPageChangeCallback
    extends ViewPager2.OnPageChangeCallback {

    final MainView mainView;

    MainViewPageChangeCallback(MainView mainView) {
      this.mainView = mainView;
    }

    @Override
    public void onPageSelected(int index) {
      // The tracker gets the new position and the current page count before the list is rebuilt.
      mainView.pageTracker.onPageChanged(index, mainView.pagerAdapter.getItemCount());
      // The page list is then recomputed, and the adapter is replaced only if the pages changed.
      refreshTabs$default(mainView, false, false, false, 7, null);
    }
  }

  static final class DownloadManagerHolder {

    public static final DownloadManagerHolder INSTANCE = new DownloadManagerHolder();

    public final DownloadManager getDownloadManager2() {
      return AppConfig.values.getDownloadManager();
    }
  }

  static final class ChannelFavoriteManagerHolder {

    public static final ChannelFavoriteManagerHolder INSTANCE = new ChannelFavoriteManagerHolder();

    public final ChannelFavoriteManager getChannelFavoriteManager2() {
      return AppConfig.values.getChannelFavoriteManager();
    }
  }

  private <T extends View> T findView(int id) {
    return rootView.findViewById(id);
  }

  private FavoriteChangeListener createFavoriteListener() {
    return new FavoriteChangeListener(this);
  }

  private DownloadChangeListener createDownloadListener() {
    return new DownloadChangeListener(this);
  }

  private SectionNavigatorImpl createSectionNavigator() {
    return new SectionNavigatorImpl(this);
  }

  private SettingsChangeListener createSettingsListener() {
    return new SettingsChangeListener(this);
  }

  /**
   * Home is always the first page because updateTabs adds it before any optional page.
   */
  public final int getHomeListViewIndex() {
    return 0;
  }

  private MainViewPageTracker createPageTracker() {
    // Edit mode gets a no-op tracker, so a layout preview makes no AppConfig lookups.
    return isInEditMode()
        ? new NoOpMainViewPageTracker()
        : new MainViewPresenter(
            getContext(),
            createSectionNavigator(),
            getChannelFavoriteManager(),
            getDownloadManager(),
            AppConfig.values.getSubscriptionManager(),
            getSettingsAvailableManager(),
            AppConfig.values.getSchedulers()
        );
  }

  private ChannelFavoriteManager getChannelFavoriteManager() {
    return channelFavoriteManagerHolder
        .getChannelFavoriteManager2();
  }

  private DownloadManager getDownloadManager() {
    return downloadManagerHolder.getDownloadManager2();
  }

  private SettingsAvailableManager getSettingsAvailableManager() {
    return settingsManagerHolder.getSettingsManager();
  }

  public static final class NoOpMainViewPageTracker
    implements MainViewPageTracker {

    NoOpMainViewPageTracker() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onPageChanged(int pageIndex, int pageCount) {
    }
  }

  private MainViewPageChangeCallback createPageChangeCallback() {
    return new MainViewPageChangeCallback(this);
  }

  private boolean hasDownloaded() {
    return getDownloadManager().hasDownloads();
  }

  private boolean hasSettings() {
    return getSettingsAvailableManager().isAvailable(getContext());
  }

  /**
   * True when the favorite id list is non-empty.
   */
  private boolean hasFavorites() {
    return !getChannelFavoriteManager().getIds().isEmpty();
  }

  // Each bit set in mask replaces the matching flag with the current state
  static void refreshTabs$default(
    MainView view,
    boolean hasDownloaded,
    boolean hasFavorites,
    boolean hasSettings,
    int mask,
    Object marker
  ) {
    // Each flag comes from its manager when its mask bit is set and from the argument otherwise.
    // For example, mask 5 (binary 101) recomputes downloads and settings but keeps the passed
    // hasFavorites; every caller here passes 7, so all three are recomputed.
    view.updateTabs(
        (mask & 1) != 0 ? view.hasDownloaded() : hasDownloaded,
        (mask & 2) != 0 ? view.hasFavorites() : hasFavorites,
        (mask & 4) != 0 ? view.hasSettings() : hasSettings
    );
  }

  private void updateTabs(
    boolean hasDownloaded,
    boolean hasFavorites,
    boolean hasSettings
  ) {
    // Builds the wanted page order, adding each optional page when its flag is set. With downloads
    // and settings but no favorites, the list is home, downloaded, subscription.
    ArrayList<View> updatedItems = new ArrayList<>();
    updatedItems.add(homeView);
    if (hasDownloaded) {
      updatedItems.add(getDownloadedView());
    }
    if (hasFavorites) {
      updatedItems.add(getChannelFavoriteView());
    }
    if (hasSettings) {
      updatedItems.add(subscriptionView);
    }
    List<View> existingItems = pagerAdapter.getViews();
    // Walks both lists while the pages match; nothing is replaced when all match
    boolean allMatch = false;
    // Different sizes skip the loop and leave allMatch false, so the adapter gets the new list.
    if (existingItems.size() == updatedItems.size()) {
      allMatch = true;
      var index = 0;
      Iterator<View> iterator = updatedItems.iterator();
      while (iterator.hasNext()) {
        View currentView = iterator.next();
        int currentIndex = index++;
        // Both lists are read at the same index, so each pair compares the pages at one position.
        var existingView = (View) existingItems.get(currentIndex);
        if (!ViewUtils.isSame(existingView, currentView)) {
          allMatch = false;
          break;
        }
      }
    }
    if (allMatch) {
      return;
    }
    // Any mismatch hands the whole new list to the adapter.
    pagerAdapter.setViews(updatedItems);
  }

  /**
   * Null until first requested through the getters below, which build and then reuse one instance
   * each.
   */
  private ChannelFavoriteView channelFavoriteView;
  private DownloadedView downloadedView;

  public final ChannelFavoriteView getChannelFavoriteView() {
    if (channelFavoriteView == null) {
      channelFavoriteView = channelFavoriteViewFactory.createChannelFavoriteView();
    }
    return channelFavoriteView;
  }

  public final DownloadedView getDownloadedView() {
    if (downloadedView == null) {
      downloadedView = downloadedViewFactory.createDownloadedView();
    }
    return downloadedView;
  }

  public final Integer getDownloadedViewIndex() {
    // The downloaded page directly follows home, so it is at 1 whenever it exists.
    return hasDownloaded() ? 1 : null;
  }

  public final Integer getSettingsViewIndex() {
    // Position of the subscription view page: 3 with both downloads and favorites, 1 with neither,
    // 2 with exactly one, and null when settings are unavailable.
    if (!hasSettings()) {
      return null;
    }
    return hasFavorites() && hasDownloaded()
        ? 3
        : !hasDownloaded() && !hasFavorites() ? 1 : 2;
  }

  public final Integer getSubscriptionViewIndex() {
    // Position of the channel favorite page: 2 when it follows home and downloaded, 1 with no
    // downloads, null without favorites.
    if (hasFavorites() && hasDownloaded()) {
      return 2;
    } else {
      return hasFavorites() ? 1 : null;
    }
  }

  public final void clearPadding() {
    // Removes all padding, including the bottom padding set by applyBottomPadding.
    pager.setPadding(0, 0, 0, 0);
  }

  public final void applyBottomPadding() {
    pager.setPadding(0, 0, 0, bottomPadding);
  }

  public final void selectSettingsTab() {
    // Does nothing when settings are unavailable; otherwise moves to the subscription view page
    // and notifies that view, as selectSection followed by notifySection would for SETTINGS.
    Integer settingsViewIndex =
        getSettingsViewIndex();
    if (settingsViewIndex != null) {
      pager.setCurrentItem(settingsViewIndex);
      subscriptionView.onSectionSelected();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Listeners are added only while attached, so manager changes rebuild the pages only for an
    // attached view.
    getDownloadManager().addChangeListener(downloadListener);
    getChannelFavoriteManager().addChangeListener(favoriteListener);
    getSettingsAvailableManager().addChangeListener(settingsListener);
    pageTracker.onAttach();
  }

  @Override
  protected void onDetachedFromWindow() {
    // Removes the same listener instances added on attach, and detaches the tracker before super
    // runs.
    getDownloadManager().removeChangeListener(downloadListener);
    getChannelFavoriteManager().removeChangeListener(favoriteListener);
    getSettingsAvailableManager().removeChangeListener(settingsListener);
    pageTracker.onDetach();
    super.onDetachedFromWindow();
  }
}
