package app.ui;

import com.easy.app.PlaylistRepositoryApi;
import com.easy.app.ServiceFactory;

/**
 * Holds the arguments for the playlist service; every get asks ServiceFactory again.
 */
public final class FavoritesStoreFactory {
    public final ServiceFactory module;
    public final PlaylistRepositoryApi repository;
    public final HistoryStore store;

    public FavoritesStoreFactory(ServiceFactory module, PlaylistRepositoryApi repository, HistoryStore store) {
        this.module = module;
        this.repository = repository;
        this.store = store;
    }

    public static FavoritesStoreFactory create(ServiceFactory module, PlaylistRepositoryApi repository, HistoryStore store) {
        return new FavoritesStoreFactory(module, repository, store);
    }

    public LoadCallback get() {
        return module.createService(repository, store);
    }
}
