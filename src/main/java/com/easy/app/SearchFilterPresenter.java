/*
 * Connects a SearchFilterView to stored SearchPreferences and to a PlaybackHost's current screen
 * config. The lifecycle hooks drive it: onStop resets all four filters to their defaults in both
 * store and view, and onLayoutChanged turns four selected indices into filter values and saves
 * them. The registered callback rebinds the view's colors whenever the queue reports a change, and
 * visibility follows the readiness of the state source.
 */
package com.easy.app;

import android.view.View;
import android.app.Activity;

import app.strings.StringDecoder;
import app.ui.ActivityCallbacks;
import app.ui.DefaultColorScheme;
import app.ui.ScreenConfig;
import app.ui.SearchFilterView;

public final class SearchFilterPresenter implements ActivityCallbacks {
    public final SearchFilterCallback callback;
    public final Object tag;
    /**
     * Source of the current ScreenConfig and of change callbacks.
     */
    public final PlaybackHost queue;
    /**
     * Its readiness decides whether the view is shown.
     */
    public final StateSource permissions;
    public final SearchPreferences filters;
    public final SearchFilterView view;

    public static final class SearchFilterCallback implements PlaybackHost.Callback2 {
        public final SearchFilterPresenter presenter;

        public SearchFilterCallback(SearchFilterPresenter searchFilterPresenter) {
            this.presenter = searchFilterPresenter;
        }

        @Override
        public void onChanged() {
            bindItem$default(this.presenter, null, 1, null);
        }
    }

    public static final class ActivityWrapper implements StateSource.StateCallback {
        public final Activity activity;

        public ActivityWrapper(Activity activity) {
            this.activity = activity;
        }
    }

    public SearchFilterPresenter(SearchFilterView view, Object obj, StateSource permissions, SearchPreferences searchPreferences, PlaybackHost queue) {
        this.view = view;
        this.tag = obj;
        this.permissions = permissions;
        this.filters = searchPreferences;
        this.queue = queue;
        // Built once so onPause removes the same instance onDestroy added.
        this.callback = createCallback();
    }

    @Override // app.ui.ActivityCallbacks
    public void onStart() {
        this.view.setLoading(false);
    }

    @Override // app.ui.ActivityCallbacks
    public void onStop() {
        Provider provider = Provider.Default;
        this.filters.setDuration(provider);
        DateFilter dateFilter = DateFilter.Default;
        this.filters.setDate(dateFilter);
        TypeFilter typeFilter = TypeFilter.Default;
        this.filters.setType(typeFilter);
        RequestMapper requestMapper = RequestMapper.Default;
        this.filters.setSortOrder(requestMapper);
        this.view.setDuration(provider);
        this.view.setDate(dateFilter);
        this.view.setType(typeFilter);
        this.view.setSortOrder(requestMapper);
    }

