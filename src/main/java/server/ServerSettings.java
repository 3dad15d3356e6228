package server;

/**
 * The server the app talks to; App's InitTask replaces address with the one saved in the app
 * preferences, keeping the current one when none is saved.
 */
public final class ServerSettings {
    public static String address;

    private ServerSettings() {
    }
}
