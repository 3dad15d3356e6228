package app.ui;

import com.easy.app.RepositoryFactory4;

import com.easy.app.BaseExtractor;

/**
 * Provides the storage factory; every get asks RepositoryFactory4 again.
 */
public final class ProgressTrackerFactory {
    public final RepositoryFactory4 module;

    public ProgressTrackerFactory(RepositoryFactory4 module) {
        this.module = module;
    }

    public static ProgressTrackerFactory create(RepositoryFactory4 module) {
        return new ProgressTrackerFactory(module);
    }

    public BaseExtractor get() {
        return module.createStorageFactory();
    }
}
