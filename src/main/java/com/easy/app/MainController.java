/*
 * Drives a bottom navigation view from several app-state sources. The constructor builds seven
 * listener objects. attach registers each with its source and then runs refreshAll, and detach
 * removes those same instances. Each listener forwards a change to one update method, which reads
 * its source and writes the result to the view; the PlaybackHost callback instead recomputes
 * everything. select handles a screen tap: it may collapse the player panel, counts repeated HOME
 * taps, then sets the global screen state and tells the view.
 */
package com.easy.app;

import android.content.Context;
import android.widget.FrameLayout;

import app.ui.ClockSource;
import core.UserAction;
import core.BottomBarListener;
import app.ui.PlayerListener;
import app.ui.PlayerState2;
import app.ui.PlaybackEvent;
import app.ui.Screen;
import app.ui.ScreenConfig;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

public final class MainController implements UserAction {
    public final BottomBarListener view;
    public final FollowStore idStore;
    public final ItemSource preferences;
    public final PlayerState2 navigator;
    public final PlaybackState bottomBar;
    public final PlayerListeners backStack;
    public final PlaybackHost playerState;
    public final ClockSource clock;
    public final PlaylistRepository3 searchController;
    public final ProfileListener profileListener;
    public final IdsListener idsListener;
    public final ModeListener modeListener;
    public final DrawerListener drawerListener;
    public final ScrollListener scrollListener;
    public final RefreshListener refreshListener;
    public final PlaylistListener playlistListener;
    public Context context;
    /**
     * Number of HOME taps in the current run. It is reset to 0 by any other screen, by a gap of
     * 700 ms or more, or after the run fires.
     */
    public int clickCount;
    /**
     * Clock time of the last HOME tap in the current run, or null when no run is in progress.
     */
    public Long lastHomeTapTime;

    public MainController(Context context, BottomBarListener mainView, FollowStore appRuntime, ItemSource itemSource, PlayerState2 playerState2, PlaybackState playbackState, PlayerListeners playerListeners, PlaybackHost playbackHost, ClockSource clockSource, PlaylistRepository3 playlistRepository3) {
        this.context = context;
        view = mainView;
        idStore = appRuntime;
        preferences = itemSource;
        navigator = playerState2;
        bottomBar = playbackState;
        backStack = playerListeners;
        playerState = playbackHost;
        clock = clockSource;
        searchController = playlistRepository3;
        profileListener = createProfileListener();
        idsListener = createIdsListener();
        modeListener = createModeListener();
        drawerListener = createDrawerListener();
        scrollListener = createScrollListener();
        refreshListener = createRefreshListener();
        playlistListener = createPlaylistListener();
    }

    // Bit 0 of mask set: use the repository's current title instead of the given one.
    public static void updateDefaultTitle(MainController controller, String title, int mask, Object marker) {
        // Every caller in this class passes mask 1, so the title argument is ignored. For example,
        // updateDefaultTitle(c, null, 1, null) sends the repository's title to updateTitle.
        controller.updateTitle((mask & 1) != 0 ? controller.searchController.getTitle() : title);
    }

    @Override
    public void attach() {
        idStore.addCallback(profileListener);
        preferences.addListener(idsListener);
        PlayerState2.addListener(modeListener);
        bottomBar.addListener(drawerListener);
        backStack.addListener(scrollListener);
        playerState.addCallback(refreshListener);
        searchController.addListener(playlistListener);
        // This runs after every listener is registered, so the view starts from the current values
        // of all sources.
        refreshAll();
    }

    @Override
    public void select(Screen screen) {
        try {
            FrameLayout frameLayout = MainActivity.controllerHolder.getPlayerPanel();
            // This applies only to HOME while the player panel is a VideoPlayerView2 and
            // App.isHapticEnabled is false. It sets App.hasPendingUpdate, stores the facade's
            // playing state in App.isPremium and collapses the sliding panel.
            if ((frameLayout instanceof VideoPlayerView2) && !App.isHapticEnabled && screen == Screen.HOME) {
                App.hasPendingUpdate = true;
                App.isPremium = ((PlayerController3) App.componentHolder.get().getAudioFocus()).facade.isPlaying();
                ((VideoPlayerView2) frameLayout).slidingPanelLayout.setPanelState(PanelState.COLLAPSED);
            }
        } catch (Exception e) {
            // Any failure in the panel step is printed and does not stop the screen switch below.
            e.printStackTrace();
        }
        // Taps are counted before the state changes, so every bottom-bar selection, including a
        // repeated HOME, reaches the counter.
        trackHomeTaps(screen);
        // The screen state is global in PlayerState2, and updateModes reads it back through
        // PlayerState2.getState.
        PlayerState2.setState(screen, PlaybackEvent.BOTTOM_BAR);
        view.onScreenSelected(screen);
    }

    @Override
    public void detach() {
        idStore.removeCallback(profileListener);
        preferences.removeListener(idsListener);
        navigator.removeListener(modeListener);
        bottomBar.removeListener(drawerListener);
        backStack.removeListener(scrollListener);
        playerState.removeCallback(refreshListener);
        searchController.removeListener(playlistListener);
    }

    public final ProfileListener createProfileListener() {
        return new ProfileListener(this);
    }

    public static final class ProfileListener implements FollowStore.Callback2 {
        public final MainController controller;

        public ProfileListener(MainController mainController) {
            controller = mainController;
        }

        @Override
        public void onChanged() {
            controller.updateHasIds();
        }
    }

