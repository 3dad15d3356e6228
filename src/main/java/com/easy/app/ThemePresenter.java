/*
 * Keeps a ThemeView in step with the playback host's current track colours and the connectivity
 * observer's state. attach registers both callbacks and then applies the current state; detach
 * removes the same two instances. A playback change re-applies only the colours, while a
 * connectivity change also switches the online or offline display.
 */
package com.easy.app;

import app.ui.ScreenConfig;
import ui.ThemeLifecycle;
import ui.ThemeView;

public final class ThemePresenter implements ThemeLifecycle {
    public final StateCallback stateCallback = createStateCallback();
    public final ThemeRefreshCallback refreshCallback = createRefreshCallback();
    public final PlaybackHost model;
    public final ConnectivityObserver store;
    public final ThemeView view;

    public static final class StateCallback implements ConnectivityObserver.ConnectivityListener {
        public final ThemePresenter owner;

        public StateCallback(ThemePresenter themePresenter) {
            this.owner = themePresenter;
        }

        @Override
        public void onConnectivityChanged() {
            this.owner.applyState();
        }
    }

    public static final class ThemeRefreshCallback implements PlaybackHost.Callback2 {
        public final ThemePresenter owner;

        public ThemeRefreshCallback(ThemePresenter themePresenter) {
            this.owner = themePresenter;
        }

        @Override
        public void onChanged() {
            // Mask 1 makes refresh$default fetch the current track from the playback host.
            ThemePresenter.refresh$default(this.owner, null, 1, null);
        }
    }

    public ThemePresenter(ThemeView themeView, ConnectivityObserver connectivityObserver, PlaybackHost playbackHost) {
        this.view = themeView;
        this.store = connectivityObserver;
        this.model = playbackHost;
    }

    @Override
    public void reset() {
        // Hiding and then showing the content in that order re-displays it.
        this.view.hideContent();
        this.view.showContent();
    }

    @Override
    public void attach() {
        this.store.addListener(this.stateCallback);
        this.model.addCallback(this.refreshCallback);
        applyState();
    }

    @Override
    public void detach() {
        this.store.removeListener(this.stateCallback);
        this.model.removeCallback(this.refreshCallback);
    }

    public final StateCallback createStateCallback() {
        return new StateCallback(this);
    }

    public final ThemeRefreshCallback createRefreshCallback() {
        return new ThemeRefreshCallback(this);
    }

    public final void applyState() {
        // Colours are applied before the online or offline switch, so both change on each
        // connectivity event.
        refresh$default(this, null, 1, null);
        if (this.store.isConnected()) {
            this.view.showOnline();
        } else {
            this.view.showOffline();
        }
    }

    /**
     * Bit 1 of mask replaces screenConfig with the playback host's current track; with bit 1
     * clear, the caller's config is used and must not be null, since applyTheme reads it directly.
     */
    public static void refresh$default(ThemePresenter themePresenter, ScreenConfig screenConfig, int mask, Object unused) {
        if ((mask & 1) != 0) {
            screenConfig = themePresenter.model.currentTrack();
        }
        themePresenter.applyTheme(screenConfig);
    }

    public final void applyTheme(ScreenConfig screenConfig) {
        this.view.setBackgroundColorRes(screenConfig.getBackgroundColorRes());
        this.view.setTextPrimaryColorRes(screenConfig.getTextPrimaryColorRes());
    }
}
