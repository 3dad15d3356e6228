/*
 * Applies the current track's ScreenConfig colors to a themed screen and reapplies them whenever
 * the PlaybackHost reports a change. bind registers a TextStyleCallback and applies the config at
 * once; unbind removes the callback, after which changes no longer reach the view.
 */
package com.easy.app;

import android.os.Build;

import app.ui.ScreenConfig;
import app.ui.ThemeBinding;
import app.ui.ThemedView;

public final class TextStyleBinder implements ThemeBinding {
    /**
     * Created during field initialization, before view and settings are assigned; it reads its
     * owner only later, from onChanged.
     */
    public final TextStyleCallback callback = createCallback();
    public final ThemedView view;
    public final PlaybackHost settings;

    public TextStyleBinder(ThemedView view, PlaybackHost settings) {
        this.view = view;
        this.settings = settings;
    }

    public final TextStyleCallback createCallback() {
        return new TextStyleCallback(this);
    }

    public final void applySettings(ScreenConfig screenConfig) {
        int backgroundColorRes = screenConfig.getBackgroundColorRes();
        int toolbarColorRes = screenConfig.getToolbarColorRes();
        int statusBarColorRes = screenConfig.getStatusBarColorRes();
        boolean lightStatusBar = screenConfig.isLightStatusBar();
        int textPrimaryColorRes = screenConfig.getTextPrimaryColorRes();
        this.view.setBackgroundColorRes(backgroundColorRes);
        this.view.setToolbarColorRes(toolbarColorRes);
        this.view.setStatusBarColorRes(statusBarColorRes);
        // Light status bar icons are only supported from API 23, so older versions skip this call
        // while the other colors are set on every version.
        if (Build.VERSION.SDK_INT >= 23) {
            this.view.setLightStatusBar(lightStatusBar);
        }
        this.view.setTextPrimaryColorRes(textPrimaryColorRes);
    }

    /**
     * Bit 1 of mask selects the host's currentTrack instead of screenConfig; bind and onChanged
     * both pass mask 1 with a null config.
     */
    public static void applySettings$default(TextStyleBinder textStyleBinder, ScreenConfig screenConfig, int mask, Object marker) {
        if ((mask & 1) != 0) {
            screenConfig = textStyleBinder.settings.currentTrack();
        }
        textStyleBinder.applySettings(screenConfig);
    }

    @Override
    public void unbind() {
        this.settings.removeCallback(this.callback);
    }

    @Override
    public void bind() {
        this.settings.addCallback(this.callback);
        applySettings$default(this, null, 1, null);
    }

    public static final class TextStyleCallback implements PlaybackHost.Callback2 {
        public final TextStyleBinder owner;

        public TextStyleCallback(TextStyleBinder textStyleBinder) {
            this.owner = textStyleBinder;
        }

        @Override
        public void onChanged() {
            TextStyleBinder.applySettings$default(this.owner, null, 1, null);
        }
    }
}
