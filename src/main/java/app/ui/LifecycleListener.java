package app.ui;

import android.app.Activity;

/**
 * Start and stop carry no activity, unlike the two activity events.
 */
public interface LifecycleListener {
    void onActivityStarted(Activity activity);

    void onStart();

    void onActivityResumed(Activity activity);

    void onStop();
}
