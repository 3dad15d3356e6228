/*
 * Supplies an install timestamp; PackageInfoSourceImpl reads it from PackageInfo.firstInstallTime.
 */
package app.ui;

public interface InstallTimeSource {
    long getInstallTime();
}
