/*
 * Holds string constants that StringDecoder produces when the class loads, plus static accessors
 * that read a provider name and value from the policy store of the shared service locator. The
 * KEY_ fields are final, while keyC, keyD, keyE, keyG and keyH can be reassigned.
 * createInfoProvider returns a ProviderSource whose name is a fixed decoded string and whose value
 * comes from the static name accessor.
 */
package com.easy.app;

import app.strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import ui.ProviderSource;

public abstract class AppInfo {
    /**
     * Every decode call here runs once during class initialization, so an exception thrown by the
     * decoder surfaces as an ExceptionInInitializerError the first time AppInfo is used.
     */
    public static final String KEY_A = StringDecoder.decode(-1207477963984504L);
    public static final String KEY_B = StringDecoder.decode(-1207825856335480L);
    public static final String KEY_F = StringDecoder.decode(-1208105029209720L);
    public static final String KEY_I = StringDecoder.decode(-1208139388948088L);
    public static final String KEY_J = StringDecoder.decode(-1208173748686456L);
    public static final String KEY_K = StringDecoder.decode(-1208220993326712L);
    public static final String KEY_L = StringDecoder.decode(-1208263942999672L);
    public static final String KEY_M = StringDecoder.decode(-1208336957443704L);
    public static final String KEY_N = StringDecoder.decode(-1208401381953144L);
    public static final String KEY_O = StringDecoder.decode(-1208435741691512L);
    public static final String KEY_P = StringDecoder.decode(-1208478691364472L);
    public static final String KEY_Q = StringDecoder.decode(-1208538820906616L);
    public static final String KEY_R = StringDecoder.decode(-1208607540383352L);
    public static final String KEY_S = StringDecoder.decode(-1208684849794680L);
    public static final String KEY_T = StringDecoder.decode(-1208757864238712L);
    /**
     * These five fields are not final, so readers see whatever value was last assigned rather than
     * the one decoded at load.
     */
    public static String keyC = StringDecoder.decode(-1208848058551928L);
    public static String keyD = StringDecoder.decode(-1208856648486520L);
    public static String keyE = StringDecoder.decode(-1208865238421112L);

    public static String keyG = StringDecoder.decode(-1209058511949432L);

    public static String keyH = StringDecoder.decode(-1209084281753208L);
    /**
     * Both accessors go through AppContainer2.services on every call, so they follow the current
     * policy store instead of keeping a copy.
     */
    public static final String getProviderName() {
        return AppContainer2.services.getPolicyStore().getProviderName();
    }
    public static final ProviderSource createInfoProvider() {
        // Passes null to the marker constructor, which only delegates to the no-argument one.
        return new AppInfoProvider(null);
    }
    public static final String getProviderValue() {
        return AppContainer2.services.getPolicyStore().getProviderValue();
    }
    public static final class AppInfoProvider implements ProviderSource {
        public AppInfoProvider() {
        }

        /**
         * Decodes its constant on each call, so the name never depends on the policy store.
         */
        @Override
        public String getProviderName() {
            return StringDecoder.decode(-1207374884769400L);
        }

        @Override
        public String getProviderValue() {
            // Calls the static AppInfo getter, not its own getProviderName method, so it returns
            // the policy store's provider name instead of a value.
            return AppInfo.getProviderName();
        }

        public AppInfoProvider(DefaultConstructorMarker marker) {
            this();
        }
    }
}
