/*
 * Builds two app-level dependencies: a SearchRepository wired from the AppContainer2 service
 * locator, a private SharedPreferences file and the passed extractor and history store, and an
 * OkHttpDownloader over the shared HTTP client.
 */
package com.easy.app;

import android.content.SharedPreferences;

import app.ui.HistoryStore;
import app.strings.StringDecoder;

public final class RepositoryFactory4 {

    public final SearchPreferences createSearchPreferences(App app, BaseExtractor downloadDatabase, HistoryStore dod) {
        AppContainer2.ServiceLocator serviceLocator = AppContainer2.services;
        DelayedRunner uiHandler = serviceLocator.getTaskScheduler();
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        SharedPreferences preferences = app.getSharedPreferences(StringDecoder.decode(-1404500998753912L), 0);
        PlaylistStore2 localStore = serviceLocator.getPlayerCore();
        Api remoteStore = serviceLocator.getApiService();
        return new SearchRepository(uiHandler,
                preferences,
                downloadDatabase,
                dod,
                localStore,
                remoteStore);
    }

    public final BaseExtractor createStorageFactory() {
        return new OkHttpDownloader(AppContainer2.services.getHttpClient());
    }
}
