package config;

/**
 * The configuration the session sync service is started with; app.webview4.ClientBase is the one
 * the app builds.
 */
public interface ClientConfig {
}
