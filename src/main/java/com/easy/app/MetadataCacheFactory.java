/*
 * Builds a MetadataCache from services in AppContainer2's locator and the current AppComponent's
 * media session, passing null as the owner.
 */
package com.easy.app;

import app.ui.AppComponent;
import app.ui.Settings2;

public final class MetadataCacheFactory {

	public final PlaylistManager newMetadataCache() {
		AppComponent container = App.componentHolder.get();
		AppContainer2.ServiceLocator provider = AppContainer2.services;
		Object plt = null;
		StateSource fetch = provider.getAnalytics();
		PlaybackState matcher = provider.getSession();
		Settings2 store = container.getMediaSession();
		Api metadataSource = provider.getApiService();
		return new MetadataCache(plt, fetch, matcher, store, metadataSource);
	}
}
