package app.ui;

import com.easy.app.App;
import com.easy.app.RepositoryFactory4;
import com.easy.app.SearchPreferences;

import com.easy.app.BaseExtractor;

/**
 * Holds the arguments for the search preferences; every get asks RepositoryFactory4 again.
 */
public final class SearchPreferencesFactory {
    public final RepositoryFactory4 module;
    public final App application;
    public final BaseExtractor storage;
    public final HistoryStore store;

    public SearchPreferencesFactory(RepositoryFactory4 module, App application, BaseExtractor storage, HistoryStore store) {
        this.module = module;
        this.application = application;
        this.storage = storage;
        this.store = store;
    }

    public static SearchPreferencesFactory create(RepositoryFactory4 module, App application, BaseExtractor storage, HistoryStore store) {
        return new SearchPreferencesFactory(module, application, storage, store);
    }

    public SearchPreferences get() {
        return module.createSearchPreferences(application, storage, store);
    }
}
