/*
 * Looks up a Provider through the application's class loader, and falls back to Provider.NOOP when
 * no context is available or the lookup yields nothing.
 */
package app.media;

import android.content.Context;

import app.context.AppContextHolder;

public abstract class ProviderResolver implements Provider {
    public static Provider resolveProvider() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return Provider.NOOP;
        }
        // Any null result from the lookup is replaced with NOOP, so callers never receive null.
        Provider loadFromClassLoader = loadFromClassLoader(context.getClassLoader());
        if (loadFromClassLoader == null) {
            loadFromClassLoader = Provider.NOOP;
        }
        return loadFromClassLoader;
    }

    public static Provider loadFromClassLoader(ClassLoader classLoader) {
        return null;
    }
}
