/*
 * Builds a PlaybackState by creating AppSettings with a null first argument and the two strings
 * from the shared Keys companion.
 */
package com.easy.app;

import app.strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionFactory2 {
    public static final Keys companion = new Keys(null);

    public final PlaybackState createSession() {
        AppContainer2 container = AppContainer2.instance;
        Keys keys = companion;
        // Order matters: the second key goes before the first key, so swapping the calls changes
        // which value each AppSettings parameter receives.
        return new AppSettings(null, keys.getSecondKey(), keys.getFirstKey());
    }

    public static final class Keys {
        public Keys(DefaultConstructorMarker marker) {
            this();
        }

        public final String getFirstKey() {
            return StringDecoder.decode(-1373693198339704L);
        }

        public final String getSecondKey() {
            return StringDecoder.decode(-1373869291998840L);
        }

        public Keys() {
        }
    }
}
