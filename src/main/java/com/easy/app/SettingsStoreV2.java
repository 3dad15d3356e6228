/*
 * Wraps a SharedPreferences instance as a PrefsSource. Its Companion supplies the preferences file
 * name, and PREFS_NAME is a separate constant from StringDecoder.
 */
package com.easy.app;

import android.content.SharedPreferences;

import app.strings.StringDecoder;
import core.PrefsSource;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsStoreV2 implements PrefsSource {
    public static final String PREFS_NAME = StringDecoder.decode(-997020271513208L);
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getPrefsName() {
            return StringDecoder.decode(-996590774783608L);
        }
    }

    public final SharedPreferences prefs;

    /**
     * Only stores the given preferences; nothing is read at construction.
     */
    public SettingsStoreV2(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
