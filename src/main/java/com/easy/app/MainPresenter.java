/*
 * Keeps a ListPanelView in step with four sources: the playlist repository, the playback host, the
 * follow store and the playback state. One callback object is created per source at construction,
 * and the same instances are added in attach and removed in detach. Each callback routes back into
 * a presenter method that pulls fresh data and pushes it to the view. attach ends with refreshAll
 * so the view is filled at once. The lock passed in is stored but not read here.
 */
package com.easy.app;

import android.os.Build;

import java.util.List;

import ui.Lifecycle;
import app.ui.ListPanelView;
import app.ui.ScreenConfig;

public final class MainPresenter implements Lifecycle {
    /**
     * Field initializers run before the constructor body, so these callbacks are built while view
     * and sources are still null. That works only because the callbacks store just the owner
     * reference.
     */
    public final IdsCallback idsCallback = createIdsCallback();
    public final DeviceCallback deviceCallback = createDeviceCallback();
    public final ListListener listener = createListener();
    public final SettingsRefreshCallback refreshCallback = createRefreshCallback();
    public final PlaylistStore2 mapper;
    public final Object lock;
    public final PlaybackHost model;
    public final ListPanelView view;
    public final PlaylistRepository3 settings;
    public final FollowStore source;
    public final PlaybackState connectivity;

    public static final class ListListener implements PlaylistRepository3.PlaylistListener {
        public final MainPresenter owner;

        public ListListener(MainPresenter mainPresenter) {
            this.owner = mainPresenter;
        }

        @Override
        public void onStarted() {
            // Mask 3 makes refresh$default take both the title and the playlists from settings.
            MainPresenter.refresh$default(this.owner, null, null, 3, null);
        }

        @Override
        public void onProgress(String str, int i) {
        }

        @Override
        public void onFailure(String str) {
            // Mask 2 uses the failure message as the title and reloads only the list, so the panel
            // shows that message as its heading.
            MainPresenter.refresh$default(this.owner, str, null, 2, null);
        }

        @Override
        public void onCancelled() {
            MainPresenter.refresh$default(this.owner, null, null, 3, null);
        }
    }

    public static final class SettingsRefreshCallback implements PlaybackHost.Callback2 {
        public final MainPresenter owner;

        public SettingsRefreshCallback(MainPresenter mainPresenter) {
            this.owner = mainPresenter;
        }

        @Override
        public void onChanged() {
            this.owner.applySettings();
        }
    }

    public static final class IdsCallback implements FollowStore.Callback2 {
        public final MainPresenter owner;

        public IdsCallback(MainPresenter mainPresenter) {
            this.owner = mainPresenter;
        }

        @Override
        public void onChanged() {
            this.owner.showIds();
        }
    }

    /**
     * Defines no listener methods of its own; it is added and removed with the connectivity source
     * like the other callbacks.
     */
    public static final class DeviceCallback implements PlaybackState.StateListener {
        public final MainPresenter owner;

        public DeviceCallback(MainPresenter mainPresenter) {
            this.owner = mainPresenter;
        }
    }

    public MainPresenter(ListPanelView mainView, PlaylistRepository3 playlistRepository3, PlaybackHost playbackHost, FollowStore followStore, PlaylistStore2 playlistStore2, PlaybackState playbackState, Object obj) {
        this.view = mainView;
        this.settings = playlistRepository3;
        this.model = playbackHost;
        this.source = followStore;
        this.mapper = playlistStore2;
        this.connectivity = playbackState;
        this.lock = obj;
    }

    @Override
    public void detach() {
        // Removes the exact instances added in attach; new instances would not unregister them.
        this.settings.removeListener(this.listener);
        this.model.removeCallback(this.refreshCallback);
        this.source.removeCallback(this.idsCallback);
        this.connectivity.removeListener(this.deviceCallback);
    }

    @Override
    public void clear() {
        this.view.show();
    }

    @Override
    public void attach() {
        this.settings.addListener(this.listener);
        this.model.addCallback(this.refreshCallback);
        this.source.addCallback(this.idsCallback);
        this.connectivity.addListener(this.deviceCallback);
        // Pulls the current state for every part of the view right after registering, rather than
        // waiting for the first callback.
        refreshAll();
    }

    @Override
    public void release() {
        this.view.reset();
    }

    public final IdsCallback createIdsCallback() {
        return new IdsCallback(this);
    }

    public final DeviceCallback createDeviceCallback() {
        return new DeviceCallback(this);
    }

    public final SettingsRefreshCallback createRefreshCallback() {
        return new SettingsRefreshCallback(this);
    }

    public final ListListener createListener() {
        return new ListListener(this);
    }

    /**
     * A null title hides and collapses the panel and ignores the list. Otherwise a panel that is
     * already showing is dismissed before its category and list are replaced and it is expanded
     * again.
     */
    public final void showList(String title, List list) {
        if (title == null) {
            this.view.hide();
            this.view.collapse();
            return;
        }
        if (this.view.isReady()) {
            this.view.dismiss();
        }
        this.view.setCategory(title, list);
        this.view.expand();
    }

    /**
     * Default-argument helper: bit 1 of mask replaces title with the settings title and bit 2
     * replaces list with the settings playlists. For example, mask 2 keeps the caller's title and
     * loads the list.
     */
    public static void refresh$default(MainPresenter mainPresenter, String title, List list, int mask, Object unused) {
        if ((mask & 1) != 0) {
            title = mainPresenter.settings.getTitle();
        }
        if ((mask & 2) != 0) {
            list = mainPresenter.settings.getPlaylists();
        }
        mainPresenter.showList(title, list);
    }

    public final void showIds() {
        // Passes the follow store's ids through the mapper before showing them.
        this.view.setItems(this.mapper.process(this.source.getIds()));
    }

    public final void updateNetworkState() {
        if (!this.connectivity.isSeekable()) {
            this.view.refresh();
        } else {
            this.view.clear();
        }
    }

    /**
     * The order is list, colours, ids, then network state; each step reads its own source, so none
     * depends on an earlier one.
     */
    public final void refreshAll() {
        refresh$default(this, null, null, 3, null);
        applySettings();
        showIds();
        updateNetworkState();
    }

    public final void applySettings() {
        ScreenConfig currentTrack = this.model.currentTrack();
        int backgroundColorRes = currentTrack.getBackgroundColorRes();
        int accentColorRes = currentTrack.getAccentColorRes();
        this.view.setPosition(backgroundColorRes);
        this.view.setTab(accentColorRes);
        // Status bar colour is applied on every SDK level. The navigation bar colour needs API 23
        // or higher, and the light status and nav bar flags need API 26 or higher.
        int i = Build.VERSION.SDK_INT;
        this.view.setIndex(currentTrack.getStatusBarColorRes());
        if (i >= 23) {
            this.view.setMode(currentTrack.getNavBarColorRes());
        }
        if (i >= 26) {
            this.view.setVisible(currentTrack.isLightStatusBar());
            this.view.setLoading(currentTrack.isLightNavBar());
        }
    }
}
