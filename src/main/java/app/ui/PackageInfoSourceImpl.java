/*
 * Answers getInstallTime by reading firstInstallTime from the PackageInfo supplied by a
 * PackageInfoSource, reached through a PackageInfoHolder on each call. Nothing is cached, so every
 * call asks the source again.
 */
package app.ui;

import android.content.pm.PackageInfo;

public final class PackageInfoSourceImpl implements InstallTimeSource {
    public final PackageInfoSource packageInfoProvider;
    public final PackageInfoHolder packageInfoHolder = new PackageInfoHolder(this);

    public PackageInfoSourceImpl(PackageInfoSource packageInfoProvider) {
        this.packageInfoProvider = packageInfoProvider;
    }

    @Override
    public long getInstallTime() {
        // firstInstallTime is in milliseconds since the epoch, as PackageInfo defines it.
        return getPackageInfo().firstInstallTime;
    }

    public final PackageInfo getPackageInfo() {
        return packageInfoHolder.getPackageInfo();
    }

    public static final class PackageInfoHolder {
        public final PackageInfoSourceImpl source;

        public PackageInfoHolder(PackageInfoSourceImpl source) {
            this.source = source;
        }

        public final PackageInfo getPackageInfo() {
            return source.packageInfoProvider.getPackageInfo2();
        }
    }

    public interface PackageInfoSource {
        PackageInfo getPackageInfo2();
    }
}
