/*
 * Keeps a bar view in step with playback and theme sources. The constructor builds two listener
 * objects. onAttach registers them and pushes a full refresh, and onDetach unregisters them.
 * refreshBar sets icon visibility, colours, title and caption state in that order, each read fresh
 * from the injected sources. Only the PlaybackHost callback re-runs a single step on its own, and
 * that step updates just the colours.
 */
package com.easy.app;

import ui.UserAction;
import ui.TopBarListener;
import app.ui.PlayerState2;
import app.ui.Screen;
import app.ui.ScreenConfig;
import ads.interstitial.StatsReporter;

public final class BottomBarPresenter implements UserAction {
    public final Object source;
    public final StateSource themeStore;
    public final TopBarListener view;
    public final PlaybackHost settings;
    public final PlaybackState stateHolder;
    public final StateListener stateListener;
    public final UpdateListener updateListener;

    public BottomBarPresenter(TopBarListener bottomBarView, Object source, StateSource stateSource, PlaybackState playbackState, PlaybackHost playbackHost) {
        view = bottomBarView;
        this.source = source;
        themeStore = stateSource;
        stateHolder = playbackState;
        settings = playbackHost;
        // Both listeners are built once here, so onDetach removes the same instances that onAttach
        // added.
        stateListener = createStateListener();
        updateListener = createUpdateListener();
    }

    @Override
    public void onAttach() {
        stateHolder.addListener(stateListener);
        settings.addCallback(updateListener);
        refreshBar();
    }

    @Override
    public void onDetach() {
        stateHolder.removeListener(stateListener);
        settings.removeCallback(updateListener);
    }

    public final StateListener createStateListener() {
        return new StateListener(this);
    }

    public static final class StateListener implements PlaybackState.StateListener {
        public final BottomBarPresenter presenter;

        public StateListener(BottomBarPresenter bottomBarPresenter) {
            presenter = bottomBarPresenter;
        }
    }

    public final UpdateListener createUpdateListener() {
        return new UpdateListener(this);
    }

    public static final class UpdateListener implements PlaybackHost.Callback2 {
        public final BottomBarPresenter presenter;

        public UpdateListener(BottomBarPresenter bottomBarPresenter) {
            presenter = bottomBarPresenter;
        }

        @Override
        public void onChanged() {
            presenter.updateColors();
        }
    }

    /**
     * The icon shows when StatsReporter.isRegistered is set or stateHolder reports available.
     * Otherwise it shows only when stateHolder is muted and themeStore is ready.
     */
    public final boolean shouldShow() {
        if (StatsReporter.isRegistered) {
            return true;
        }
        if (!stateHolder.isAvailable()) {
            boolean muted = stateHolder.isMuted();
            boolean ready = themeStore.isReady();
            return muted && ready;
        }
        return true;
    }

    public final void refreshBar() {
        updateVisibility();
        updateColors();
        updateTitle();
        updateSubtitle();
    }

    public final void updateVisibility() {
        view.setIconVisible(shouldShow());
    }

    public final void updateColors() {
        // Colours come from the ScreenConfig that currentTrack returns at call time, so a later
        // change appears only after another updateColors call.
        ScreenConfig currentTrack = settings.currentTrack();
        view.setTextPrimaryColorRes(currentTrack.getTextPrimaryColorRes());
        view.setBarColorRes(currentTrack.getAccentColorRes());
    }

    public final void updateTitle() {
        String title;
        try {
            // The subscriptions or downloads text is used for those two screens, and the home text
            // for any other state. A failure while reading the strings is printed and leaves title
            // null.
            title = PlayerState2.state == Screen.SUBSCRIPTION ? MainActivity.controllerHolder.getString(R.string.main_tab_subscriptions) : PlayerState2.state == Screen.DOWNLOAD ? MainActivity.controllerHolder.getString(R.string.main_tab_downloads) : MainActivity.controllerHolder.getString(R.string.main_tab_home);
        } catch (Exception e) {
            e.printStackTrace();
            title = null;
        }
        TopBarListener bottomBarView = view;
        // A null title falls back to the text from stateHolder.getSource().
        if (title == null) {
            title = stateHolder.getSource();
        }
        bottomBarView.showMessage(title);
    }

    public final void updateSubtitle() {
        view.onRefreshed(stateHolder.isCaptionsOn());
    }
}
