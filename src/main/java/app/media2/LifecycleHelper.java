package app.media2;

import android.app.Activity;
import android.content.Context;

import app.activity.LifecycleActivity;
import app.util.ActivityGuard;
import app.lifecycle.LifecycleListener;

public abstract class LifecycleHelper {
    /**
     * Silently does nothing for null arguments or when the context does not resolve to a
     * LifecycleActivity.
     */
    public static void addLifecycleObserver(Context context, LifecycleListener observer) {
        if (context != null && observer != null) {
            Activity activity = ActivityGuard.findActivity(context);
            if (activity instanceof LifecycleActivity) {
                ((LifecycleActivity) activity).getLifecycle().addObserver(observer);
            }
        }
    }
}
