/*
 * Answers connectivity from the system's active network and its capabilities, falling back to
 * another ConnectivityObserver when either is missing; listener registration goes straight to that
 * fallback.
 */
package com.easy.app;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStatusProvider implements ConnectivityObserver {
    public final ConnectivityManager connectivityManager;
    public final ConnectivityObserver fallback;

    public NetworkStatusProvider(ConnectivityManager connectivityManager, ConnectivityObserver connectivityObserver) {
        this.connectivityManager = connectivityManager;
        this.fallback = connectivityObserver;
    }

    @Override // com.easy.app.ConnectivityObserver
    public void addListener(ConnectivityObserver.ConnectivityListener connectivityListener) {
        this.fallback.addListener(connectivityListener);
    }

    @Override // com.easy.app.ConnectivityObserver
    public void removeListener(ConnectivityObserver.ConnectivityListener connectivityListener) {
        this.fallback.removeListener(connectivityListener);
    }

    @Override // com.easy.app.ConnectivityObserver
    public boolean isConnected() {
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return this.fallback.isConnected();
        }
        NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
        return networkCapabilities != null ? networkCapabilities.hasCapability(12) : this.fallback.isConnected();
    }
}