    public final IdsListener createIdsListener() {
        return new IdsListener(this);
    }

    public static final class IdsListener implements ItemSource.ChangeListener {
        public final MainController controller;

        public IdsListener(MainController mainController) {
            controller = mainController;
        }

        @Override
        public void onChanged() {
            controller.updateIds();
        }
    }

    public final ModeListener createModeListener() {
        return new ModeListener(this);
    }

    public static final class ModeListener implements PlayerListener {
        public final MainController controller;

        public ModeListener(MainController mainController) {
            controller = mainController;
        }

        @Override
        public void onStateChanged(PlaybackEvent playbackEvent, boolean changed) {
            // Both arguments are ignored, and any state change recolours every icon.
            controller.updateModes();
        }

        @Override
        public void onProgress(int progress) {
        }
    }

    public final DrawerListener createDrawerListener() {
        return new DrawerListener(this);
    }

    public static final class DrawerListener implements PlaybackState.StateListener {
        public final MainController controller;

        public DrawerListener(MainController mainController) {
            controller = mainController;
        }
    }

    public final ScrollListener createScrollListener() {
        return new ScrollListener(this);
    }

    public static final class ScrollListener implements PlayerListeners.Callback2 {
        public final MainController controller;

        public ScrollListener(MainController mainController) {
            controller = mainController;
        }

        @Override
        public void onChanged() {
            controller.updateBackStack();
        }
    }

    public final RefreshListener createRefreshListener() {
        return new RefreshListener(this);
    }

    public static final class RefreshListener implements PlaybackHost.Callback2 {
        public final MainController controller;

        public RefreshListener(MainController mainController) {
            controller = mainController;
        }

        @Override
        public void onChanged() {
            // A PlaybackHost change can alter both the colours and the playing state, so the whole
            // view is recomputed.
            controller.refreshAll();
        }
    }

    public final PlaylistListener createPlaylistListener() {
        return new PlaylistListener(this);
    }

    public static final class PlaylistListener implements PlaylistRepository3.PlaylistListener {
        public final MainController controller;

        public PlaylistListener(MainController mainController) {
            controller = mainController;
        }

        @Override
        public void onProgress(String title, int progress) {
        }

        @Override
        public void onFailure(String title) {
            // The failure title is passed straight through, so what the view shows depends on
            // whether that title is null.
            controller.updateTitle(title);
        }

        @Override
        public void onStarted() {
            // Start and cancel both re-read the repository's title instead of using an argument.
            MainController.updateDefaultTitle(controller, null, 1, null);
        }

        @Override
        public void onCancelled() {
            MainController.updateDefaultTitle(controller, null, 1, null);
        }
    }

    // Counts HOME taps made less than 700 ms apart; more than five in a row trigger the back stack action.
    public final void trackHomeTaps(Screen screen) {
        long now = clock.now();
        if (screen == Screen.HOME) {
            Long lastTap = lastHomeTapTime;
            // With no earlier tap on record, this tap starts the run.
            if (lastTap == null) {
                // Seeding lastTap with now makes the gap 0, so a first tap never resets the run
                // and counts as 1.
                lastTap = Long.valueOf(now);
            }
            // Example: after a tap at 0 ms, a tap at 800 ms is 800 ms later, which is at least
            // 700, so the run restarts and that tap counts as 1. Math.abs measures the gap by
            // size, so a reading earlier than the last one is judged the same way.
            if (Math.abs(now - lastTap.longValue()) >= 700L) {
                lastHomeTapTime = null;
                clickCount = 0;
            }
            lastHomeTapTime = Long.valueOf(now);
            clickCount++;
        } else {
            lastHomeTapTime = null;
            clickCount = 0;
        }
        // This check runs for every screen, but it can pass only after HOME taps, because other
        // screens reset the count to 0. For example, taps at 0, 300, 600, 900, 1200 and 1500 ms
        // reach 6 and fire.
        if (clickCount > 5) {
            backStack.updateBackStack();
            lastHomeTapTime = null;
            clickCount = 0;
        }
    }

    public final void updateModes() {
        ScreenConfig currentTrack = playerState.currentTrack();
        Screen state = PlayerState2.getState();
        for (Screen screen : Screen.values()) {
            // Every Screen value gets a colour: the active colour for the one equal to the global
            // state, and the inactive colour for the rest.
            view.setIconColor(screen, state == screen ? currentTrack.getActiveColorRes() : currentTrack.getInactiveColorRes());
        }
    }

    public final void updateIds() {
        view.setDownloadVisible(preferences.isEnabled());
    }

    public final void refreshAll() {
        ScreenConfig currentTrack = playerState.currentTrack();
        view.setBarBackground(playerState.isPlaying());
        view.setBackgroundColor(currentTrack.getAccentColorRes());
        updateIds();
        updateHasIds();
        updateBackStack();
        updateModes();
        // The last step sends the repository's current title to the view.
        updateDefaultTitle(this, null, 1, null);
    }

    public final void updateBackStack() {
        // The context is passed to backStack, and the count it returns goes to setBarVisible.
        view.setBarVisible(backStack.getCount(context));
    }

    public final void updateHasIds() {
        // The subscriptions entry shows only when idStore holds at least one id.
        view.setSubscriptionVisible(!idStore.getIds().isEmpty());
    }

    public final void updateTitle(String title) {
        // Only whether the title is null reaches the view; its text is not passed on.
        view.refreshState(title == null);
    }
}
