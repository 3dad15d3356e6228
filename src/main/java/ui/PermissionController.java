package ui;

/**
 * What the permission screen asks of its presenter: start the request, and take the news that
 * the permissions were granted.
 */
public interface PermissionController {
    void requestPermissions();

    void onPermissionsGranted();
}
