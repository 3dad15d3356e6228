package com.quavelio;

/**
 * Holds the configuration whose home lists the lists page shows; it is null until the app has one.
 */
public final class DataStore {
    private static final DataStore INSTANCE = new DataStore();

    public ConfigResponse data;

    private DataStore() {
    }

    public static DataStore getInstance() {
        return INSTANCE;
    }
}
