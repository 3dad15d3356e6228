package ui;

/**
 * The app's settings as PrefsProvider.createSettings builds them: its preference store with the
 * app-wide parts they go with. Its users ask nothing of it yet.
 */
public interface SettingsModel {
}
