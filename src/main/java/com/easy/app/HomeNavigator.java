/*
 * Keeps a tabbed home pager and the shared screen state in step. Tab positions come from three
 * conditions: whether downloads are enabled, whether any follow ids exist, and whether the
 * settings object supports the context; home is always position 0. A page swipe becomes a Screen
 * that is published to PlayerState2 tagged VIEW_PAGER. The registered NavigationListener and
 * RefreshCallback push state and playback changes back to the tab listener. Callbacks flow only
 * after onAttach, and onDetach unregisters them.
 */
package com.easy.app;

import android.content.Context;

import app.feed2.FeedView;

import ui.MainPresenter;
import app.ui.PlaybackEvent;
import app.ui.PlayerListener;
import app.ui.PlayerState2;
import app.ui.Screen;
import ui.ScreenListener;

public final class HomeNavigator implements MainPresenter {
    public Context context;
    /**
     * Created during field initialization, so the same instances are passed to both the add and
     * the remove calls.
     */
    public final NavigationListener navigationListener = createNavigationListener();
    public final RefreshCallback refreshCallback = createRefreshCallback();
    public final PlayerState2 navigation;
    public final ItemSource downloads;
    public final PlaybackHost refresher;
    public final PlayerCallbacks settings;
    public final FollowStore subscriptions;
    public final ScreenListener tabState;
    public final Router router = new Router();

    public HomeNavigator(Context context, ScreenListener tabState, FollowStore subscriptions, ItemSource downloads, PlayerState2 navigation, PlayerCallbacks settings, PlaybackHost refresher) {
        this.context = context;
        this.tabState = tabState;
        this.subscriptions = subscriptions;
        this.downloads = downloads;
        this.navigation = navigation;
        this.settings = settings;
        this.refresher = refresher;
    }

    @Override
    public void onDetach() {
        navigation.removeListener(navigationListener);
        refresher.removeCallback(refreshCallback);
    }

    @Override
    public void onAttach() {
        PlayerState2.addListener(navigationListener);
        refresher.addCallback(refreshCallback);
        // Syncs the title state and the selected tab right away instead of waiting for the first
        // callback.
        updateTabs();
    }

    @Override
    public void onPageChanged(int position, int selindex) {
        Screen screen;
        // Positions are tested in a fixed order, and anything unmatched falls back to HOME. For
        // example, with downloads off, follow ids present and the context supported, position 1 is
        // the show tab, position 2 the subscriptions tab and position 3 the settings tab.
        if (position == getHomeTab()) {
            screen = Screen.HOME;
        } else {
            Integer downloadTab = getDownloadsTab();
            if (downloadTab != null && position == downloadTab.intValue()) {
                screen = Screen.DOWNLOAD;
            } else {
                Integer subscriptionTab = getSubscriptionsTab();
                if (subscriptionTab != null && position == subscriptionTab.intValue()) {
                    screen = Screen.SUBSCRIPTION;
                } else {
                    Integer settingsTab = getSettingsTab();
                    if (settingsTab != null && position == settingsTab.intValue()) {
                        screen = Screen.SETTINGS;
                    } else {
                        Integer showTab = getShowTab();
                        if (showTab != null && position == showTab.intValue()) {
                            screen = Screen.SHOFO;
                        } else {
                            screen = Screen.HOME;
                        }
                    }
                }
            }
        }

        if (screen == Screen.SHOFO) {
            // Selecting that tab scrolls the shorts list to the top and refreshes it; any failure
            // is printed and swallowed so the state update below still runs.
            try {
                ((MainView) MainActivity.controllerHolder.getMainLayout()).shortsView.listView.scrollToTop();
                ((MainView) MainActivity.controllerHolder.getMainLayout()).shortsView.onRefreshed();
            } catch (Exception x) {
                x.printStackTrace();
            }
        }

        // Tagging the change VIEW_PAGER lets NavigationListener skip it, because the change came
        // from the pager itself.
        PlayerState2.setState(screen, PlaybackEvent.VIEW_PAGER);
    }

