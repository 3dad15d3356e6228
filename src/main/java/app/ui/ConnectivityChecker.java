package app.ui;

/**
 * Tells whether the permissions the app needs are granted and asks for missing ones;
 * PermissionChecker is its implementation.
 */
public interface ConnectivityChecker {

    boolean isGranted();

    void requestMissing();
}
