/*
 * Creates a SettingsStore over the private SharedPreferences file whose name
 * SettingsStore.Companion supplies; mode 0 is MODE_PRIVATE.
 */
package com.easy.app;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsFactory {
    public final Context context;

    public SettingsFactory(Context context) {
        this.context = context;
    }

    public final PlaybackHost createSettings() {
        SharedPreferences sp = context.getSharedPreferences(SettingsStore.Companion.getPrefsName(), 0);
        return new SettingsStore(sp);
    }
}