    public final NavigationListener createNavigationListener() {
        return new NavigationListener(this);
    }

    public final RefreshCallback createRefreshCallback() {
        return new RefreshCallback(this);
    }

    public final Integer getDownloadsTab() {
        if (isDownloadsEnabled()) {
            return 2;
        }
        return null;
    }

    public final int getHomeTab() {
        return 0;
    }

    // The settings tab comes after every optional tab that is shown.
    public final Integer getSettingsTab() {
        // Null when the settings object does not support the context; otherwise 2, 3 or 4 by
        // counting downloads and follow ids, so both present gives 4.
        if (!isContextReady()) return null;
        Integer value;
        if (hasSubscriptions() && isDownloadsEnabled()) {
            value = 4;
        } else if (isDownloadsEnabled() || hasSubscriptions()) {
            value = 3;
        } else {
            value = 2;
        }
        return value;
    }

    /**
     * Shown only when the context is supported, and then always at position 1.
     */
    public final Integer getShowTab() {
        if (!isContextReady()) return null;
        Integer value = 1;
        return value;
    }

    /**
     * Takes position 3 when the downloads tab sits at 2, else position 2; null when there are no
     * follow ids.
     */
    public final Integer getSubscriptionsTab() {
        if (hasSubscriptions() && isDownloadsEnabled()) {
            return 3;
        }
        if (hasSubscriptions()) {
            return 2;
        }
        return null;
    }

    public final boolean isDownloadsEnabled() {
        return downloads.isEnabled();
    }

    public final boolean isContextReady() {
        // Queried on each call, not cached.
        return settings.isSupported(context);
    }

    public final boolean hasSubscriptions() {
        return !subscriptions.getIds().isEmpty();
    }

    public final void updateTabs() {
        updateTabsTitle();
        updateTabsState();
    }

    public final void updateTabsTitle() {
        // Tells the tab listener whether playback is running, which drives its background mode.
        tabState.onBackgroundMode(refresher.isPlaying());
    }

    public final void updateTabsState() {
        // Pushes the current shared screen to the tab listener as the selected one.
        tabState.onScreenSelected(PlayerState2.getState());
    }

    /**
     * Bridges shared screen-state events back into the tab listener.
     */
    public static final class NavigationListener implements PlayerListener {
        public final HomeNavigator owner;

        public NavigationListener(HomeNavigator owner) {
            this.owner = owner;
        }

        @Override
        public void onStateChanged(PlaybackEvent playbackEvent, boolean state) {
            // Events raised by the pager itself are ignored. For any other event the selected tab
            // is re-synced, and a true flag also deselects the current screen.
            if (playbackEvent != PlaybackEvent.VIEW_PAGER) {
                owner.updateTabsState();
                if (state) {
                    HomeNavigator homeNavigator = owner;
                    ScreenListener tabState = homeNavigator.tabState;
                    PlayerState2 navigation = homeNavigator.navigation;
                    tabState.onScreenDeselected(PlayerState2.getState());
                }
            }
        }

        @Override
        public void onProgress(int state) {
            // Forwards the index unchanged to the tab listener.
            owner.tabState.onScreenIndex(state);
        }
    }

    /**
     * Opens the pages of the home feed (the main screen's FeedView) that its menu tiles lead to.
     * The flag is not used here.
     */
    public static final class Router {
        public final void openRecommended(boolean flag) {
            homeView().openCategory(0);
        }

        public final void openHistory(boolean flag) {
            homeView().showHistory();
        }

        public final void openPage(boolean flag) {
            homeView().showSubscriptions();
        }

        /**
         * Requires MainActivity.controllerHolder to be set and its main layout to be a MainView.
         */
        private static FeedView homeView() {
            return ((MainView) MainActivity.controllerHolder.getMainLayout()).homeView;
        }
    }

    /**
     * Playback changes only refresh the background-mode state, not the selected tab.
     */
    public static final class RefreshCallback implements PlaybackHost.Callback2 {
        public final HomeNavigator owner;

        public RefreshCallback(HomeNavigator owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged() {
            owner.updateTabsTitle();
        }
    }
}
