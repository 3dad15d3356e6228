package com.fast.browser.social.app;

import android.content.SharedPreferences;

import com.easy.app.PlaybackHost;

import app.ui.ScreenConfig;

/**
 * Shows the schedule list in the current theme's colours, and shows it again when the schedule
 * preferences change (a schedule came due) or the theme changes, while started.
 */
public final class ScheduleVideoPresenterImpl implements ScheduleVideoPresenter {
    private final ScheduleVideoView view;
    private final SharedPreferences preferences;
    private final ScheduleRepository repository;
    private final PlaybackHost themeManager;
    private final PlaybackHost.Callback2 themeCallback = this::applyTheme;
    private final SharedPreferences.OnSharedPreferenceChangeListener scheduleListener = (prefs, key) -> showItems();

    public ScheduleVideoPresenterImpl(ScheduleVideoView view, SharedPreferences preferences, ScheduleRepository repository, PlaybackHost themeManager) {
        this.view = view;
        this.preferences = preferences;
        this.repository = repository;
        this.themeManager = themeManager;
    }

    @Override
    public void start() {
        themeManager.addCallback(themeCallback);
        preferences.registerOnSharedPreferenceChangeListener(scheduleListener);
        applyTheme();
        showItems();
    }

    @Override
    public void stop() {
        themeManager.removeCallback(themeCallback);
        preferences.unregisterOnSharedPreferenceChangeListener(scheduleListener);
    }

    private void showItems() {
        view.showItems(repository.getItems());
    }

    private void applyTheme() {
        ScreenConfig theme = themeManager.currentTrack();
        view.setWindowBackgroundColorRes(theme.getBackgroundColorRes());
        view.setOverlayColorRes(theme.getToolbarColorRes());
        view.setStatusBarColorRes(theme.getStatusBarColorRes());
        view.setLightStatusBar(theme.isLightStatusBar());
    }
}
