package com.fast.browser.social.app;

import android.os.Build;

import com.easy.app.PlaybackHost;
import com.easy.app.PlaylistRepository3;

import java.util.List;

import app.ui.ScreenConfig;

/**
 * Keeps the videos screen's player panel on the play queue (the queue's title and items; no title
 * hides the panel) and its colours on the theme, while started.
 */
public final class DefaultVideosPresenter implements VideosPresenter {
    private final VideosUi ui;
    private final PlaylistRepository3 playback;
    private final PlaybackHost themeManager;
    private final PlaybackHost.Callback2 themeCallback = this::applyTheme;
    private final PlaylistRepository3.PlaylistListener queueListener = new PlaylistRepository3.PlaylistListener() {
        @Override
        public void onProgress(String playlistId, int progress) {
        }

        @Override
        public void onFailure(String playlistId) {
            showQueue(playlistId, playback.getPlaylists());
        }

        @Override
        public void onStarted() {
            showQueue(playback.getTitle(), playback.getPlaylists());
        }

        @Override
        public void onCancelled() {
            showQueue(playback.getTitle(), playback.getPlaylists());
        }
    };

    public DefaultVideosPresenter(VideosUi ui, PlaylistRepository3 playback, PlaybackHost themeManager) {
        this.ui = ui;
        this.playback = playback;
        this.themeManager = themeManager;
    }

    @Override
    public void start() {
        playback.addListener(queueListener);
        themeManager.addCallback(themeCallback);
        showQueue(playback.getTitle(), playback.getPlaylists());
        applyTheme();
    }

    @Override
    public void stop() {
        playback.removeListener(queueListener);
        themeManager.removeCallback(themeCallback);
    }

    @Override
    public void onHeaderClick() {
        ui.close();
    }

    @Override
    public void onPanelExpanded() {
        ui.updatePanel();
    }

    @Override
    public void onPanelCollapsed() {
        ui.invalidatePanel();
    }

    @Override
    public void onPanelHidden() {
        ui.resetPanel();
    }

    private void showQueue(String title, List items) {
        if (title == null) {
            ui.hidePanel();
            ui.clearBottomInset();
            return;
        }
        if (ui.isPanelHidden()) {
            ui.collapsePanel();
        }
        ui.loadInPanel(title, items);
        ui.applyBottomInset();
    }

    private void applyTheme() {
        ScreenConfig theme = themeManager.currentTrack();
        ui.setBackgroundColorRes(theme.getBackgroundColorRes());
        ui.setOverlayColorRes(theme.getAccentColorRes());
        ui.setStatusBarColorRes(theme.getStatusBarColorRes());
        ui.setNavigationBarColorRes(theme.getNavBarColorRes());
        if (Build.VERSION.SDK_INT >= 26) {
            ui.setLightStatusBar(theme.isLightStatusBar());
            ui.setLightNavigationBar(theme.isLightNavBar());
        }
    }
}
