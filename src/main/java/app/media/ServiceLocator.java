package app.media;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide lookup of the engine's components. Each component is made once by the installed
 * factory, keyed by its interface, and kept; without a factory every lookup gives null.
 */
public class ServiceLocator {

    public static final ServiceLocator instance = new ServiceLocator();

    public Factory factory;
    public final Map<Class, Object> components = new HashMap<>();

    public static ServiceLocator getInstance() {
        return instance;
    }

    /**
     * A new factory drops the components made by the old one.
     */
    public synchronized void setFactory(Factory factory) {
        this.factory = factory;
        this.components.clear();
    }

    public synchronized Object get(Class key) {
        if (components.containsKey(key)) {
            return components.get(key);
        }
        if (factory == null) {
            return null;
        }
        Object component = factory.create(key);
        components.put(key, component);
        return component;
    }

    public ContextProvider2 getContextProvider() {
        return (ContextProvider2) get(ContextProvider2.class);
    }

    public ResultCallback getErrorReporter() {
        return (ResultCallback) get(ResultCallback.class);
    }

    public Limiter getLimiter() {
        return (Limiter) get(Limiter.class);
    }

    public MediaExtractor getExtractor() {
        return (MediaExtractor) get(MediaExtractor.class);
    }

    public Provider getProvider() {
        return (Provider) get(Provider.class);
    }

    /**
     * The device and network checks; the same component as getSettings.
     */
    public NetworkState getChecker() {
        return (NetworkState) get(NetworkState.class);
    }

    public NetworkState getSettings() {
        return (NetworkState) get(NetworkState.class);
    }

    public DeviceIdStore getValueStore() {
        return (DeviceIdStore) get(DeviceIdStore.class);
    }

    public ReflectiveCaller getCaller() {
        return (ReflectiveCaller) get(ReflectiveCaller.class);
    }

    /**
     * Makes the component registered for a key.
     */
    public interface Factory {
        Object create(Class key);
    }
}
