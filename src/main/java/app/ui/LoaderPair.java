/*
 * Keeps a RepositoryFactory3 and an App so that load can later ask the factory's
 * createDatabaseSource for a HistoryStore built with that App. Each load call asks the factory
 * again rather than reusing an earlier result.
 */
package app.ui;

import com.easy.app.App;
import com.easy.app.RepositoryFactory3;

public final class LoaderPair {
    public final RepositoryFactory3 primary;
    public final App secondary;

    public LoaderPair(RepositoryFactory3 repositoryFactory3, App baseApplication) {
        this.primary = repositoryFactory3;
        this.secondary = baseApplication;
    }

    public static LoaderPair of(RepositoryFactory3 repositoryFactory3, App baseApplication) {
        return new LoaderPair(repositoryFactory3, baseApplication);
    }

    public static HistoryStore createLoader(RepositoryFactory3 primary, App baseApplication) {
        return primary.createDatabaseSource(baseApplication);
    }

    public HistoryStore load() {
        return createLoader(this.primary, this.secondary);
    }
}
