/*
 * Holds a SourceFactory and HistoryStore pair so a PlaylistSource can be built later; buildSession
 * and the static resolve both end in provider.createSource(config), with no caching, so each call
 * asks the factory again.
 */
package app.ui;

import com.easy.app.PlaylistSource;
import com.easy.app.SourceFactory;

public final class SessionBuilder {
    public final SourceFactory provider;
    public final HistoryStore config;

    public SessionBuilder(SourceFactory provider, HistoryStore config) {
        this.provider = provider;
        this.config = config;
    }

    public static SessionBuilder create(SourceFactory provider, HistoryStore config) {
        return new SessionBuilder(provider, config);
    }

    public static PlaylistSource resolve(SourceFactory provider, HistoryStore config) {
        return provider.createSource(config);
    }

    public PlaylistSource buildSession() {
        return resolve(provider, config);
    }
}
