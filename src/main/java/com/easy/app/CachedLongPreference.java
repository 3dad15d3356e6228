/*
 * Keeps one long value from a SharedPreferences file in memory. The first get or set reads the
 * stored value once. Later reads come from the field, and each set also writes through to the file
 * with apply.
 */
package com.easy.app;

import android.content.SharedPreferences;

import app.strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.LongPreference;

public final class CachedLongPreference implements LongPreference {

	public final SharedPreferences apkPref;
	/**
	 * True after the first load and never cleared, so each instance reads the file at most once.
	 */
	public boolean corPrefs;
	public long chckUpdate;
	public static final String NAME = StringDecoder.decode(-1418197649460856L);
	public static final PreferenceKeys Companion = new PreferenceKeys(null);

	public CachedLongPreference(SharedPreferences apkPref) {
		this.apkPref = apkPref;
		// get returns -1 when nothing was stored, because the load passes this field as its
		// default.
		this.chckUpdate = -1L;
	}

	public final void onEstablishPref() {
		if (!this.corPrefs) {
			this.chckUpdate = this.apkPref.getLong(StringDecoder.decode(-1417888411815544L), this.chckUpdate);
			this.corPrefs = true;
		}
	}

	@Override
	public long get() {
		this.onEstablishPref();
		return this.chckUpdate;
	}

	@Override
	public void set(long value) {
		this.onEstablishPref();
		this.chckUpdate = value;
		this.apkPref.edit().putLong(StringDecoder.decode(-1418043030638200L), this.chckUpdate).apply();
	}


	public static final class PreferenceKeys {
		public PreferenceKeys() {
		}

		public PreferenceKeys(DefaultConstructorMarker marker) {
			this();
		}

		public final String getKey() {
			return StringDecoder.decode(-1417806807436920L);
		}
	}
}
