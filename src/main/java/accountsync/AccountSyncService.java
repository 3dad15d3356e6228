package accountsync;

import settings.AccountConfig;

/**
 * The account sync service: started once from App.initialize with its configuration and the
 * account keys, and re-keyed by App.saveAccount when the signed-in account changes.
 */
public final class AccountSyncService {
    public static AccountConfig config;
    public static String primaryKey;
    public static String secondaryKey;

    private AccountSyncService() {
    }

    public static synchronized void init(AccountConfig accountConfig, String primary, String secondary) {
        config = accountConfig;
        primaryKey = primary;
        secondaryKey = secondary;
    }

    public static synchronized void updateKeys(String primary, String secondary) {
        primaryKey = primary;
        secondaryKey = secondary;
    }
}
