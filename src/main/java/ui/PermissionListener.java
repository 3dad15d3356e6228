package ui;

/**
 * The screen side of a permission request: shows the system's permission dialog.
 */
public interface PermissionListener {
    void requestPermissions();
}
