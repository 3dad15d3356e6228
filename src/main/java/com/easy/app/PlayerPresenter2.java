/*
 * Drives a details screen for one media item. start looks the item up by id, shows its text, image
 * and theme colours, subscribes to theme and data changes, and then shows either a loading state
 * or the item's videos. The item found is kept in current, which the other item methods read.
 * ReloadListener reapplies colours when the host's settings change, and StateListener re-checks
 * the data state when the data source changes. A card action adds or removes the item's title in
 * the favourites store, play puts a shuffled copy of the videos in the queue, and release drops
 * both subscriptions.
 */
package com.easy.app;

import android.os.Build;

import app.strings.StringDecoder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.DetailsPresenter;
import app.ui.DetailsView;
import app.ui.ScreenConfig;
import app.ui.ViewHolderHandler;

import java.util.Collections;
import java.util.List;

public final class PlayerPresenter2 implements DetailsPresenter {
    public final DetailsView view;
    public final PlaylistStore2 repository;
    public final DataSource2 playbackService;
    public final PlaybackHost settings;
    public final PlayerState2 playlistView;
    public final Object placeholder;
    public final SettingsListener settingsListener;
    public final Object extra;
    public final ViewHolderHandler viewHandler;
    public final PlaybackState queueRepository;
    public final FollowStore favorites;
    public final int maxRetries;
    public final LabelProvider labelProvider;
    public final ReloadListener selectionListener;
    public final StateListener stateListener;
    /**
     * Null until start finds an item; start is the only place in the shown code that sets it.
     */
    public MediaItem3 current;

    public PlayerPresenter2(DetailsView view, PlaylistStore2 repository, DataSource2 playbackService,
                            PlaybackHost settings, PlayerState2 playlistView, Object placeholder,
                            SettingsListener settingsListener, Object extra, ViewHolderHandler viewHandler,
                            PlaybackState queueRepository, FollowStore favorites, int maxRetries,
                            LabelProvider labelProvider) {
        this.view = view;
        this.repository = repository;
        this.playbackService = playbackService;
        this.settings = settings;
        this.playlistView = playlistView;
        this.placeholder = placeholder;
        this.settingsListener = settingsListener;
        this.extra = extra;
        this.viewHandler = viewHandler;
        this.queueRepository = queueRepository;
        this.favorites = favorites;
        this.maxRetries = maxRetries;
        this.labelProvider = labelProvider;
        // Both listeners are built here and only registered in start(); release() unregisters
        // them.
        this.selectionListener = createReloadListener();
        this.stateListener = createStateListener();
    }

    @Override
    public void onCloseClicked() {
        view.finishScreen();
    }

    @Override
    public void onPlayClicked() {
        // Every method that reads current assumes start has already stored an item; getClass()
        // throws NullPointerException when none was loaded.
        MediaItem3 item = current;
        item.getClass();
        // Cache entries are keyed by the item's title, the same key used for favourites.
        CacheEntry entry = playbackService.get(item.getTitle());
        List source = entry.getValue();
        // An empty list leaves the queue untouched; the shuffle works on a new list, so the cached
        // list keeps its order.
        if (!source.isEmpty()) {
            List shuffled = CollectionsKt.toMutableList(source);
            Collections.shuffle(shuffled);
            playlistView.setQueue(shuffled);
        }
    }

    @Override
    public void start(String id) {
        MediaItem3 item = repository.getItem(id);
        // For an unknown id the label result is discarded, the settings listener gets maxRetries,
        // and the screen closes without registering listeners, so current stays null.
        if (item == null) {
            int retries = maxRetries;
            labelProvider.labelFor(retries);
            // Mask 2: the flag argument falls back to its default value.
            SettingsListener.SettingsListenerDefaults.onIndexChangedDefaults(settingsListener, retries, false, 2, null);
            view.finishScreen();
            return;
        }

        current = item;
        view.setTitle(item.getAuthor());
        MediaItem3 currentItem = current;
        currentItem.getClass();
        view.loadImage(currentItem.getLink(), settings.currentTrack().getPlaceholderRes());
        // The callback and listener follow the stores until release().
        settings.addCallback(selectionListener);
        playbackService.addListener(stateListener);
        // refresh draws the current theme, data state and favourite label at once instead of
        // waiting for the first callback.
        refresh();
    }

