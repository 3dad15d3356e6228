/*
 * Queries for device state: connection type, power mode, build type, VPN, roaming and airplane
 * mode.
 */
package app.media;

import android.content.Context;

public interface NetworkState {
    boolean isWifiConnected(Context context);

    boolean isMobileConnected(Context context);

    boolean isLowPowerMode();

    boolean isDebugBuild();

    boolean isVpnActive(Context context);

    boolean isRoaming(Context context);

    boolean isAirplaneModeOn(Context context);
}
