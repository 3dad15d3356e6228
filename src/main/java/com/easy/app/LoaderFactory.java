/*
 * Creates TrackLoader instances, either from a given source, store and consumer or, by default,
 * from the shared service locator's HTTP client, API service and timer.
 */
package com.easy.app;

import common.JsonSourceFactory;
import common.Loadable;
import okhttp3.OkHttpClient;

public final class LoaderFactory {

    public final Loadable newTrackLoader(JsonSource source, Api store, PlayerState2 consumer) {
        return new TrackLoader(source, store, consumer);
    }

    public final Loadable createDefaultLoader() {
        AppContainer2.ServiceLocator locator = AppContainer2.services;
        OkHttpClient client = locator.getHttpClient();
        return this.newTrackLoader(new JsonSourceFactory().create(client), locator.getApiService(), locator.getTimer());
    }
}
