/*
 * Pushes a result list to the list view and sets two view flags from whether the list is empty,
 * while keeping the view's primary text color in step with the host's current screen config.
 * attach registers the change listener and applies the current config at once; detach unregisters
 * it, so the two calls must come in pairs.
 */
package com.easy.app;

import app.ui.ListCallbacks;

import app.ui.ResultsContract;

import app.ui.ScreenConfig;

import java.util.List;

/**
 * MVP presenter for the results list; passes results to a {@link app.ui.ListCallbacks ListCallbacks}
 * and coordinates theme changes.
 */
public final class ResultsPresenter implements ResultsContract {

    public final ListCallbacks view;
    public final PlaybackHost themeManager;
    public final ThemeChangeListener listener;

    public ResultsPresenter(ListCallbacks view, PlaybackHost themeManager) {
        this.view = view;
        this.themeManager = themeManager;
        this.listener = createListener();
    }

    @Override
    public void showResults(List list) {
        // Empty and non-empty lists set opposite flags: an empty list gives setChecked(false) and
        // setSelectable(true). The items are set after both flags.
        boolean isEmpty = list.isEmpty();
        view.setChecked(!isEmpty);
        view.setSelectable(isEmpty);
        view.setItems(list);
    }

    @Override
    public void detach() {
        themeManager.removeCallback(listener);
    }

    @Override
    public void attach() {
        themeManager.addCallback(listener);
        applyThemeOrDefault(this, null, 1, null);
    }

    public final ThemeChangeListener createListener() {
        return new ThemeChangeListener(this);
    }

    public final void applyTheme(ScreenConfig theme) {
        view.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
    }

    public static /* synthetic */ void applyThemeOrDefault(
            ResultsPresenter presenter,
            ScreenConfig theme,
            int flags,
            Object obj) {
        // Without bit 1, the given theme must be non-null, because applyTheme reads its color
        // resource directly.
        if ((flags & 1) != 0) {
            theme = presenter.themeManager.currentTrack();
        }
        presenter.applyTheme(theme);
    }

    public static final class ThemeChangeListener implements PlaybackHost.Callback2 {

        public final ResultsPresenter owner;

        public ThemeChangeListener(ResultsPresenter owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged() {
            ResultsPresenter.applyThemeOrDefault(owner, null, 1, null);
        }
    }
}