    @Override // app.ui.ActivityCallbacks
    public void onLayoutChanged(int i, int i2, int i3, int i4) {
        Provider provider;
        DateFilter typeFilter;
        RequestMapper orderFilter;
        TypeFilter dateFilter;
        if (i == 0) {
            provider = Provider.Default;
        } else if (i == 1) {
            provider = Provider.Short;
        } else if (i != 2) {
            // An out-of-range index throws IllegalStateException with the value appended; each
            // filter is saved before the next index is checked, so a bad later index leaves
            // earlier filters already changed.
            throw new IllegalStateException(StringDecoder.decode(-1403521746210424L) + i);
        } else {
            provider = Provider.Long;
        }
        this.filters.setDuration(provider);
        if (i2 == 0) {
            typeFilter = DateFilter.Default;
        } else if (i2 == 1) {
            typeFilter = DateFilter.LastHour;
        } else if (i2 == 2) {
            typeFilter = DateFilter.LastDay;
        } else if (i2 == 3) {
            typeFilter = DateFilter.LastWeek;
        } else if (i2 == 4) {
            typeFilter = DateFilter.LastMonth;
        } else if (i2 == 5) {
            typeFilter = DateFilter.LastYear;
        } else {
            throw new IllegalStateException(StringDecoder.decode(-1403590465687160L) + i2);
        }
        this.filters.setDate(typeFilter);
        if (i3 == 0) {
            dateFilter = TypeFilter.Default;
        } else if (i3 == 1) {
            dateFilter = TypeFilter.LiveOnly;
        } else if (i3 == 2) {
            dateFilter = TypeFilter.ChannelOnly;
        } else if (i3 != 3) {
            throw new IllegalStateException(StringDecoder.decode(-1403659185163896L) + i3);
        } else {
            dateFilter = TypeFilter.PlaylistOnly;
        }
        this.filters.setType(dateFilter);
        if (i4 == 0) {
            orderFilter = RequestMapper.Default;
        } else if (i4 == 1) {
            orderFilter = RequestMapper.Relevance;
        } else if (i4 == 2) {
            orderFilter = RequestMapper.UploadDate;
        } else if (i4 == 3) {
            orderFilter = RequestMapper.ViewCount;
        } else if (i4 != 4) {
            throw new IllegalStateException(StringDecoder.decode(-1403727904640632L) + i4);
        } else {
            orderFilter = RequestMapper.Rating;
        }
        this.filters.setSortOrder(orderFilter);
        // Loading turns on only after all four filters are saved.
        this.view.setLoading(true);
    }

    @Override // app.ui.ActivityCallbacks
    public void onDestroy() {
        // Starts listening for queue changes. Then it binds the current config, pushes the stored
        // filters and sets visibility, in that order.
        this.queue.addCallback(this.callback);
        bindItem$default(this, null, 1, null);
        pushFilters();
        updateVisibility();
    }

    @Override // app.ui.ActivityCallbacks
    public void onPause() {
        // Stops listening for queue changes. This removes onDestroy's registration.
        this.queue.removeCallback(this.callback);
    }

    @Override // app.ui.ActivityCallbacks
    public void onActivityReady(Activity activity) {
        this.permissions.removeCallback(new ActivityWrapper(activity));
    }

    public final SearchFilterCallback createCallback() {
        return new SearchFilterCallback(this);
    }

    public final void updateVisibility() {
        // When ready, the view is shown and VISIBLE; otherwise it is hidden and GONE, taking no
        // layout space.
        if (this.permissions.isReady()) {
            this.view.show();
            this.view.setVisibility(View.VISIBLE);
            return;
        }
        this.view.hide();
        this.view.setVisibility(View.GONE);
    }

    public final void pushFilters() {
        // Copies the four stored values into the view without changing the store.
        Provider duration = this.filters.getDuration();
        DateFilter date = this.filters.getDate();
        TypeFilter type = this.filters.getType();
        RequestMapper sortOrder = this.filters.getSortOrder();
        this.view.setDuration(duration);
        this.view.setDate(date);
        this.view.setType(type);
        this.view.setSortOrder(sortOrder);
    }

    // Bit 0 of the mask selects the current config of the queue instead of the given one.
    public static void bindItem$default(SearchFilterPresenter presenter, ScreenConfig screenConfig, int i, Object obj) {
        presenter.bindItem((i & 1) != 0 ? presenter.queue.currentTrack() : screenConfig);
    }

    public final void bindItem(ScreenConfig screenConfig) {
        // Each color resource of the config goes to the matching view setter, and the
        // default-scheme flag is true only for a DefaultColorScheme instance.
        this.view.setTitle(screenConfig.getCardColorRes());
        this.view.setTextPrimaryColorRes(screenConfig.getTextPrimaryColorRes());
        this.view.setAccent(screenConfig.getAccentColorRes());
        this.view.setDefaultScheme(screenConfig instanceof DefaultColorScheme);
    }
}
