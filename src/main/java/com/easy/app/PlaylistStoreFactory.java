/*
 * Creates the PlaylistOrderStore from locator services. First, migratePreferences copies one
 * string from the app's default preferences into a dedicated private file on every call, and that
 * file becomes the store's preferences.
 */
package com.easy.app;

import android.content.Context;
import android.content.SharedPreferences;

import app.strings.StringDecoder;
import app.ui.AppDatabase;
import app.ui.ConnectivityChecker;
import app.ui.HistoryStore;

public final class PlaylistStoreFactory {

	public final SharedPreferences openPreferences(Context context) {
		// Mode 0 is Context.MODE_PRIVATE.
		return context.getSharedPreferences(StringDecoder.decode(-1260404845973112L), 0);
	}

	public final SharedPreferences migratePreferences(Context context) {
		SharedPreferences sharedPrefs = App.getDefaultPrefs(context);
		SharedPreferences targetPrefs = this.openPreferences(context);
		String val = sharedPrefs.getString(StringDecoder.decode(-1260473565449848L), null);
		// A missing value copies nothing. The source entry is not removed, so each later call
		// copies it again over the target.
		if (val != null) {
			targetPrefs.edit().putString(StringDecoder.decode(-1260516515122808L), val).apply();
		}
		return targetPrefs;
	}
	
	public final PlaylistStore3 newPlaylistStore(App context, HistoryStore historyStore) {
		AppContainer2.ServiceLocator provider = AppContainer2.services;
		AppDatabase db = provider.getAppDatabase();
		DelayedRunner scheduler = provider.getTaskScheduler();
		ConnectivityChecker syncChecker = provider.getConnectivityChecker();
		SharedPreferences prefs = this.migratePreferences(context);
		return new PlaylistOrderStore(db, scheduler, syncChecker, prefs, historyStore);
	}
}
