package version;

import android.content.Context;
import android.content.pm.PackageManager;

import com.easy.app.App;

/**
 * The installed app's version name, which page requests carry.
 */
public abstract class AppVersion {
    /**
     * Null when the app is not running or its package cannot be read.
     */
    public static String getVersion() {
        Context context = App.getApplication();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
