package app.util;

/**
 * Shared names of the app's own stores: the preferences file that holds the install id, the
 * sampling bucket and the request flags.
 */
public abstract class Config {
    public static final String PREFS_NAME = Config.class.getName();
}
