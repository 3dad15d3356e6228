/*
 * Declares a connectivity source that callers can query for the current state, and that sends
 * onConnectivityChanged to each listener they add.
 */
package com.easy.app;

/**
 * Emits connectivity changes.
 */
public interface ConnectivityObserver {

	boolean isConnected();

	void addListener(ConnectivityObserver.ConnectivityListener connectivityListener);

	void removeListener(ConnectivityObserver.ConnectivityListener connectivityListener);

	public interface ConnectivityListener {

		void onConnectivityChanged();
	}
}
