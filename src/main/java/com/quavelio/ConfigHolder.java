package com.quavelio;

/**
 * Holds the configuration the video page reads; it is null until the app has one.
 */
public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public ConfigResponse config;

    private ConfigHolder() {
    }

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }
}
