package sync;

import config.ClientConfig;

/**
 * The session sync service: started once from App.initialize with its configuration and the
 * session keys, and re-keyed by App.saveAccount when the signed-in account changes.
 */
public final class SyncService {
    public static ClientConfig config;
    public static String primaryKey;
    public static String secondaryKey;

    private SyncService() {
    }

    public static synchronized void init(ClientConfig clientConfig, String primary, String secondary) {
        config = clientConfig;
        primaryKey = primary;
        secondaryKey = secondary;
    }

    public static synchronized void updateKeys(String primary, String secondary) {
        primaryKey = primary;
        secondaryKey = secondary;
    }
}
