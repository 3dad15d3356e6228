/*
 * Drives a SwitchPanelView. While the panel is attached, it follows the PlaybackHost's current
 * track and sets the panel's primary text colour from it. On attach it also pushes the static
 * vibration flag into the view and refreshes it. A toggle is forwarded to the PlaylistManager as
 * its loading state, and turning it on first sends a text-change notification through the
 * SettingsListener. The tag, marker and playbackState fields are only stored.
 */
package com.easy.app;

import app.strings.StringDecoder;
import app.ui.DataSource2;
import app.ui.ScreenConfig;
import app.ui.SwitchPanelView;

public final class SettingsPresenter implements DataSource2 {

    public final SwitchPanelView view;
    public final PlaybackHost themeHolder;
    public final SettingsListener toggleSetter;
    public final Object tag;
    public final PlaylistManager playlistManager;
    public final Object marker;
    public final PlaybackState playbackState;
    public final ToggleListener listener;

    public SettingsPresenter(SwitchPanelView view,
                             PlaybackHost themeHolder,
                             SettingsListener toggleSetter,
                             Object builder,
                             PlaylistManager shareManager,
                             Object subscriptionManager,
                             PlaybackState playbackState) {
        super();
        this.view = view;
        this.themeHolder = themeHolder;
        this.toggleSetter = toggleSetter;
        this.tag = builder;
        this.playlistManager = shareManager;
        this.marker = subscriptionManager;
        this.playbackState = playbackState;
        // The listener is created once and kept, so the instance added in onAttached is the same
        // one removed in onDetached.
        listener = createListener();
    }

    @Override
    public void onAttached() {
        // On attach the callback is added and on detach it is removed. Colour updates through the
        // listener therefore arrive only while the panel is attached.
        this.themeHolder.addCallback(listener);
        // The current track's colour is applied right away, so the panel is coloured correctly
        // before any callback arrives.
        applyTextColor(this.themeHolder.currentTrack());
        boolean enabled = App.isVibrationEnabled;
        view.setChecked(enabled);
        updateState(enabled);
        refresh();
    }

    @Override
    public void onDetached() {
        this.themeHolder.removeCallback(listener);
    }

    @Override
    public void onToggled(boolean enabled) {
        if (enabled) {
            // Only switching on sends this notification, with false, mask 2 and null. Switching
            // off only updates the playlist manager and the state.
            SettingsListener.SettingsListenerDefaults.onTextChangedDefaults(toggleSetter, StringDecoder.decode(-1416492547444344L), false, 2, null);
        }
        this.playlistManager.setLoading(enabled);
        updateState(enabled);
    }

    // Falls back to the holder's current track when bit 0 of the flag is set.
    public static void applyColor(SettingsPresenter presenter, ScreenConfig color, int flag, Object value) {
        // ToggleListener passes a null colour with flag 1. Since 1 & 1 is 1, currentTrack() is
        // used and the null is never read. A flag of 0 would apply the colour passed in, so that
        // colour must not be null in that case.
        presenter.applyTextColor((flag & 1) != 0 ? presenter.themeHolder.currentTrack() : color);
    }

    public final ToggleListener createListener() {
        return new ToggleListener(this);
    }

    public final void applyTextColor(ScreenConfig track) {
        // The track must not be null. Its colour resource id is passed on for the view to resolve
        // into a colour.
        this.view.setTextPrimaryColorRes(track.getTextPrimaryColorRes());
    }

    public final void updateState(boolean enabled) {
    }

    public final void refresh() {
        this.view.refreshView();
    }

    public static final class ToggleListener implements PlaybackHost.Callback2 {
        public final SettingsPresenter presenter;

        public ToggleListener(SettingsPresenter owner) {
            super();
            this.presenter = owner;
        }

        @Override
        public void onChanged() {
            SettingsPresenter.applyColor(this.presenter, null, 1, null);
        }
    }
}
