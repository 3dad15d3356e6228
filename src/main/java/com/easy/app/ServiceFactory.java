/*
 * Builds a PlaylistLoader as the LoadCallback from the given repository and history store, plus
 * the HTTP client from the shared service locator.
 */
package com.easy.app;

import app.ui.HistoryStore;
import app.ui.LoadCallback;

public final class ServiceFactory {

    public final LoadCallback createService(PlaylistRepositoryApi repository,
                                               HistoryStore historyStore) {
        return new PlaylistLoader(AppContainer2.services.getHttpClient(), repository, historyStore);
    }
}
