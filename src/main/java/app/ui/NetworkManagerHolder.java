/*
 * Builds the ConnectivityObserver used for network monitoring from an application Context and a
 * handler source. The owner creates four small holders that each call back into it, so every
 * getter resolves through a holder to the owner. The Context comes from the ContextProvider, the
 * connectivity manager from a system service lookup, and the DelayedRunner from the
 * HandlerProvider. On API 23 and later a NetworkStatusProvider wraps a legacy
 * NetworkConnectivityMonitor, and earlier versions get the legacy monitor alone. Nothing is
 * cached, so each getMonitor call builds new objects.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import kotlin.TypeCastException;

import app.strings.StringDecoder;
import com.easy.app.ConnectivityObserver;
import com.easy.app.DelayedRunner;
import com.easy.app.NetworkConnectivityMonitor;
import com.easy.app.NetworkStatusProvider;

public final class NetworkManagerHolder {
    public final ContextHolder contextHolder;
    public final ConnectivityManagerHolder connectivityHolder;
    public final NetworkInfoHolder networkInfoHolder;
    public final MonitorHolder monitorHolder;
    public final ContextProvider application;
    public final HandlerProvider provider;

    /**
     * Resolves the Context on each call through the owner's ContextProvider.
     */
    public static final class ContextHolder {
        public final NetworkManagerHolder owner;

        public ContextHolder(NetworkManagerHolder owner) {
            this.owner = owner;
        }

        public final Context getContext() {
            return owner.application.getContext();
        }
    }

    /**
     * Delegates to the owner's system service lookup on every call.
     */
    public static final class ConnectivityManagerHolder {
        public final NetworkManagerHolder owner;

        public ConnectivityManagerHolder(NetworkManagerHolder owner) {
            this.owner = owner;
        }

        public final ConnectivityManager getConnectivityManager() {
            return owner.getSystemConnectivityManager();
        }
    }

    /**
     * Returns the DelayedRunner from the owner's HandlerProvider.
     */
    public static final class NetworkInfoHolder {
        public final NetworkManagerHolder owner;

        public NetworkInfoHolder(NetworkManagerHolder owner) {
            this.owner = owner;
        }

        public final DelayedRunner getNetworkInfoProvider() {
            return owner.provider.getHandler();
        }
    }

    /**
     * Returns owner.getMonitor(), so getNetworkMonitor and getDefaultMonitor both end in the same
     * version check.
     */
    public static final class MonitorHolder {
        public final NetworkManagerHolder owner;

        public MonitorHolder(NetworkManagerHolder owner) {
            this.owner = owner;
        }

        public final ConnectivityObserver getMonitor() {
            return owner.getMonitor();
        }
    }

    public NetworkManagerHolder(ContextProvider application, HandlerProvider provider) {
        // The holders are created before application and provider are assigned. This works because
        // the holders only read those fields when called, after construction.
        this.contextHolder = new ContextHolder(this);
        this.connectivityHolder = new ConnectivityManagerHolder(this);
        this.networkInfoHolder = new NetworkInfoHolder(this);
        this.monitorHolder = new MonitorHolder(this);
        this.application = application;
        this.provider = provider;
    }

    public final ConnectivityManager getSystemConnectivityManager() {
        // The service name is decoded on each call. A null service throws TypeCastException with a
        // decoded message instead of being cast.
        Object systemService = getContext().getSystemService(StringDecoder.decode(-1335665557900920L));
        if (systemService != null) {
            return (ConnectivityManager) systemService;
        }
        throw new TypeCastException(StringDecoder.decode(-1335721392475768L));
    }

    public final ConnectivityObserver getMonitor() {
        // The version is checked against Build.VERSION.SDK_INT on every call.
        if (Build.VERSION.SDK_INT >= 23) {
            return createModernMonitor();
        }
        return createLegacyMonitor();
    }

    public final ConnectivityObserver createLegacyMonitor() {
        // Pairs the connectivity manager with the DelayedRunner; the modern monitor also uses this
        // as its inner fallback.
        return new NetworkConnectivityMonitor(getConnectivityManager(), getNetworkInfoProvider());
    }

    public final ConnectivityObserver createModernMonitor() {
        ConnectivityManager connectivityManager = getConnectivityManager();
        // The modern monitor receives a freshly built legacy monitor, so each call on newer
        // devices creates two observers.
        return new NetworkStatusProvider(connectivityManager, createLegacyMonitor());
    }

    public final ConnectivityManager getConnectivityManager() {
        // Goes through the holder rather than calling getSystemConnectivityManager directly.
        return connectivityHolder.getConnectivityManager();
    }

    public final Context getContext() {
        return contextHolder.getContext();
    }

    public final DelayedRunner getNetworkInfoProvider() {
        return networkInfoHolder.getNetworkInfoProvider();
    }

    public final ConnectivityObserver getNetworkMonitor() {
        return monitorHolder.getMonitor();
    }

    /**
     * Same result as getNetworkMonitor; both end in getMonitor.
     */
    public final ConnectivityObserver getDefaultMonitor() {
        return getNetworkMonitor();
    }
}
