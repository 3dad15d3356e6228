/*
 * Assembles a SyncPolicy from locator services, a CachedLongPreference over its own private
 * preferences file, and a SystemTimeSource callback. Each call creates new objects, so two
 * policies keep separate caches of the same file.
 */
package com.easy.app;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.LongPreference;

public final class RepositoryFactory2 {

	public final Context context;

	public RepositoryFactory2(Context context) {
		this.context = context;
	}

	public final LongPreference newPreferences() {
		SharedPreferences appPrefs = this.context.getSharedPreferences(CachedLongPreference.Companion.getKey(), 0);
		return new CachedLongPreference(appPrefs);
	}
	
	public final SystemTimeSource newNotifier() {
		return new SystemTimeSource(this);
	}

	public final SyncChecker newPlaylistRepository() {
		AppContainer2.ServiceLocator provider = AppContainer2.services;
		StateSource analytics = provider.getAnalytics();
		PlaybackState broadcaster = provider.getSession();
		return new SyncPolicy(analytics, broadcaster, this.newPreferences(), provider.getNetworkState(), this.newNotifier());
	}
	
	public static final class SystemTimeSource implements SyncPolicy.SyncCallback {
		public final RepositoryFactory2 factory;

		public SystemTimeSource(RepositoryFactory2 factory) {
			this.factory = factory;
		}

		@Override
		public long getLastSyncTime() {
			// Reports the current wall-clock time in milliseconds on every call instead of a
			// stored time.
			return System.currentTimeMillis();
		}

		@Override
		public void onSync() {
		}
	}
	
}
