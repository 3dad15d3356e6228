package app.ui;

import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide bus for connectivity changes: every published NetworkInfo (null when there is no
 * network) is handed to each registered listener.
 */
public final class NetworkStateBus {
    private static final NetworkStateBus INSTANCE = new NetworkStateBus();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onNetworkChanged(NetworkInfo networkInfo);
    }

    public static NetworkStateBus getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void publish(NetworkInfo networkInfo) {
        for (Listener listener : listeners) {
            listener.onNetworkChanged(networkInfo);
        }
    }
}
