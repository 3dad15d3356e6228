package com.quavelio;

import android.content.pm.PackageManager;

/**
 * What the drawer screen starts from: the app's configuration (null until the app has one),
 * whether the app runs as the demo (downloads only), and a request that waits for a permission.
 */
public final class AppRegistry {
    private static final AppRegistry INSTANCE = new AppRegistry();

    public boolean isDemo;
    public ConfigResponse data;
    /**
     * A download that waits for the storage permission; it is started once the permission is
     * granted.
     */
    public kd.DownloadTask pendingPermissionRequest;

    private AppRegistry() {
    }

    public static AppRegistry instance() {
        return INSTANCE;
    }

    public static boolean isInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
