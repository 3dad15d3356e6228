/*
 * Tracks network connectivity for ConnectivityObserver listeners by keeping a single
 * ConnectivityManager network callback registered while at least one listener exists. The callback
 * is cached in CallbackHolder and calls notifyIfChanged whenever a network becomes available or is
 * lost. notifyIfChanged compares isConnected with lastConnected and notifies every listener only
 * when the value differs. When the DelayedRunner reports that it is not available, notifyIfChanged
 * instead reposts itself through RefreshRunnable. registerCallback seeds lastConnected, so the
 * first callback notifies only on a real change.
 */
package com.easy.app;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link ConnectivityObserver} implementation for connectivity changes.
 */
public final class NetworkConnectivityMonitor implements ConnectivityObserver {
	public final ConnectivityManager connectivityManager;
	public final DelayedRunner handler;
	/**
	 * Raw list of ConnectivityListener. addListener keeps duplicates out, and whether the list is
	 * empty decides when the callback is registered and unregistered.
	 */
	public final ArrayList listeners = new ArrayList();
	public final NetworkConnectivityMonitor.CallbackHolder callbackHolder = new NetworkConnectivityMonitor.CallbackHolder(this);
	/**
	 * Boxed, so it is null until registerCallback first sets it. Intrinsics.areEqual treats null
	 * as differing from either boolean.
	 */
	public Boolean lastConnected;

	public NetworkConnectivityMonitor(ConnectivityManager connectivityManager, DelayedRunner handler) {
		this.connectivityManager = connectivityManager;
		this.handler = handler;
	}

	@Override
	public void addListener(ConnectivityObserver.ConnectivityListener listener) {
		if (!this.listeners.contains(listener)) {
			// The callback is registered only for the first listener and before that listener is
			// added, so one callback serves any number of listeners.
			if (this.listeners.isEmpty()) {
				this.registerCallback();
			}

			this.listeners.add(listener);
		}
	}

	@Override
	public void removeListener(ConnectivityObserver.ConnectivityListener listener) {
		this.listeners.remove(listener);
		// This check also runs when the listener was not in the list. With the list empty,
		// unregisterCallback runs again and swallows any exception.
		if (this.listeners.isEmpty()) {
			this.unregisterCallback();
		}
	}

	@Override
	public boolean isConnected() {
		NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
		// No active network counts as disconnected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public final NetworkConnectivityMonitor.ConnectivityCallback createCallback() {
		return new NetworkConnectivityMonitor.ConnectivityCallback(this);
	}

	public final NetworkConnectivityMonitor.ConnectivityCallback getCallback() {
		return this.callbackHolder.createCallback();
	}

	public final void notifyIfChanged() {
		if (!this.handler.isAvailable()) {
			// Nothing is compared now; RefreshRunnable calls this method again when the runner
			// executes it.
			DelayedRunner.DelayedRunnerDefaults.postDelayed(this.handler, new NetworkConnectivityMonitor.RefreshRunnable(this), 0L, 2, null);
		} else {
			boolean networkConnected = this.isConnected();
			// Example: lastConnected is true and onLost arrives, so isConnected is false. The
			// values differ, the listeners are told, and lastConnected becomes false, so a second
			// onLost notifies nobody.
			if (!Intrinsics.areEqual(this.lastConnected, networkConnected)) {
				Iterator iterator = this.listeners.iterator();

				while (iterator.hasNext()) {
					((ConnectivityObserver.ConnectivityListener) iterator.next()).onConnectivityChanged();
				}

				this.lastConnected = networkConnected;
			}
		}
	}

	public final void registerCallback() {
		this.lastConnected = this.isConnected();
		this.connectivityManager.registerNetworkCallback((new NetworkRequest.Builder()).build(), this.getCallback());
	}

	public final void unregisterCallback() {
		try {
			// Passes the cached callback instance. Any exception is ignored, so calling this with
			// nothing registered does not fail the caller.
			this.connectivityManager.unregisterNetworkCallback(this.getCallback());
		} catch (Exception ignored) {
		}

	}

	/**
	 * Creates the callback lazily on the first request and then returns that one instance on every
	 * later call.
	 */
	public static final class CallbackHolder {

		// data
		public final NetworkConnectivityMonitor monitor;
		private NetworkConnectivityMonitor.ConnectivityCallback callback;

		// the same callback instance must be passed to register and unregister
		public final NetworkConnectivityMonitor.ConnectivityCallback createCallback() {
			if (this.callback == null) {
				this.callback = this.monitor.createCallback();
			}
			return this.callback;
		}


		public CallbackHolder(NetworkConnectivityMonitor monitor) {
			this.monitor = monitor;
		}
	}

	/**
	 * Runs notifyIfChanged when the DelayedRunner executes it.
	 */
	public static final class RefreshRunnable implements Runnable {

		// data
		public final NetworkConnectivityMonitor monitor;

		@Override
		public final void run() {
			this.monitor.notifyIfChanged();
		}

		public RefreshRunnable(NetworkConnectivityMonitor monitor) {
			this.monitor = monitor;
		}
	}

	/**
	 * Both overrides only trigger a recheck through notifyIfChanged; the Network argument is not
	 * read.
	 */
	public static final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

		// data
		public final NetworkConnectivityMonitor monitor;

		@Override
		public void onAvailable(Network network) {
			super.onAvailable(network);
			this.monitor.notifyIfChanged();
		}

		@Override
		public void onLost(Network network) {
			super.onLost(network);
			this.monitor.notifyIfChanged();
		}

		public ConnectivityCallback(NetworkConnectivityMonitor monitor) {
			this.monitor = monitor;
		}
	}
}
