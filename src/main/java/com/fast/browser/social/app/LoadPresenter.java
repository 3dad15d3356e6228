package com.fast.browser.social.app;

import com.easy.app.PlaybackHost;
import com.easy.app.PlaybackState;
import com.easy.app.StateSource;

import app.ui.ScreenConfig;

/**
 * The load screen's presenter: gives the screen the theme's bar and title colours, again whenever
 * the theme changes while started, and closes the screen once the loader reports ready.
 */
public final class LoadPresenter implements Presenter {
    private final SystemBarsListener view;
    private final PlaybackHost themeRepository;
    private final StateSource loader;
    private final PlaybackHost.Callback2 themeCallback = this::applyTheme;

    /**
     * preferences is not stored.
     */
    public LoadPresenter(SystemBarsListener view, PlaybackState preferences, PlaybackHost themeRepository, StateSource loader) {
        this.view = view;
        this.themeRepository = themeRepository;
        this.loader = loader;
    }

    @Override
    public void start() {
        themeRepository.addCallback(themeCallback);
        applyTheme();
        if (loader.isReady()) {
            view.close();
        }
    }

    @Override
    public void stop() {
        themeRepository.removeCallback(themeCallback);
    }

    private void applyTheme() {
        ScreenConfig theme = themeRepository.currentTrack();
        view.setStatusBarColor(theme.getStatusBarColorRes());
        view.setNavigationColor(theme.getNavBarColorRes());
        view.setLightSystemBars(theme.isLightStatusBar());
        view.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
    }
}
