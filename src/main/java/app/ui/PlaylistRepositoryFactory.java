package app.ui;

import com.easy.app.App;
import com.easy.app.PlaylistRepositoryApi;
import com.easy.app.RepositoryFactory;

/**
 * Holds the arguments for the playlist repository; every get asks RepositoryFactory again.
 */
public final class PlaylistRepositoryFactory {
    public final RepositoryFactory module;
    public final App application;

    public PlaylistRepositoryFactory(RepositoryFactory module, App application) {
        this.module = module;
        this.application = application;
    }

    public static PlaylistRepositoryFactory create(RepositoryFactory module, App application) {
        return new PlaylistRepositoryFactory(module, application);
    }

    public PlaylistRepositoryApi get() {
        return module.createRepository(application);
    }
}
