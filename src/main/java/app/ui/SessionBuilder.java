package app.ui;

import com.easy.app.PlaylistSource;
import com.easy.app.SearchPresenterFactory;

/**
 * Keeps provider and config so each buildSession call asks provider.createPresenter again.
 */
public final class SessionBuilder {
    public final SearchPresenterFactory provider;
    public final HistoryStore config;

    public SessionBuilder(SearchPresenterFactory provider, HistoryStore config) {
        this.provider = provider;
        this.config = config;
    }

    public static SessionBuilder create(SearchPresenterFactory provider, HistoryStore config) {
        return new SessionBuilder(provider, config);
    }

    public static PlaylistSource resolve(SearchPresenterFactory provider, HistoryStore config) {
        return provider.createPresenter(config);
    }

    public PlaylistSource buildSession() {
        return resolve(provider, config);
    }
}
