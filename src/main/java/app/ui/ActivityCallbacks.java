package app.ui;

import android.app.Activity;

/**
 * Lifecycle events an activity forwards to a listener, one method per event.
 */
public interface ActivityCallbacks {
    void onDestroy();
    void onPause();
    void onLayoutChanged(
            int currentOrientation,
            int previousOrientation,
            int currentOrientation2,
            int previousOrientation2);
    void onStart();
    void onStop();
    void onActivityReady(Activity activity);
}
