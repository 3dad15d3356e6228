package com.easy.app;

import java.util.List;

import app.ui.ScreenConfig;
import app.ui.VideoListActions;
import app.ui.VideoListListener;

/**
 * Presenter of a videos list: hands each new list to the view together with its empty state, and
 * keeps the view's text colour in step with the theme while the view is attached.
 */
public final class ActionsImpl implements VideoListActions {
    public final VideoListListener view;
    public final PlaybackHost themeManager;
    public final ThemeCallback themeCallback = new ThemeCallback(this);

    public ActionsImpl(VideoListListener view, PlaybackHost themeManager) {
        this.view = view;
        this.themeManager = themeManager;
    }

    @Override
    public void onAttached() {
        themeManager.addCallback(themeCallback);
        applyTheme();
    }

    @Override
    public void onDetached() {
        themeManager.removeCallback(themeCallback);
    }

    /**
     * An empty list shows the empty-state message in place of the list.
     */
    @Override
    public void setItems(List items) {
        view.onItems(items);
        view.onEmptyChanged(items.isEmpty());
        view.onContentChanged(!items.isEmpty());
    }

    public final void applyTheme() {
        ScreenConfig config = themeManager.currentTrack();
        view.setTextPrimaryColorRes(config.getTextPrimaryColorRes());
    }

    public static final class ThemeCallback implements PlaybackHost.Callback2 {
        public final ActionsImpl owner;

        public ThemeCallback(ActionsImpl owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged() {
            owner.applyTheme();
        }
    }
}
