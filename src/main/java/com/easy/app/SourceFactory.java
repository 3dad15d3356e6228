package com.easy.app;

import app.ui.HistoryStore;

/**
 * Module that builds the playlist source: tracks cached per playlist and fetched with the shared
 * HTTP client.
 */
public final class SourceFactory {

    public final PlaylistSource createSource(HistoryStore store) {
        return new PlaylistCache(AppContainer2.services.getHttpClient(), store);
    }
}
