/*
 * Builds the chain that yields this app's install time: createPackageInfoProvider takes the
 * context from the ContextProvider, wraps it in a ContextPackageInfoSource and hands that to
 * PackageInfoSourceImpl. ContextPackageInfoSource looks up the app's own PackageInfo with no extra
 * flags.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfoFactory {
    public final ContextProvider application;

    public PackageInfoFactory(ContextProvider application) {
        this.application = application;
    }

    public final ContextPackageInfoSource createPackageInfoSource(Context context) {
        return new ContextPackageInfoSource(context);
    }

    public final InstallTimeSource createPackageInfoProvider() {
        return new PackageInfoSourceImpl(createPackageInfoSource(application.getContext()));
    }

    public static final class ContextPackageInfoSource implements PackageInfoSourceImpl.PackageInfoSource {
        public final Context context;

        public ContextPackageInfoSource(Context context) {
            this.context = context;
        }

        @Override
        public PackageInfo getPackageInfo2() {
            PackageInfo packageInfo;
            try {
                // On NameNotFoundException the trace is printed and null is returned instead of
                // throwing.
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }

            return packageInfo;
        }
    }
}
