/*
 * Binds one track to an item view and fills a queue adapter with related tracks. bind() stores the
 * track and sets the text, cover and duration. onPlay and onDetach call loadItems, which shows
 * cached tracks for the title; otherwise it tries a search, or registers SearchCallback and saves
 * the title. onPause registers DispatcherCallback so the colors follow the dispatcher's current
 * track, and onStop unregisters both callbacks.
 */
package com.easy.app;

import android.text.TextUtils;
import android.view.View;

import java.util.Collections;
import java.util.List;

import com.easy.app.MediaItem2;
import app.strings.StringDecoder;
import common.ItemPresenter;
import common.ItemUi;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ScreenConfig;

public final class VideoItemPresenter implements ItemPresenter {

    public final ItemUi view;
    public final PlayerState2 adapter;
    public final PlaylistSource searchManager;
    public final PlaybackHost dispatcher;
    public final DispatcherCallback dispatcherCallback;
    public final SearchCallback searchCallback;
    /**
     * Set only by bind() and null until then; loadItems and SearchCallback throw
     * NullPointerException while it is null.
     */
    public TrackInfo item;

    public VideoItemPresenter(ItemUi view, PlayerState2 adapter, PlaylistSource searchManager,
                             PlaybackHost dispatcher) {
        this.view = view;
        this.adapter = adapter;
        this.searchManager = searchManager;
        this.dispatcher = dispatcher;
        this.dispatcherCallback = createDispatcherCallback();
        this.searchCallback = createSearchCallback();
    }

    // bit 0 of mask selects the dispatcher's current state instead of the given one
    public static void applyStateWithDefaults(
        VideoItemPresenter receiver, 
        ScreenConfig state,
        int mask,
        Object marker) {
        // With mask 1, state is ignored and dispatcher.currentTrack() is used. With mask 0, state
        // is used as given, so a null state fails inside applyState.
        if ((mask & 1) != 0) {
            state = receiver.dispatcher.currentTrack();
        }
        receiver.applyState(state);
    }

    @Override
    public void onPlay() {
        loadItems();
    }

    @Override
    public void onPause() {
        // The callback is added before the current state is applied once directly.
        dispatcher.addCallback(dispatcherCallback);
        applyStateWithDefaults(this, null, 1, null);
    }

    @Override
    public void onStop() {
        dispatcher.removeCallback(dispatcherCallback);
        searchManager.removeListener(searchCallback);
    }

    @Override
    public void onClick2(View view) {
        this.view.showMenu(view);
    }

    @Override
    public void bind(TrackInfo item) {
        this.item = item;

        // The title text comes from getArtist and the cover key from getAlbum, not from getTitle.
        String title = item.getArtist();
        String description = item.getAlbum();
        int duration = item.getDuration();

        view.setTitle(title);
        view.setSubtitle(StringDecoder.decode(-1475754506194552L));
        // The cover tint uses the dispatcher's current secondary color, the same source that
        // applyState uses.
        view.loadCover(description, dispatcher.currentTrack().getTextSecondaryColorRes());

        // Only durations above 1 take the first suffix: 2 gives the first suffix, while 1 or 0
        // gives the second.
        String formattedDuration = duration > 1
            ? duration + StringDecoder.decode(-1475793160900216L)
            : duration + StringDecoder.decode(-1475827520638584L);
        view.setDurationText(formattedDuration);
    }

    @Override
    public void onDetach() {
        loadItems();
    }

    public final DispatcherCallback createDispatcherCallback() {
        return new DispatcherCallback(this);
    }

    public final SearchCallback createSearchCallback() {
        return new SearchCallback(this);
    }

    public final void showList(List tracks) {
        adapter.setQueue(tracks);
    }

    public final void applyState(ScreenConfig state) {
        view.setTextPrimaryColorRes(state.getTextPrimaryColorRes());
        view.setSubtitleColor(state.getTextSecondaryColorRes());
        // Without a bound item there is no album to load, so only the colors change.
        if (item != null) {
            view.loadCover(item.getAlbum(), state.getTextSecondaryColorRes());
        }
    }

    public final void loadItems() {
        boolean isItem = item != null;
        if (!isItem) {
            Intrinsics.throwNpe();
            throw null;
        }
        String title = item.getTitle();

        List tracks = searchManager.fetchTracks(title);
        // Cached tracks for the title win: a non-empty result is mapped to ids and shown, and no
        // search runs. A null or empty result falls through.
        if (tracks != null && tracks.size() > 0) {
            showList(MediaItem2.Companion.mapToIds(tracks));
            return;
        }

        // Any exception from the search is swallowed, and control falls through to the listener
        // path below.
        try {
            String trackTitle = item.getTitle();
            // TextUtils.isEmpty treats null and "" alike, and both skip the search.
            if (!TextUtils.isEmpty(trackTitle)) {
                App.activityStack.push(App.SizeConstants.sizeMedium);
                MainActivity.controllerHolder.getController().searchHandler.search(trackTitle, false, StringDecoder.decode(-1475750211227256L));
                App.activityStack.pop();
                return;
            }
        } catch (Exception ignored) {
        }

        // The listener is registered before saveTracks, so an onUpdated for this title that
        // follows the save can reach SearchCallback.
        searchManager.addListener(searchCallback);
        searchManager.saveTracks(Collections.singletonList(title));
    }

    // refresh for dispatcher events
    public static final class DispatcherCallback implements PlaybackHost.Callback2 {
        public final VideoItemPresenter owner;

        public DispatcherCallback(VideoItemPresenter owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged() {
            // Each dispatcher change reapplies the dispatcher's current state, just as onPause
            // does once.
            VideoItemPresenter.applyStateWithDefaults(owner, null, 1, null);
        }
    }

    public static final class SearchCallback implements PlaylistSource.Listener {
        public final VideoItemPresenter owner;

        public SearchCallback(VideoItemPresenter owner) {
            this.owner = owner;
        }

        @Override
        public void onUpdated(String title) {
            boolean matchesItem = owner.item != null;
            if (!matchesItem) {
                Intrinsics.throwNpe();
                throw null;
            }

            // areEqual is null-safe. Updates for other titles are ignored, and a matching update
            // with no tracks leaves the list unchanged.
            boolean matches = Intrinsics.areEqual(title, owner.item.getTitle());
            if (matches) {
                List tracks = owner.searchManager.fetchTracks(title);
                if (tracks != null && tracks.size() > 0) {
                    owner.showList(MediaItem2.Companion.mapToIds(tracks));
                }
            }
        }
    }
}
