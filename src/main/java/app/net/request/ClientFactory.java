/*
 * Creates and keeps the two clients that FallbackClient places in its second slot: an ApiClient
 * wrapping the provider's default dispatcher and a ProxyClient wrapping its component. Each getter
 * uses double-checked locking on a volatile field. Once a non-null client is stored, later calls
 * return it without taking the lock.
 */
package app.net.request;

import java.util.Map;

import app.request.DispatcherProvider;
import app.plugin.NativeApi;
import app.media.Marker;

public class ClientFactory {

    public DispatcherProvider provider;
    public volatile ApiClient apiClient;
    public volatile ProxyClient proxyClient;

    public ClientFactory(Class cls, DispatcherProvider config, Map map) {
        this.provider = config;
    }

    /**
     * Returns a factory built around a fresh DispatcherProvider. An Exception during construction
     * is printed and null is returned.
     */
    public static ClientFactory create(ClassLoader classLoader, String className) {
        try {
            Class cls = DispatcherProvider.class;
            return new ClientFactory(cls, new DispatcherProvider(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The config passed in is used only when a client is actually built; once a client is stored
     * it is returned whatever config is given. The cast throws ClassCastException if the provider
     * returns another type.
     */
    public ApiClient getApiClient(DispatcherProvider config) {
        ApiClient apiClient = this.apiClient;
        if (this.apiClient == null) {
            synchronized (this) {
                apiClient = this.apiClient;
                if (apiClient == null) {
                    apiClient = ApiClient.wrap((NativeApi) config.getDefaultDispatcher());
                    this.apiClient = apiClient;
                }
            }
        }
        return apiClient;
    }

    public ProxyClient getProxyClient(DispatcherProvider config) {
        ProxyClient proxyClient = this.proxyClient;
        if (this.proxyClient == null) {
            synchronized (this) {
                proxyClient = this.proxyClient;
                if (proxyClient == null) {
                    proxyClient = ProxyClient.wrap((Marker) config.getComponent());
                    this.proxyClient = proxyClient;
                }
            }
        }
        return proxyClient;
    }
}
