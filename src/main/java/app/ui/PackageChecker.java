/*
 * Environment checks run against the current app: a secure system setting, the debuggable flag,
 * the installing package and the list of installed applications, which isCompromised combines into
 * one boolean. The static initialiser stores a Handler on the main looper in mainHandler. Every
 * setting name, expected value and returned label is decoded through StringDecoder.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.strings.StringDecoder;

import java.util.List;
import java.util.concurrent.Executors;

public abstract class PackageChecker {
    public static Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        Color.parseColor(StringDecoder.decode(-1426044554710648L));
        Executors.newSingleThreadExecutor();
    }

    // Combines the secure-setting, debuggable, installer and installed-app checks.
    public static boolean isCompromised(Context context) {
        // Short-circuits left to right: a setting value of 1 or a debuggable build returns true
        // without asking the package manager. A null installer, returned when the lookup throws,
        // never equals the decoded name, so it counts as a mismatch.
        return getSecureSetting(context) == 1 || isDebuggable(context)
                || !StringDecoder.decode(-1425103956872824L).equals(getInstallerPackage(context))
                || hasListedApp(context);
    }

    public static boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of this app's own ApplicationInfo flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getInstallerPackage(Context context) {
        try {
            String installer = context.getPackageManager()
                    .getInstallerPackageName(context.getPackageName());
            // A null or empty installer is replaced by a decoded default, so only a thrown
            // exception yields null.
            return installer != null && installer.length() > 0 ? installer : StringDecoder.decode(-1425207036087928L);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getSecureSetting(Context context) {
        // An absent setting reads as the default 0, which isCompromised does not count.
        return Settings.Secure.getInt(context.getContentResolver(),
                StringDecoder.decode(-1424429647007352L), 0);
    }

    /**
     * Returns one of two decoded strings: the first when the package lookup succeeds, the second
     * when it throws, such as for a package that is not installed.
     */
    public static String getPackageStatus(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return StringDecoder.decode(-1425189856218744L);
        } catch (Exception e) {
            return StringDecoder.decode(-1425198446153336L);
        }
    }

    public static boolean hasListedApp(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

            for (ApplicationInfo pkg : packages) {
                String appName = pkg.name;

                // Each application's name is tested as a substring of one decoded string; the
                // first match returns true without scanning the rest.
                if (StringDecoder.decode(-1424575675895416L).contains(appName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure, including one part-way through the scan, counts as no listed app.
            return false;
        }
        return false;
    }
}
