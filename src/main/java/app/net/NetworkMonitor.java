package app.net;

/**
 * Tells CacheInterceptor whether the device is online.
 */
public interface NetworkMonitor {
    boolean isConnected();
}
