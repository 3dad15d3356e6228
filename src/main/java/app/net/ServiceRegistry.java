package app.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide services kept by name; lookup gives null for a name nothing was registered under.
 */
public final class ServiceRegistry {
    private static final Map<String, Object> services = new ConcurrentHashMap<>();

    private ServiceRegistry() {
    }

    public static void register(String name, Object service) {
        services.put(name, service);
    }

    public static Object lookup(String name) {
        return name == null ? null : services.get(name);
    }
}