    @Override
    public void onCardClicked(String action) {
        MediaItem3 currentItem = current;
        currentItem.getClass();
        String title = currentItem.getTitle();
        // areEqual accepts null, so any action other than the fixed value, null included, removes
        // the title from favourites.
        if (Intrinsics.areEqual(action, StringDecoder.decode(-1201078462713464L))) {
            favorites.addId(title);
            updateView();
            return;
        }
        favorites.removeId(title);
        updateView();
    }

    @Override
    public void release() {
        // After this the presenter gets no more theme or data callbacks, though current keeps its
        // item.
        settings.removeCallback(selectionListener);
        playbackService.removeListener(stateListener);
    }

    public final StateListener createStateListener() {
        return new StateListener(this);
    }

    public final ReloadListener createReloadListener() {
        return new ReloadListener(this);
    }

    /**
     * bindSettings already ends with updateView, so the favourite label is drawn twice per
     * refresh.
     */
    public final void refresh() {
        ScreenConfig settingsTrack = settings.currentTrack();
        bindSettings(settingsTrack);
        updateMode();
        updateView();
    }

    public final void updateView() {
        MediaItem3 currentItem = current;
        currentItem.getClass();
        boolean isFavorite = favorites.containsId(currentItem.getTitle());
        // A favourite title shows the unfavourite text in the track's icon colour; otherwise it
        // shows the favourite text in the inactive colour.
        String text = MainActivity.controllerHolder.getString(isFavorite
                ? R.string.unfavorite_item
                : R.string.favorite_item);
        int tint = isFavorite
                ? settings.currentTrack().getIconColorRes()
                : R.color.colorInactive;
        view.setSubtitle(text);
        view.setSubtitleColor(tint);
    }

    public final void bindSettings(ScreenConfig config) {
        // Despite their names, width holds the background colour resource and height the status
        // bar colour resource, and the status bar colour is reused for the bottom bar.
        int width = config.getBackgroundColorRes();
        int height = config.getStatusBarColorRes();
        view.setBackgroundColor(width);
        view.setStatusBarColor(height);
        view.setBottomBarColor(height);
        // Light status bar icons need API 23 and light navigation bar icons need API 26; older
        // devices keep only the colours.
        int sdkInt = Build.VERSION.SDK_INT;
        view.setCardColor(config.getCardColorRes());
        if (sdkInt >= 23) {
            view.setLightStatusBar(config.isLightStatusBar());
        }
        if (sdkInt >= 26) {
            view.setNavigationBarColor(config.getNavBarColorRes());
            // The navigation bar icons follow the status bar's light flag.
            view.setLightNavigationBar(config.isLightStatusBar());
        }
        updateView();
    }

    public final void updateMode() {
        MediaItem3 item = current;
        item.getClass();
        String title = item.getTitle();
        CacheEntry entry = playbackService.get(title);
        int status = entry.getStatus();
        // Status 0 only asks the source to load and leaves the view as it is; 1 shows loading; 2
        // shows the videos; other values change nothing.
        if (status == 0) {
            playbackService.load(title);
        } else if (status == 1) {
            view.showLoading();
            view.hideVideos();
        } else if (status == 2) {
            view.hideLoading();
            view.displayVideos(entry.getValue());
        }
    }

    /**
     * Supplies a label for a retry count; start asks for one when the item is missing.
     */
    public interface LabelProvider {
        String labelFor(int attempt);
    }

    /**
     * Registered with the host in start, it redraws colours from the host's current track on each
     * change.
     */
    public static final class ReloadListener implements PlaybackHost.Callback2 {
        public final PlayerPresenter2 presenter;

        public ReloadListener(PlayerPresenter2 presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onChanged() {
            presenter.bindSettings(presenter.settings.currentTrack());
        }
    }

    /**
     * Registered with the data source in start, it re-runs updateMode so the loading or video
     * state follows the cache entry.
     */
    public static final class StateListener implements DataSource2.Listener {
        public final PlayerPresenter2 presenter;

        public StateListener(PlayerPresenter2 presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onDataChanged() {
            presenter.updateMode();
        }
    }
}
