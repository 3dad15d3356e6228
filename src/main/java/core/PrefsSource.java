package core;

/**
 * A store of settings kept in SharedPreferences (SettingsStoreV2). Its users only pass it on.
 */
public interface PrefsSource {
}
