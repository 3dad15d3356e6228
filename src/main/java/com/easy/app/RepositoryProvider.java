/*
 * Builds services from one Context: a SharedPreferences-backed settings store, an
 * OverlayPlayerController, and a FloatingSizeManager that uses a fresh settings store.
 */
package com.easy.app;

import android.content.Context;
import android.content.SharedPreferences;

import app.strings.StringDecoder;

public final class RepositoryProvider {

    public final Context context;

    public RepositoryProvider(Context context) {
        this.context = context;
    }

    public final app.ui.SettingsProvider createPreferences() {
        // Opens the file in private mode under a decoded name. Every call wraps it in a new
        // ThemeStore.
        SharedPreferences preferences = this.context.getSharedPreferences(StringDecoder.decode(-1344710759026296L), Context.MODE_PRIVATE);
        return new ThemeStore(preferences);
    }

    public final PlayerController createTaskStore() {
        return new OverlayPlayerController(this.context, new SettingsProvider());
    }

    public final NotificationController createRepository() {
        return new FloatingSizeManager(this.context, this.createPreferences());
    }

    public static final class SettingsProvider implements OverlayPlayerController.QueueProvider {
        @Override
        public PlayerConfig getConfig() {
            // The status is read on each getConfig call, so the controller sees the current value
            // rather than one captured at creation.
            return AppContainer2.services.getPreferences().getStatus();
        }
    }
}
