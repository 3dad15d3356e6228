package com.easy.app;

import android.view.View;

import app.ui.ScreenConfig;
import core.Presenter;
import core.ThemeCallbacks;

/**
 * Presenter of the mini player bar: paints the bar in the current theme, shows the playing item's
 * title as its subtitle and toggles play and pause from the bar's button.
 */
public final class MiniPlayerPresenter implements Presenter {
    public final ThemeCallbacks view;
    public final PlayerState2 playerState;
    public final PlayerController controller;
    public final StateSource stateSource;
    public final PlaybackHost themeHost;
    public final Listener listener;
    public final ThemeChangeListener themeListener;
    public final PlayerStateListener stateListener;

    public MiniPlayerPresenter(ThemeCallbacks view, PlayerState2 playerState, PlayerController controller,
                               StateSource stateSource, PlaybackHost themeHost, Listener listener) {
        this.view = view;
        this.playerState = playerState;
        this.controller = controller;
        this.stateSource = stateSource;
        this.themeHost = themeHost;
        this.listener = listener;
        this.themeListener = new ThemeChangeListener(this);
        this.stateListener = new PlayerStateListener(this);
    }

    @Override
    public void onAction() {
        if (controller.isPlaying()) {
            controller.pause();
        } else {
            controller.play();
        }
    }

    @Override
    public void onAttach() {
        themeHost.addCallback(themeListener);
        playerState.addListener(stateListener);
        bindTheme(themeHost.currentTrack());
        updateTitle();
    }

    @Override
    public void onDetach() {
        themeHost.removeCallback(themeListener);
        playerState.removeListener(stateListener);
    }

    public final void bindTheme(ScreenConfig config) {
        view.setBackgroundColorRes(config.getBackgroundColorRes());
        view.setSurfaceColorRes(config.getSurfaceColorRes());
        view.setCardColor(config.getCardColorRes());
        view.setStatusBarColorRes(config.getStatusBarColorRes());
        view.setNavigationBarColorRes(config.getNavBarColorRes());
        view.setLightStatusBar(config.isLightStatusBar());
        view.setLightNavigationBar(config.isLightNavBar());
        view.setTextPrimaryColorRes(config.getTextPrimaryColorRes());
        view.setSubtitleColor(config.getTextSecondaryColorRes());
        view.setHintColorRes(config.getTextSecondaryColorRes());
        view.setDividerColorRes(config.getInactiveColorRes());
        view.setIconColorRes(config.getIconColorRes());
        view.setSecondaryIconColorRes(config.getInactiveColorRes());
        view.setButtonColorRes(config.getActiveColorRes());
        view.setAccentColorRes(config.getAccentColorRes());
        view.setProgressColorRes(config.getAccentColorRes());
    }

    /**
     * The divider shows only while there is an item to show.
     */
    public final void updateTitle() {
        String title = playerState.getSession().getTitle();
        view.setSubtitle(title);
        view.setDividerVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    /**
     * What the bar's owner hears from the presenter.
     */
    public interface Listener {
    }

    public static final class ThemeChangeListener implements PlaybackHost.Callback2 {
        public final MiniPlayerPresenter presenter;

        public ThemeChangeListener(MiniPlayerPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onChanged() {
            presenter.bindTheme(presenter.themeHost.currentTrack());
        }
    }

    public static final class PlayerStateListener implements PlayerState2.StateListener {
        public final MiniPlayerPresenter presenter;

        public PlayerStateListener(MiniPlayerPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onChanged() {
            presenter.updateTitle();
        }
    }
}
