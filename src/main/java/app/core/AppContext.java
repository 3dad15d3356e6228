package app.core;

import android.content.Context;

import com.easy.app.App;

/**
 * Process-wide access to the application context, and the supplier App installs at start-up for
 * the values that are built on demand.
 */
public abstract class AppContext {
    public static volatile ValueSupplier supplier;

    /**
     * Builds a value each time get is called.
     */
    public interface ValueSupplier {
        Object get();
    }

    public static void setSupplier(ValueSupplier valueSupplier) {
        supplier = valueSupplier;
    }

    /**
     * Null until App has been created.
     */
    public static Context get() {
        return App.getApplication();
    }

    public static Context getContext() {
        return App.getApplication();
    }
}
