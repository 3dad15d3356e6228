/*
 * Tracks whether the device is connected, and the active network's type name, by subscribing a
 * listener to NetworkStateBus. It also publishes the current network once at construction. The
 * listener writes two volatile fields, so other threads read the latest values.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkMonitor extends ClientSpec implements NetworkState {

    public NetworkStateBus.Listener listener;
    public volatile boolean connected = false;
    public volatile String networkType = "none";

    public NetworkMonitor(Context context) {
        register(context);
    }

    public final void register(Context context) {

        listener = new ConnectivityListener();
        NetworkStateBus.getInstance().addListener(listener);

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Publishing the active network right after subscribing lets the listener receive the
            // current state without waiting for a change. If this throws, the fields stay false
            // and "none".
            NetworkInfo active = cm.getActiveNetworkInfo();
            NetworkStateBus.getInstance().publish(active);
        } catch (Exception ignored) {

        }
    }

    public class ConnectivityListener implements NetworkStateBus.Listener {
        @Override
        public void onNetworkChanged(NetworkInfo networkInfo) {
            // A null info, which getActiveNetworkInfo returns when there is no active network,
            // counts as disconnected.
            if (networkInfo != null && networkInfo.isConnected()) {
                connected = true;
                networkType = networkInfo.getTypeName();
            } else {
                connected = false;
                networkType = "none";
            }
        }
    }
}
