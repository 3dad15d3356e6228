/*
 * Holds a RepositoryFactory3 and a HistoryStore and builds a Settings2 from them on request.
 * Nothing is kept here: each getLoader call goes back to createVideoController on the factory.
 */
package app.ui;

import com.easy.app.RepositoryFactory3;

public final class LoaderFactory {
    public final RepositoryFactory3 factory;
    public final HistoryStore cache;

    public LoaderFactory(RepositoryFactory3 factory, HistoryStore cache) {
        this.factory = factory;
        this.cache = cache;
    }

    public static LoaderFactory create(RepositoryFactory3 factory, HistoryStore cache) {
        return new LoaderFactory(factory, cache);
    }

    public static Settings2 createLoader(RepositoryFactory3 factory, HistoryStore cache) {
        return factory.createVideoController(cache);
    }

    public Settings2 getLoader() {
        return createLoader(this.factory, this.cache);
    }
}
