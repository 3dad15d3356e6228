package app.media;

import app.core.AppContext;
import app.net.request.PrimaryCache;

/**
 * Singleton supplier that builds a new response cache on each get call.
 */
public final class CacheSupplier implements AppContext.ValueSupplier {
    public static final CacheSupplier INSTANCE=new CacheSupplier();

    @Override
    public final Object get() {
        return new PrimaryCache();
    }
}
