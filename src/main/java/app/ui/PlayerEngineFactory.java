package app.ui;

import com.easy.app.App;
import com.easy.app.PrefsProvider2;

/**
 * Holds the arguments for the search history repository; every get asks PrefsProvider2 again.
 */
public final class PlayerEngineFactory {
    public final PrefsProvider2 module;
    public final App application;
    public final HistoryStore store;

    public PlayerEngineFactory(PrefsProvider2 module, App application, HistoryStore store) {
        this.module = module;
        this.application = application;
        this.store = store;
    }

    public static PlayerEngineFactory create(PrefsProvider2 module, App application, HistoryStore store) {
        return new PlayerEngineFactory(module, application, store);
    }

    public HistoryContract2 get() {
        return module.createRepository(application, store);
    }
}
