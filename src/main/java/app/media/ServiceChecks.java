/*
 * Static helpers that forward a context to the network checker held by the ServiceLocator
 * singleton. Each returns that checker's answer for one condition, and the checker is looked up
 * again on every call.
 */
package app.media;

import android.content.Context;

public abstract class ServiceChecks {
    public static boolean isOnline(Context context) {
        // Returns the checker's Wi-Fi connection state.
        return ServiceLocator.getInstance().getChecker().isWifiConnected(context);
    }

    public static boolean isProxyActive(Context context) {
        // Returns the checker's mobile connection state.
        return ServiceLocator.getInstance().getChecker().isMobileConnected(context);
    }

    public static boolean isMetered(Context context) {
        // Returns the checker's roaming state.
        return ServiceLocator.getInstance().getChecker().isRoaming(context);
    }

    public static boolean isVpnActive(Context context) {
        return ServiceLocator.getInstance().getChecker().isVpnActive(context);
    }

    public static boolean isCaptivePortal(Context context) {
        // Returns the checker's airplane mode state.
        return ServiceLocator.getInstance().getChecker().isAirplaneModeOn(context);
    }
}
