package app.ui;

import android.app.Activity;

/**
 * Detach and pause carry no activity, unlike attach and resume.
 */
public interface LifecycleListener {
    void onActivityAttached(Activity activity);

    void onActivityDetached();

    void onActivityResumed(Activity activity);

    void onActivityPaused();
}
