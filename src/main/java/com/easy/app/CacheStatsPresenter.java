/*
 * Pushes colors and an item count into a CacheStatsView. refresh binds the loader's current screen
 * config, then the size of source.getAll() and the connectivity checker's isGranted flag.
 * ReloadListener repeats only the color binding whenever the loader reports onChanged. register
 * adds the single listener instance to the loader, and refresh removes it.
 */
package com.easy.app;

import app.ui.CacheStatsView;
import app.ui.ConnectivityChecker;
import app.ui.HistoryStore;
import app.ui.ScreenConfig;
import app.ui.ScrollCallbacks;

public final class CacheStatsPresenter implements ScrollCallbacks {

    public final CacheStatsView view;
    public final PlaybackHost loader;
    public final HistoryStore source;
    public final ConnectivityChecker statsProvider;
    /**
     * Created once, so removeCallback gets the very object that addCallback received.
     */
    public final ReloadListener reloadListener = this.createListener();

    public CacheStatsPresenter(CacheStatsView view, PlaybackHost loader, HistoryStore source, ConnectivityChecker statsProvider) {
        this.view = view;
        this.loader = loader;
        this.source = source;
        this.statsProvider = statsProvider;
    }

    @Override
    public void register() {
        this.loader.addCallback(this.reloadListener);
    }

    @Override
    public void refresh() {
        this.loader.removeCallback(this.reloadListener);
        bindStatsDefault(this, null, 1, null);
        this.view.setCount(this.source.getAll().size());
        this.view.setBusy(this.statsProvider.isGranted());
    }

    public final ReloadListener createListener() {
        return new ReloadListener(this);
    }

    // Uses the loader's current screen config when bit 1 of mask is set.
    public static void bindStatsDefault(CacheStatsPresenter presenter, ScreenConfig config, int mask, Object marker) {
        if ((mask & 1) != 0) {
            config = presenter.loader.currentTrack();
        }

        presenter.bindStats(config);
    }

    /**
     * Applies three resource IDs in order: title color, value color, then card color. config must
     * be non-null.
     */
    public final void bindStats(ScreenConfig config) {
        this.view.setTextPrimaryColorRes(config.getTextPrimaryColorRes());
        this.view.setValueColor(config.getValueColorRes());
        this.view.setCardColor(config.getCardColorRes());
    }

    public static final class ReloadListener implements PlaybackHost.Callback2 {
        public final CacheStatsPresenter owner;

        public ReloadListener(CacheStatsPresenter owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged() {
            // Passing mask 1 makes bindStatsDefault ignore the null argument and fetch the
            // loader's currentTrack() instead.
            CacheStatsPresenter.bindStatsDefault(this.owner, null, 1, null);
        }
    }
}
