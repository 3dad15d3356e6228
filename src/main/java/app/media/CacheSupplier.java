package app.media;

import app.core.AppContext;

/**
 * Singleton supplier that builds a new object through InstanceFactory on each get call.
 */
public final class CacheSupplier implements AppContext.ValueSupplier {
    public static final CacheSupplier INSTANCE=new CacheSupplier();

    @Override
    public final Object get() {
        return InstanceFactory.create();
    }
}
