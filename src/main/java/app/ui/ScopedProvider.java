package app.ui;

import inject.Lazy;

/**
 * Calls the delegate at most once, caches the result, and returns that result on every later call.
 */
public final class ScopedProvider implements Provider, Lazy {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider provider;
    public volatile Object instance = UNINITIALIZED;

    public static Provider scopedOf(Provider provider) {
        NullChecks.checkNonNull(provider);
        // An already scoped provider is returned as it is, so wrapping twice adds no second layer.
        return provider instanceof ScopedProvider ? provider : new ScopedProvider(provider);
    }

    public ScopedProvider(Provider delegate) {
        provider = delegate;
    }

    @Override
    public Object get() {
        // Double-checked locking: instance is volatile, so a read without the lock sees a fully
        // published value.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // If provider.get() re-entered this method on the same thread, instance may
                    // already be set. A different result then throws.
                    instance = checkRecursion(instance, result);
                    // The delegate is dropped after its single use.
                    provider = null;
                }
            }
        }

        return result;
    }

    public static Object checkRecursion(Object earlier, Object later) {
        if (earlier != UNINITIALIZED && earlier != later) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + earlier
                            + " & "
                            + later
                            + ". This is likely due to a circular dependency.");
        }

        return later;
    }
}
