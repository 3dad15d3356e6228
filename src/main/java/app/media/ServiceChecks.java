package app.media;

import android.content.Context;

/**
 * Thin static façade; every call goes through whatever checker ServiceLocator currently holds.
 */
public abstract class ServiceChecks {
    public static boolean isOnline(Context context) {
        return ServiceLocator.getInstance().getChecker().isOnline(context);
    }

    public static boolean isProxyActive(Context context) {
        return ServiceLocator.getInstance().getChecker().isProxyActive(context);
    }

    public static boolean isMetered(Context context) {
        return ServiceLocator.getInstance().getChecker().isMetered(context);
    }

    public static boolean isVpnActive(Context context) {
        return ServiceLocator.getInstance().getChecker().isVpnActive(context);
    }

    public static boolean isCaptivePortal(Context context) {
        return ServiceLocator.getInstance().getChecker().isCaptivePortal(context);
    }
}
