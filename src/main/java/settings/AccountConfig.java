package settings;

/**
 * The configuration the account sync service is started with; AccountClient is the one the app
 * builds.
 */
public interface AccountConfig {
}
