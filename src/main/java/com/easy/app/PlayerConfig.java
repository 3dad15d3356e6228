package com.easy.app;

/**
 * How the player is shown: the default view, collapsed to the mini player, or full screen. The
 * name is what ThemeStore keeps in preferences.
 */
public enum PlayerConfig {
    Default,
    Collapsed,
    Fullscreen;

    public static final Lookup LOOKUP = new Lookup();

    public static final class Lookup {

        /**
         * A name that matches no constant gives Default.
         */
        public final PlayerConfig fromName(String name) {
            for (PlayerConfig config : PlayerConfig.values()) {
                if (config.name().equals(name)) {
                    return config;
                }
            }
            return PlayerConfig.Default;
        }
    }
}
