package ui;

import app.ui.ConnectivityChecker;

/**
 * Asks the screen for the runtime permissions and, once they are granted, tells the app's
 * permission checker so that what waited for them goes on.
 */
public final class PermissionRequester implements PermissionController {
    public final PermissionListener listener;
    public final ConnectivityChecker store;

    public PermissionRequester(PermissionListener listener, ConnectivityChecker store) {
        this.listener = listener;
        this.store = store;
    }

    @Override
    public void requestPermissions() {
        listener.requestPermissions();
    }

    @Override
    public void onPermissionsGranted() {
        store.requestMissing();
    }
}
