/*
 * Binds a checkable, colourable player control to a PlaybackHost. It mirrors the host's playing
 * flag into the control, writes checked changes back, and recolours the control from the host's
 * current ScreenConfig. A SettingsListener is registered on attach and removed on detach, and
 * every host change re-runs the same apply path.
 */
package com.easy.app;

import app.ui.ScreenConfig;
import app.ui.ThemeColorTarget;
import app.ui.ThemeSettingsPresenter;

public final class PlayerBinding implements ThemeSettingsPresenter {

    public final ThemeColorTarget player;
    public final PlaybackHost prefs;
    /**
     * Initialised before the constructor body runs; it only captures this binding and is
     * registered later, in onAttach.
     */
    public final SettingsListener settingsListener = createListener();

    public PlayerBinding(ThemeColorTarget player,
                         PlaybackHost prefs) {
        this.player = player;
        this.prefs = prefs;
    }

    @Override
    public void onDetach() {
        prefs.removeCallback(settingsListener);
    }

    @Override
    public void onCheckedChanged(boolean playing) {
        prefs.setPlaying(playing);
    }

    @Override
    public void onAttach() {
        prefs.addCallback(settingsListener);
        // Flag 1 makes applyDefault ignore the null settings and use the host's current config.
        applyDefault(this, null, 1, null);
    }

    public final SettingsListener createListener() {
        return new SettingsListener(this);
    }

    // Bit 0 of flags: use the current settings instead of the given ones.
    public static void applyDefault(PlayerBinding binding,
                                    ScreenConfig settings, int flags, Object params) {
        if ((flags & 1) != 0) {
            settings = binding.prefs.currentTrack();
        }
        binding.applySettings(settings);
    }

    public final void applySettings(ScreenConfig settings) {
        player.setChecked(prefs.isPlaying());

        // On first launch with a non-zero primaryColor, the three static PlayerPresenter colours
        // are applied as raw colours (true) and settings is never read; an exception there is
        // printed and swallowed.
        if (App.isFirstLaunch) {
            if (PlayerPresenter.primaryColor != 0) {
                if (PlayerPresenter.primaryColor != 0) {
                    try {
                        player.applyBackgroundColor(PlayerPresenter.tertiaryColor, true);
                        player.applyTextColor(PlayerPresenter.primaryColor, true);
                        player.applyInfoTextColor(PlayerPresenter.secondaryColor, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }

        // Otherwise the colours come from settings as resource ids (false), so settings must be
        // non-null on this path.
        player.applyTextColor(settings.getTextPrimaryColorRes(), false);
        player.applyInfoTextColor(settings.getTextSecondaryColorRes(), false);
        player.applyBackgroundColor(settings.getIconColorRes(), false);
    }

    public static final class SettingsListener implements PlaybackHost.Callback2 {

        public final PlayerBinding binding;

        public SettingsListener(PlayerBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onChanged() {
            applyDefault(binding, null, 1, null);
        }
    }
}
